/*
 * Loads the test data files from the classpath as strings and reads them through
 * RadiationPatternDataReader via a StringReader, sometimes after editing the text with a string
 * replacement. Each test checks one reading rule on the resulting Antenna or on the
 * AntennaException message. VERGLEICHSANZAHL is static and other tests change it, so it is reset
 * to 0 before each test.
 */
package de.lorberex.rfs.rpe.viewer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lorberex.rfs.rpe.viewer.component.AntennaException;
import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules by which a data file is read.
 */
public class RadiationPatternDataReaderTest {
  private String landscape;

  @Before
  public void setUp() throws Exception {
    RpeConstants.VERGLEICHSANZAHL = 0;
    landscape = file("landscape.rpe");
  }

  private static String file(String name) throws Exception {
    return new String(Files.readAllBytes(Paths.get(
        RadiationPatternDataReaderTest.class.getResource("/" + name).toURI())), "UTF-8");
  }

  private static Antenna read(String text) throws AntennaException {
    return new RadiationPatternDataReader(new StringReader(text)).getAntenna();
  }

  @Test
  public void pointsAreInterpolatedAtMinusAndPlusFifteenDegrees() throws Exception {
    StringBuilder points = new StringBuilder();
    // The ±15 degree points lie halfway between their neighbours. For example, between -20/-40 and
    // -10/-20 the point -15 gets -30.
    for (Iterator it = read(landscape).get("HH"); it.hasNext();) {
      DegreeValue v = (DegreeValue) it.next();
      points.append(v.getDegree() + "/" + v.getValue() + " ");
    }
    assertEquals("-180.0/-70.0 -20.0/-40.0 -15.0/-30.0 -10.0/-20.0 0.0/0.0 10.0/-20.0 "
        + "15.0/-30.0 20.0/-40.0 180.0/-70.0 ", points.toString());
  }

  @Test
  public void headerGivesGigahertzAndEnglishDate() throws Exception {
    Antenna antenna = read(landscape);
    assertEquals("GHz", antenna.getFrequenzEinheit());
    // The file's "10700 - 11700" becomes 10.7 and 11.7 GHz, and the mid frequency is their mean,
    // (10.7 + 11.7) / 2 = 11.2.
    assertEquals(10.7, antenna.getFrequencyMin(), 1e-9);
    assertEquals(11.7, antenna.getFrequencyMax(), 1e-9);
    assertEquals(11.2, antenna.getFrequencyMid(), 1e-9);
    // The file's 15.03.06 becomes 15-Mar-2006, while a date not in that form, such as "March
    // 2006", passes through unchanged.
    assertEquals("15-Mar-2006", antenna.getDatum());
    assertEquals("RFS-001", antenna.getManufacturerId());
    assertEquals(40.5, antenna.getMidBandGain(), 1e-9);

    assertEquals("March 2006", read(landscape.replace("15.03.06", "March 2006")).getDatum());
  }

  @Test
  public void preliminaryMarkerIsCutFromTheType() throws Exception {
    Antenna measured = read(landscape);
    assertEquals("TEST-L4 Test antenna 4 ft", measured.getTyp());
    assertTrue(measured.getPreliminary());

    Antenna preliminary = read(file("portrait.rpe"));
    assertEquals("TEST-P2 Test antenna 2 ft", preliminary.getTyp());
    assertFalse(preliminary.getPreliminary());
  }

  @Test
  public void corruptFilesAreRejectedWithTheirReason() throws Exception {
    // Each case replaces the first match of the first text with the second and expects the reader
    // to reject the file with the third text. replaceFirst treats the first text as a regular
    // expression, and none of these contain special characters.
    String[][] cases = {
        {"HH 7", "HH x", "The number of values does not fit to the configuration HH."},
        {"-180 -70", "-180 abc", "Corrupt data file (line 13)"},
        {"10700 - 11700", "low - 11700", "Corrupt data file (Minimum Frequency)"},
        {"TEST-L4", "FCC Part 101 TEST-L4", "Specification instead of data file."},
    };
    for (String[] c : cases) {
      try {
        read(landscape.replaceFirst(c[0], c[1]));
        // fail is reached only if the broken file was accepted, and it names the case by its
        // replacement text.
        fail(c[1]);
      } catch (AntennaException e) {
        assertEquals(c[2], e.getMessage());
      }
    }
  }
}
