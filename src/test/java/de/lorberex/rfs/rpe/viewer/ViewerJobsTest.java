/*
 * Each test starts the viewer through Viewer.main without arguments, after resetting the shared
 * static state and pointing user.home at a fresh temporary folder. Menu items are clicked on the
 * event thread through Gui. Each modal file chooser or option pane is answered by a background
 * thread from Gui.when, which is started before the click and joined after it. Results are read
 * from the static ViewerFrame.antenna, the status bar, the frame's preferences and images drawn by
 * the canvas.
 */
package de.lorberex.rfs.rpe.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;

import de.lorberex.rfs.rpe.viewer.data.DegreeValue;
import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File > Open, Add, Save and Print, and the zoom buttons, on a viewer started without a file.
 */
public class ViewerJobsTest {
  /**
   * These are the colours of the first and second added curves. They come from RpeConstants so
   * that the pixel counts follow whatever colours the canvas uses.
   */
  private static final Color CURVE_RED = RpeConstants.RED;
  private static final Color CURVE_GREEN = RpeConstants.GREEN;

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private ViewerFrame frame;
  private RpeMenuBar bar;

  @Before
  public void setUp() throws Exception {
    // ViewerFrame.antenna and the RpeConstants counters are static, so without this reset a
    // previous test's antenna or comparison count would carry over.
    Gui.reset();
    // With an empty home folder, no rpe.prefered from an earlier run changes the window bounds or
    // the folders the dialogs start in.
    System.setProperty("user.home", tmp.newFolder("home").getPath());
    Viewer.main(new String[0]);
    frame = Gui.frame();
    bar = frame.rpeMenuBar;
  }

  @After
  public void tearDown() throws Exception {
    Gui.reset();
  }

  /** Chooses the item and answers its file chooser with the file, or cancels it for null. */
  private void choose(AbstractButton item, File file) throws Exception {
    // The answer must already be polling before the click, because the click blocks on the event
    // thread until the modal chooser closes.
    Thread answer = Gui.when(JFileChooser.class, chooser -> {
      if (file == null) {
        chooser.cancelSelection();
      } else {
        chooser.setSelectedFile(file);
        chooser.approveSelection();
      }
    });
    // The File menu updates its items when opened, and a disabled item ignores doClick. Without
    // this step no chooser would appear and the answering thread would give up after ten seconds.
    Gui.openFileMenu(frame);
    Gui.click(item);
    // Returns once the chooser has been answered, or once the ten-second wait has run out without
    // a chooser.
    answer.join();
  }

  @Test
  public void openDrawsListedTypeLandscapeAndOthersPortrait() throws Exception {
    choose(bar.jMenuItemOpen, Gui.data("landscape.rpe"));
    assertEquals("Data imported.", frame.statusBar.getText());
    // Format 0 goes with landscape.rpe and format 1 with portrait.rpe.
    assertEquals(0, ViewerFrame.antenna.getFormat());
    assertTrue(Gui.count(Gui.sheet(frame), Color.red) > 0);
    assertTrue(bar.jButtonZoomIn.isEnabled());
    // The stored open path is the folder of the chosen file, not the file itself.
    assertEquals(Gui.data("landscape.rpe").getParent(), frame.prefs.getOpenPath());

    choose(bar.jMenuItemOpen, Gui.data("portrait.rpe"));
    assertEquals("TEST-P2 Test antenna 2 ft", ViewerFrame.antenna.getTyp());
    assertEquals(1, ViewerFrame.antenna.getFormat());
  }

  @Test
  public void openOfSpecificationShowsTheReadersMessage() throws Exception {
    StringBuilder message = new StringBuilder();
    // This second answering thread waits for the reader's message box, which only appears after
    // the chooser has been answered inside choose.
    Thread answer = Gui.when(JOptionPane.class, pane -> {
      message.append(pane.getMessage());
      pane.setValue(JOptionPane.OK_OPTION);
    });
    choose(bar.jMenuItemOpen, Gui.data("etsi.rpe"));
    answer.join();
    // Only the end of the message is compared, so text placed before the reader's message does not
    // matter; the full text is shown if the check fails.
    assertTrue(message.toString(), message.toString().endsWith("Specification instead of data file."));
    // A rejected specification file leaves no antenna loaded.
    assertNull(ViewerFrame.antenna);
  }

