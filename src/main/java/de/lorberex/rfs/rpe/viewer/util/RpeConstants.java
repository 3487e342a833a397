package de.lorberex.rfs.rpe.viewer.util;

import java.awt.BasicStroke;
import java.awt.Color;

/**
 * Konstanten-Klasse der Viewer-Applikation
 */
public class RpeConstants {

  /** Papierbreite des untersuchten Ausdruckes NICHT LÖSCHEN */
  public static final double WIDTH = 2100.0;
  /** Papierhöhe des untersuchten Ausdruckes NICHT LÖSCHEN */
  public static final double HEIGHT = 2970.0;
  /** oberer Rand des Drucks (Blattrand) NICHT LÖSCHEN */
  public static final double Q_MARGIN_TOP = 100;
  /** oberer Rand des Drucks (Blattrand) NICHT LÖSCHEN */
  public static final double H_MARGIN_TOP = 200;

  //Viewerkonstanten

  /** linker Rand */
  public static final double Q_MARGIN_LEFT = 180.0;
  /** linker Rand */
  public static final double H_MARGIN_LEFT = 150.0;
  /** Strichbreite des Messrastergitters. */
  public static final float STROKE_WIDTH = 0.847f;
  /** Rasterfarbe */
  public static final int COLORED = 1;
  /** Hellblau für Messraster */
  public static final Color LIGHTBLUE = new Color(30, 180, 220);
  /** Hellgrau für Messraster */
  public static final Color LIGHTGRAY = new Color(150, 150, 150);
  /** Blau fuer X-Achsen in Rot-Plots */
  public static final Color HH_BLUE = new Color(0, 0, 200);
  /** Strichstaerke fuer X-Achse */
  public static final BasicStroke H_LINE = new BasicStroke(4.0f * STROKE_WIDTH);
  /** Gruen fuer Z-Achsen in Rot-Plots */
  public static final Color HV_GREEN = new Color(0, 200, 0);
  /** Raster fuer Striche auf Z-Achse */
  private static final float dash[] = {10.0f, 10.0f, 10.0f, 10.0f};
  /** Strich-Pattern fuer Z-Achse */
  public static final BasicStroke V_LINE = new BasicStroke(4.0f * STROKE_WIDTH,
    BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 100.0f, dash, 4.0f * STROKE_WIDTH);
  /** Rot fuer Y-Achsen in Rot-Plots */
  public static final Color VV_RED = new Color(200, 0, 0);
  /** Orange fuer S-Achsen in Rot-Plots */
  public static final Color VH_ORANGE = new Color(255, 128, 0);
  /** Waehlbare Farbe Schwarz fuer Messrasterlinien etc. */
  public static final Color DARK = new Color(0, 0, 0);
  /** Rot */
  public static final Color RED = new Color(200, 0, 0);
  /** Waehlbare Farbe Gruen fuer Messrasterlinien etc. */
  public static final Color GREEN = new Color(15, 105, 15);
  /** Darstellungstypen aller ausgewaehltenSimParts als String */
  public static String DARSTELLUNGSTYPEN = "";
  /** bearbeitete Streifendatei als Ausgangspunkt fuer Graustufen/Rot-Vergleiche */
  public static String STARTDATEI = null;
  /**
   * Festlegung der Anzahl der simultan zu vergleichenden Druckbilder.
   */
  public static int VERGLEICHSANZAHL = 0;
  /** Konstanter Zoomfaktor bei Streifenaenderungs-Verkleinerungen */
  public static final double ZOOMFAKTOR = 1.25;
  /**
   * Aktueller Zoomstufen-Wert. Positiv oder Negativ
   */
  public static double ZOOMSTUFE = 0.0;
}
