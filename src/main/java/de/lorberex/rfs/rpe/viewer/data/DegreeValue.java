package de.lorberex.rfs.rpe.viewer.data;

/**
 * Diese Klasse enthält strukturierte Diagrammdaten.
 * Das jeweilige Objekt enthält zusammengehörende Grad/Zahlenwert-Daten. 
 */
public class DegreeValue {

	/**
	 * Fields are package-private. RadiationPatternDataReader reads degree and value directly.
	 */
	double degree;
	double value;
	Antenna antenna;
	
	@SuppressWarnings("unused")
	private DegreeValue() {
	}

	/**
	 * Konstruktor
	 * @param degree
	 * @param dValue
	 */
	public DegreeValue(double degree, double dValue) {
		this.degree = degree;
		value = dValue;
	}
    // *****************************************************************************************************************
	
	/**
     * Gibt den Grad-Wert zurück
     */
	public double getDegree() {
    	return degree;
    }
	
    // *****************************************************************************************************************
	
	/**
     * Gibt den Wert zurück
     */
	public double getValue() {
    	return value;
    }
}