  @Test
  public void addDrawsRedThenGreenShiftsEtsiAndStopsAfterTwo() throws Exception {
    choose(bar.jMenuItemOpen, Gui.data("landscape.rpe"));
    // After Open alone the comparison red counts zero, so it is a different colour from the plain
    // red of the measured curve, and any later red pixels come from the added curve.
    assertEquals(0, Gui.count(Gui.sheet(frame), CURVE_RED));

    choose(bar.jMenuItemAdd, Gui.data("etsi.rpe"));
    assertEquals("Data added.", frame.statusBar.getText());
    // The first added file fills the first comparison slot, and only the red curve is drawn.
    assertEquals("ETSI EN 302 217-4 Class 3", ViewerFrame.antenna.getVergleichsTyp1());
    BufferedImage sheet = Gui.sheet(frame);
    assertTrue(Gui.count(sheet, CURVE_RED) > 0);
    assertEquals(0, Gui.count(sheet, CURVE_GREEN));
    // 40.5 dBi at 0 degrees, less the antenna's mid-band gain of 40.5
    Iterator it = ViewerFrame.antenna.get1("HH");
    DegreeValue peak = (DegreeValue) it.next();
    // The loop expects a point at exactly 0 degrees. Subtracting the mid-band gain turns the
    // specification's peak into the relative value 0.
    while (peak.getDegree() != 0) {
      peak = (DegreeValue) it.next();
    }
    assertEquals(0.0, peak.getValue(), 1e-9);
    Gui.openFileMenu(frame);
    // Add is still enabled after one comparison and disabled after the second, so at most two
    // files can be added.
    assertTrue(bar.jMenuItemAdd.isEnabled());

    choose(bar.jMenuItemAdd, Gui.data("etsi.rpe"));
    assertEquals("ETSI EN 302 217-4 Class 3", ViewerFrame.antenna.getVergleichsTyp2());
    assertTrue(Gui.count(Gui.sheet(frame), CURVE_GREEN) > 0);
    Gui.openFileMenu(frame);
    assertFalse(bar.jMenuItemAdd.isEnabled());
  }

  @Test
  public void cancelledAddKeepsItsSlot() throws Exception {
    choose(bar.jMenuItemOpen, Gui.data("landscape.rpe"));
    // A cancelled chooser must not use up a slot: the count stays 0, the next file lands in slot
    // 1, and slot 2 stays empty.
    choose(bar.jMenuItemAdd, null);
    assertEquals(0, RpeConstants.VERGLEICHSANZAHL);

    choose(bar.jMenuItemAdd, Gui.data("etsi.rpe"));
    assertEquals("ETSI EN 302 217-4 Class 3", ViewerFrame.antenna.getVergleichsTyp1());
    assertNull(ViewerFrame.antenna.getVergleichsTyp2());
    Gui.openFileMenu(frame);
    assertTrue(bar.jMenuItemAdd.isEnabled());
  }

  @Test
  public void zoomGrowsByAQuarterAndShrinksNotBelowStart() throws Exception {
    choose(bar.jMenuItemOpen, Gui.data("landscape.rpe"));
    // validate lays out the frame so that the canvas has its real size before that size is taken
    // as the start size.
    Gui.onEdt(frame::validate);
    Dimension start = frame.jPanelAntenna.getSize();

    Gui.click(bar.jButtonZoomIn);
    // Zoom in sets the preferred size to 1.25 times the current size, cut to int. For example, 800
    // x 600 becomes 1000 x 750.
    assertEquals(new Dimension((int) (start.width * 1.25), (int) (start.height * 1.25)),
        frame.jPanelAntenna.getPreferredSize());
    Gui.onEdt(frame::validate);
    Gui.click(bar.jButtonZoomOut);
    Dimension back = frame.jPanelAntenna.getPreferredSize();
    // The one-pixel tolerance allows for the int truncation. For example, 801 x 1.25 = 1001.25
    // becomes 1001, so the way back may land a pixel away from the start.
    assertEquals(start.width, back.width, 1);
    assertEquals(start.height, back.height, 1);
    Gui.onEdt(frame::validate);
    Gui.click(bar.jButtonZoomOut);
    // A further zoom out at the start size leaves the size unchanged, so the canvas never shrinks
    // below its start size.
    assertEquals(back, frame.jPanelAntenna.getPreferredSize());
  }

  @Test
  public void canvasPrintsOnePage() throws Exception {
    choose(bar.jMenuItemOpen, Gui.data("landscape.rpe"));
    PageFormat pf = new PageFormat();
    pf.setOrientation(PageFormat.LANDSCAPE);
    // 842 x 595 is large enough to hold the imageable area of the default landscape page, so the
    // subimage below stays inside the image.
    BufferedImage page = new BufferedImage(842, 595, BufferedImage.TYPE_INT_RGB);
    Graphics g = page.getGraphics();
    assertEquals(Printable.PAGE_EXISTS, frame.jPanelAntenna.print(g, pf, 0));
    assertTrue(Gui.count(page, Color.red) > 0);
    // all of the sheet lies within the page's margins
    assertEquals(Gui.count(page, Color.red), Gui.count(page.getSubimage((int) pf.getImageableX(),
        (int) pf.getImageableY(), (int) pf.getImageableWidth(), (int) pf.getImageableHeight()), Color.red));
    // The sheet fits on a single page, so index 1 gives NO_SUCH_PAGE.
    assertEquals(Printable.NO_SUCH_PAGE, frame.jPanelAntenna.print(g, pf, 1));
  }

