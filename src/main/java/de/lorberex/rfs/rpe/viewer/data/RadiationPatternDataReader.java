package de.lorberex.rfs.rpe.viewer.data;

import de.lorberex.rfs.rpe.viewer.ViewerFrame;
import de.lorberex.rfs.rpe.viewer.component.AntennaException;
import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Diese Klasse parst einen angelieferten Antennendatenstring. Dabei wird das zugrundeliegende Diagramm und der Antennendatensatz
 * mit allen relevanten Informationen befüllt.
 */
public class RadiationPatternDataReader {
	
	private BufferedReader bufferedReader;
	private int zeilenNummer = 0;
	StringTokenizer tokenizer;
	Antenna antenna;

	@SuppressWarnings("unused")
	private RadiationPatternDataReader() {
	}
	
	/**
	 * Konstruktor: baut BufferedReader auf dem eingelesenen Datensatz auf und 
	 * startet den Parser.
	 * @param reader
	 */
	public RadiationPatternDataReader(Reader reader) throws AntennaException {
		// Parsing happens in the constructor. VERGLEICHSANZAHL 0 reads a main file into a new
		// Antenna. Otherwise a comparison file is read into ViewerFrame.antenna.
		bufferedReader = new BufferedReader(reader);
		if (RpeConstants.VERGLEICHSANZAHL == 0) fillData();
		else addData();
	}
	
	/**
	 * Gibt das AntennaObjekt zurück, um Zugriff auf die enthaltenen Daten, und Markerinformationen zu ermöglichen
	 * @return
	 */
	public Antenna getAntenna() {
		return antenna;
	}
	
    // *****************************************************************************************************************
	
