package de.lorberex.rfs.rpe.viewer.component;

/**
 * Checked exception, so callers must catch or declare it.
 */
public class AntennaException extends Exception {

/**
   * Konstruktor
   */

  public AntennaException()
  {}

  /**
   * Konstruktor
   *
   * @param s Parameter für den Konstruktor der Basisklasse
   */

  public AntennaException(String s)
  {
    super(s);
  }
}