  /** Answers the save chooser with "plot" in the folder, in the filter ending in "(.ext)". */
  private String save(File folder, String ext) throws Exception {
    // Records which filter the chooser preselects, then switches to the filter whose description
    // ends in "(.ext)", the suffix that Filter.getDescription appends.
    StringBuilder preselected = new StringBuilder();
    Thread answer = Gui.when(JFileChooser.class, chooser -> {
      preselected.append(chooser.getFileFilter().getDescription());
      for (FileFilter f : chooser.getChoosableFileFilters()) {
        if (f.getDescription().endsWith("(." + ext + ")")) {
          chooser.setFileFilter(f);
        }
      }
      // "plot" has no ending, so finding plot.pdf or plot.png afterwards shows that the chosen
      // filter's ending was added.
      chooser.setSelectedFile(new File(folder, "plot"));
      chooser.approveSelection();
    });
    Gui.openFileMenu(frame);
    Gui.click(bar.jMenuItemSave);
    answer.join();
    return preselected.toString();
  }

  /** A copy of the data file with a nominal diameter of 12 ft. */
  private File twelveFeet(String name) throws Exception {
    // The copy keeps the file name but lives in the temporary root, away from the test resources.
    File copy = new File(tmp.getRoot(), name);
    String text = new String(Files.readAllBytes(Gui.data(name).toPath()), "UTF-8");
    // The first line that is exactly 2 or 4 is replaced by 12. The test relies on that line being
    // the diameter in both data files.
    Files.write(copy.toPath(), text.replaceFirst("\n[24]\n", "\n12\n").getBytes("UTF-8"));
    return copy;
  }

  @Test
  public void saveWritesPdfPageOrPngWithExtensionAdded() throws Exception {
    choose(bar.jMenuItemOpen, twelveFeet("landscape.rpe"));
    File folder = tmp.newFolder("out");

    // On the first save the chooser preselects the PDF filter.
    assertTrue(save(folder, "pdf").endsWith("(.pdf)"));
    assertEquals("File saved.", frame.statusBar.getText());
    PdfReader pdf = new PdfReader(new File(folder, "plot.pdf").getPath());
    assertEquals(1, pdf.getNumberOfPages());
    assertTrue(pdf.getPageSizeWithRotation(1).getWidth() > pdf.getPageSizeWithRotation(1).getHeight());
    // More than 10000 bytes of page content shows that the sheet was drawn onto the page, not left
    // blank.
    assertTrue(pdf.getPageContent(1).length > 10000);
    // 12 ft are 3.66 m
    assertTrue(new String(pdf.getPageContent(1), "ISO-8859-1").contains("(3.7 m)"));
    // The save path is stored as the folder, not the written file.
    assertEquals(folder.getPath(), frame.prefs.getSavePath());

    // Setting the status to "before" ensures that "File saved." comes from this PNG save and is
    // not left over from the PDF save.
    frame.statusBar.setText("before");
    save(folder, "png");
    assertEquals("File saved.", frame.statusBar.getText());
    BufferedImage png = ImageIO.read(new File(folder, "plot.png"));
    // The PNG has the landscape sheet size that Gui.sheet also draws.
    assertEquals(2970, png.getWidth());
    assertEquals(2100, png.getHeight());
    assertTrue(Gui.count(png, Color.red) > 0);

    choose(bar.jMenuItemOpen, twelveFeet("portrait.rpe"));
    save(folder, "pdf");
    pdf = new PdfReader(new File(folder, "plot.pdf").getPath());
    // The portrait sheet writes the same 3.66 m, rounded to one decimal, without the unit.
    assertTrue(new String(pdf.getPageContent(1), "ISO-8859-1").contains("(3.7)"));
  }

  @Test
  public void cancelledOrFailedSaveClaimsNoSave() throws Exception {
    choose(bar.jMenuItemOpen, Gui.data("portrait.rpe"));
    // A cancelled save leaves the status from Open unchanged.
    choose(bar.jMenuItemSave, null);
    assertEquals("Data imported.", frame.statusBar.getText());

    File folder = tmp.newFolder("taken");
    // A folder named plot.pdf makes writing the file fail, so the status must report the failure
    // instead of "File saved.".
    assertTrue(new File(folder, "plot.pdf").mkdir());
    save(folder, "pdf");
    assertEquals("Cannot save PDF file.", frame.statusBar.getText());
  }
}