	/**
     * Lese-Methode: filtert die gelesenen Daten und befüllt ein neues Antenna-Objekt.
     * Bei fehlerhaften Daten wird eine AntennaException geworfen.
     */
	@SuppressWarnings("unchecked")
	public Antenna fillData() throws AntennaException  {
		DegreeValue degVal;
		String zeile, tok, polarization;
		double degree, value;
		int zahl;
		// The -infinity sentinel keeps the first sample from triggering interpolation. It is not
		// reset between polarisation blocks, so the first sample of a block is compared with the
		// last sample of the previous block.
		DegreeValue oldDegVal = new DegreeValue(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
		try {
			antenna = new Antenna();
//			Header
			getLine();								// (1)  Dateiname
			zeile = getLine();						// (2)  Modellbezeichnung Antenne
			if (zeile == null) throw new AntennaException("Corrupt data file (line "+zeilenNummer+")");
			// Files whose model line mentions ETSI or FCC are specifications, not measured data,
			// and are rejected.
			if (zeile.toUpperCase().indexOf("ETSI")>-1 || zeile.toUpperCase().indexOf("FCC")>-1) {
				throw new AntennaException("Specification instead of data file.");
			}
			initTokenizer(zeile);
			// The first token picks the display format. The remaining tokens set the preliminary
			// flag, which setTyp needs, so setTyp must come last.
			antenna.setFormat(getToken());
			while((tok = getToken()) != null) {
				antenna.setPreliminary(tok);
			}
			antenna.setTyp(zeile);
			zeile = getLine();						// (3)  Durchmesser 
			antenna.setDiameter(zeile);
			getLine();								// (4)  Hersteller
			getLine();								// (5)  Type Designation
			getLine();								// (6)  Prod. No.
			zeile = getLine();						// (7)  Date
			antenna.setDatum(zeile);
			zeile = getLine();						// (8)  Serial No.
			initTokenizer(zeile);
			tok = getToken();
			// Only the second token of the serial-number line is kept, as manufacturer id.
			tok = getToken();
			antenna.setManufacturerId(tok);
			
			// The line is expected as "min separator max" in MHz. Factor 1E06 converts to Hz. Min
			// must be set before max.
			zeile = getLine();						// (9)  Frequency Range 
			initTokenizer(zeile);
			tok = getToken();
			antenna.setFrequencyMin(tok, 1E06);
			getToken();								// Trennzeichen zwischen Minimum und Maximum
			tok = getToken();
			antenna.setFrequencyMax(tok, 1E06);
			zeile = getLine();						// (10) Frequency Max. Gain
			initTokenizer(zeile);
			tok = getToken();
			antenna.setMidBandGain(tok);
			zeile = getLine();						// (11) HPBW
			initTokenizer(zeile);
			tok = getToken();
			antenna.setWinkelHPBW(tok);
			
//			Antennendata
			while ((zeile = getLine()) != null) {
			if (zeile.trim().length() == 0) continue;
			initTokenizer(zeile);					// zeile mit Polarisationsausrichtung
			polarization = getToken();
			tok = getToken();
			zahl = getValuesCount(polarization, tok);
				ArrayList data = new ArrayList();
				for (int i = 0; i < zahl; i ++) {
					initTokenizer(getLine());
					degree = getDouble(getToken());
					value = getDouble(getToken());
					// Interpolation
					if (degree > -15 && oldDegVal.degree < -15) {
						degVal = interpolate(-15, oldDegVal, degree, value);
						data.add(degVal);
					}
					else if (degree > 15 && oldDegVal.degree < 15) {
						degVal = interpolate(15, oldDegVal, degree, value);
						data.add(degVal);
					}
					// Standard
					degVal = new DegreeValue(degree, value);
					data.add(degVal);
					oldDegVal = degVal;
				}
//				Antennendata editieren und editierte Daten eintragen
				antenna.add(polarization, data);
			}
		}
		catch (IOException ex) {
			throw new AntennaException("Cannot open file.");
		}	
		return antenna;
	}
	
    // *****************************************************************************************************************
	
	/**
     * Lese-Methode: filtert die gelesenen Daten einer Vergleichsdatei und trägt sie in das vorhandene Antenna-Objekt ein.
     * Bei fehlerhaften Daten wird eine AntennaException geworfen.
     */
	@SuppressWarnings("unchecked")
	public Antenna addData() throws AntennaException {
		DegreeValue degVal;
		String zeile, tok, polarization;
		double degree, value;
		int zahl;
		DegreeValue oldDegVal = new DegreeValue(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
		try {
			antenna = ViewerFrame.antenna; 
			getLine();									//     Dateiname ;
			antenna.setEtsiTyp(false);
			zeile = getLine();										//     andere Quelle
			// ETSI files hold levels relative to the main antenna's mid-band gain. That gain is
			// subtracted from each value below, so the main file must already be loaded.
			if (zeile.toUpperCase().indexOf("ETSI")>-1) antenna.setEtsiTyp(true);
			initTokenizer(zeile);
			// The switch runs once per token. Each "(P)" token cuts four more characters from
			// zeile before it is stored.
			while((tok = getToken()) != null) {
				if (tok.equals("(P)")) 
					zeile = zeile.substring(0, zeile.length()-4);
				switch (RpeConstants.VERGLEICHSANZAHL) {
				case 1: antenna.setVergleichsTyp1(zeile);
						break;
				case 2: antenna.setVergleichsTyp2(zeile);
						break;
				default: antenna.setTyp(zeile);
				}
			}
			getLine();									//     Manufacturer: ;
			getLine();									//     Model: ;
			getLine();									//     Frequency in MHz: ;
			getLine();									//     Gain in dBi: ;
			getLine();									//     ;
			getLine(); 									//     Polarization ;
			getLine();									//     Horizontal Polarization ;
			getLine();									//     Pattern ;
//			Antennendata
			while ((zeile = getLine()) != null) {
			if (zeile.trim().length() == 0) continue;
			initTokenizer(zeile);						// zeile mit Polarisationsausrichtung
			polarization = getToken();
			tok = getToken();
			zahl = getValuesCount(polarization, tok);
			ArrayList data = new ArrayList();
			for (int i = 0; i < zahl; i ++) {
					initTokenizer(getLine());
					degree = getDouble(getToken());
					value = getDouble(getToken());		// dBr Pol H
					if (antenna.getEtsiTyp()) 
						value = value-antenna.getMidBandGain();
					// Interpolation
					if (degree > -15 && oldDegVal.degree < -15) {
						degVal = interpolate(-15, oldDegVal, degree, value);
						data.add(degVal);
					}
					else if (degree > 15 && oldDegVal.degree < 15) {
						degVal = interpolate(15, oldDegVal, degree, value);
						data.add(degVal);
					}
					// Standard
					degVal = new DegreeValue(degree, value);
					data.add(degVal);
					oldDegVal = degVal;
				}
//				Antennendata editieren und editierte Daten eintragen
				switch (RpeConstants.VERGLEICHSANZAHL) {
				case 1: antenna.add1(polarization, data);
						break;
				case 2: antenna.add2(polarization, data);
						break;
				}
			}
		}
		catch (IOException ex) {
			throw new AntennaException("Cannot open file.");
		}	
		return antenna;
	}
	    
    // *****************************************************************************************************************
	
	/**
     * Hilfsmethode: generiert interpolierte DegreeValue-Objekte für Funktionswerte von +/-15 deg als Eckpfeiler 
     * des viewers
     */
	private DegreeValue interpolate(double pointX, DegreeValue degV, double degree, double value) {
		// deltaX is always positive at the call sites, because the two samples lie on opposite
		// sides of pointX.
		double deltaX = degree-degV.getDegree();				// differenz x
		double deltaY = value-degV.getValue(); 					// differenz y
		double steigung = deltaY/deltaX;						// steigung
		DegreeValue degVal = new DegreeValue(pointX, (pointX-degV.degree)*steigung+degV.value);
		return degVal;
	}
	
    // *****************************************************************************************************************
	
	/**
     * liest Daten von Fileinput
     */
	private String getLine() throws IOException {
		String zeile = null;
		// Counts every read, including the final one that returns null. Used as the 1-based line
		// number in getDouble error messages.
		zeilenNummer = zeilenNummer+1;
		zeile = bufferedReader.readLine();
		return zeile;
	}
		
	// *****************************************************************************************************************
	
	/**
     * Erzeugt einen neuen String-Tokenizer 
     */
	private void initTokenizer(String zeile) {
		tokenizer = new StringTokenizer(zeile == null ? "" : zeile);
	}
		
	private String getToken() {
		String token = null;
		if (tokenizer.hasMoreTokens()) 
			token = tokenizer.nextToken();
		return token;
	}

    // *****************************************************************************************************************

	/**
     * liest Anzahl der Datenpunkte
     */
	public int getValuesCount(String polarization, String zahl) throws AntennaException {
		// Integer.valueOf(null) throws NumberFormatException, so a missing count token is also
		// reported as AntennaException.
		try {
    		int value = Integer.valueOf(zahl).intValue();
    		return value;
    	}
    	catch (NumberFormatException e) {
    		throw new AntennaException("The number of values does not fit to the configuration "+polarization+".");
    	}

	}
	
	// *****************************************************************************************************************
	
	/**
     * wandelt den übergebenen Token in eine Fließkommazahl um
     */
	private double getDouble(String zahl) throws AntennaException {
		// A missing token is passed in as null; Double.valueOf then throws NullPointerException.
		try {
    		double value = Double.valueOf(zahl).doubleValue();
    		return value;
    	}
    	catch (NumberFormatException | NullPointerException e) {
    		throw new AntennaException("Corrupt data file (line "+zeilenNummer+")");
    	}
	}
}
