package de.lorberex.rfs.rpe.viewer.data;

import de.lorberex.rfs.rpe.viewer.component.AntennaException;
import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Diese Klasse enthält strukturierte Daten des Antennendiagramms.
 */
public class Antenna {
	
	/**
	 * Decimal exponent of frequencyMax, rounded down to a multiple of three by setFrequencyMax.
	 */
	private int logFrequency = 0;					// Logarithmus der Frequenz
	/**
	 * 0 when the type token matches an entry of RpeConstants.DARSTELLUNGSTYPEN, otherwise 1.
	 * CoordinateSystem draws three panels for 0.
	 */
	public int darstellungsFormat;					// Darstellungsformat
	private boolean preliminary;					// enthält true für Vorabdaten 
	private boolean etsi_typ;						// enthält true für ETSI Dateien 
	// zur Zwischenspeicherung verwendete Textsccharas 
	private String typ;								// enthält Dateityp externer Quelle
	private String datum;							// enthält Meßdatum
	private String manufacturerId;					// enthält Firmenzeichen
	private String frequencyRange;					// enthält Frequenzbereich des Antennendatenblattes, hier noch nicht verwendet
	private String fEinheit;						// Frequenzeinheit
	private String vergleichstyp1;					// enthält Dateityp erster eingebundener Vergleichsdatei
	private String vergleichstyp2;					// enthält Dateityp zweiter eingebundener Vergleichsdatei
	// zur Zwischenspeicherung verwendete Fließkommazahlen
	private double diameter;						// Durchmesser
	private double frequencyMin;					// min. Frequenz im Frequenzbereich des Antennendatenblattes 
	private double frequencyMax;					// max . Frequenz im Frequenzbereich des Antennendatenblattes 
	private double frequencyMid;					// mittlere Frequenz im Frequenzbereich des Antennendatenblattes, hier noch nicht verwendet 
	private double winkelHPBW;						// Halbwertsbreite 
	private double angleHalfPower;					// Halbwertswinkel im Frequenzbereich des Antennendatenblattes, hier noch nicht verwendet
	private double midBandGain;						// Bandmittengewinn
//	ArrayList der DegreeValue-Objekte: Speichert Feldnmuster zu einer Polarisationssausrichtung
	private ArrayList data;
//	HashMap, speichert die DegreeValue-objekte zu einer Polarisation
	private HashMap dataRPE;
//	hashmap für bis zu zwei Vergleichsobjekte 
	private HashMap data1RPE;
	private HashMap data2RPE;
	StringTokenizer tokenizer;

	
    // *****************************************************************************************************************

	/**
     *  Konstruktor
     */
    public Antenna() {
    	init();
    } 
    
	/**
     * Initialisierung
     */
	private void init() {
		// All twelve map entries share this one empty list, so get, get1 and get2 return an empty
		// iterator for HH, HV, VH and VV until add replaces an entry. Adding to this list would
		// make the items appear under every key.
		data = new ArrayList();		
		dataRPE = new HashMap(4);
		dataRPE.put("HH", data);
		dataRPE.put("HV", data);
		dataRPE.put("VH", data);
		dataRPE.put("VV", data);
		data1RPE = new HashMap(4);
		data1RPE.put("HH", data);
		data1RPE.put("HV", data);
		data1RPE.put("VH", data);
		data1RPE.put("VV", data);
		data2RPE = new HashMap(4);
		data2RPE.put("HH", data);
		data2RPE.put("HV", data);
		data2RPE.put("VH", data);
		data2RPE.put("VV", data);
	}
	
    // *****************************************************************************************************************
	
	/**
     * liefert Iterator über DegreeValue-Datenobjekte des Feldmusters für angefordertes Polarisations-Objekt
     * @param polarisation 
     * @return iterator  
     */
	public Iterator get(String polarisation) {
		// A key not in the map returns null here, and values.iterator() then throws
		// NullPointerException.
		List values = (List)dataRPE.get(polarisation);
		return values.iterator();
	}
    // *****************************************************************************************************************
	
	/**
     * liefert Iterator (< 4) über DegreeValue-Datenobjekte des Feldmusters für angefordertes 1.Vergleichsantenne Polarisationsobjekt
     * @param polarisation 
     * @return iterator  
     */
	public Iterator get1(String polarisation) {
		List values = (List)data1RPE.get(polarisation);
		return values.iterator();
	}
    
    // *****************************************************************************************************************
	
	/**
     * liefert Iterator (< 4) über DegreeValue-Datenobjekte des Feldmusters für angefordertes 2.Vergleichsantenne Polarisationsobjekt
     * @param polarisation 
     * @return iterator  
     */
	public Iterator get2(String polarisation) {
		List values = (List)data2RPE.get(polarisation);
		return values.iterator();
	}
	
    // *****************************************************************************************************************
	
	/**
     * Gibt Bandmittengewinn zurück
     */
	public double getMidBandGain() {
    	return midBandGain;
    }
	
    // *****************************************************************************************************************
		
	/**
     * Gibt Typ-Description zurück
     */
	public String getTyp() {
    	return typ;
    }
	
    // *****************************************************************************************************************
	
	/**
     * Gibt Typ-Description der Vergleichsdatei 1 zurück
     */
	public String getVergleichsTyp1() {
    	return vergleichstyp1;
    }
	
    // *****************************************************************************************************************
	
	/**
     * Gibt Typ-Description der Vergleichsdatei 2 zurück
     */
	public String getVergleichsTyp2() {
    	return vergleichstyp2;
    }
	
    // *****************************************************************************************************************
	
	/**
     * Gibt das Darstellungsformat der Daten zurück
     */
	public int getFormat() {
    	return darstellungsFormat;
    }
	
    // *****************************************************************************************************************
	
    /**
     * liefert wert für Winkel, bei dem halbe Leistung der Hauptkeule erreicht
     */
	public double getWinkelHPBW() {
    	return winkelHPBW;
    }
	
    // *****************************************************************************************************************
	
    /**
     * liefert Wert minimaler Frequenz des Frequenzbereichs des Antennendatenblattes
     */
	public double getFrequencyMin() {
    	return frequencyMin;
    }
	
    // *****************************************************************************************************************
	
    /**
     * liefert Wert mittlerer Frequenz des Frequenzbereichs des Antennendatenblattes
     */
	public double getFrequencyMid() {
		// Computed from min and max rather than from the frequencyMid field. Example: 10.7 and
		// 11.7 give 11.2.
		return (frequencyMax+frequencyMin)/2.0;
    }
	
    // *****************************************************************************************************************
	
    /**
     * liefert Wert maximaler Frequenz des Frequenzbereichs des Antennendatenblattes
     */
	public double getFrequencyMax() {
    	return frequencyMax;
    }
	
    // *****************************************************************************************************************
	
    /**
     * liefert Antennendurchmesser
     */
	public double getDiameter() {
    	return diameter;
    }
	
    // *****************************************************************************************************************
	
    /**
     * liefert Wahrheitswert ist der Datenfile eine Vorabinformation
     */
	public boolean getPreliminary() {
		return preliminary;
	}
	
	public boolean getEtsiTyp() {
		return etsi_typ;
	}
	
    // *****************************************************************************************************************
	
    /**
     * Setzt den als String übergebenen Diameterwert
     */
	public void setDiameter(String diameter) throws AntennaException {
    	// Semicolons become spaces, so only the first token counts: "1.8;m" gives 1.8. An
    	// unparsable number gives 0.0. A blank line gives a null token, and Double.valueOf then
    	// throws NullPointerException, which this catch does not handle.
    	try {
    		String zeile = diameter.replace(';',' ');
    		initTokenizer(zeile);
    		double value = Double.valueOf(getToken()).doubleValue();
    		this.diameter = value;
    	}
    	catch (NumberFormatException e) {
    		this.diameter = 0.0;
    	}
    }
	
    // *****************************************************************************************************************
	
    /**
     * Setzt die Vorab-Kennung anhand des übergebenen Tokens
     */
	public void setPreliminary(String zeile) {
		// The reader calls this once for each token of the header line, so only the result for the
		// last token remains.
		if (zeile.equals("(P)")) 
			preliminary = false;
		else preliminary = true; 
	}
	
    // *****************************************************************************************************************
	
    /**
     * Setzt den als String übergebenen Frequenzmaximumwert
     */
	public void setFrequencyMax(String zeile, double faktor) throws AntennaException {
    	try {
    		// Must run after setFrequencyMin, because frequencyMin is rescaled here into the same
    		// unit. Example: min 10700 and max 11700 with faktor 1E06 give exponent 10, rounded to
    		// 9. The unit becomes "GHz", max 11.7 and min 10.7.
    		double value = Double.valueOf(zeile).doubleValue()*faktor;
    		this.frequencyMax = value;
    		logFrequency = (int) Math.floor(Math.log(value)/Math.log(10.0));						// errechnet den Logarithmus zur Basis (indem der Div. durch Log der Basis durchgeführt wird)
    		// Exponents 0 to 2 become 0, and the unit becomes "undefinedHz". Negative exponents
    		// round toward zero, because Java's % keeps the sign.
    		logFrequency = logFrequency - logFrequency%3;		
    		switch (logFrequency) {
    		case 3: fEinheit = "k";
    		break;
    		case 6: fEinheit = "M";
    		break;
    		case 9: fEinheit = "G";
    		break;
    		case 12: fEinheit = "T";
    		break;
    		default: fEinheit = "undefined";
    		}
    		fEinheit = fEinheit + "Hz";
    		// Both values are divided by the same power of ten, so both are expressed in fEinheit.
    		frequencyMax = value/Math.pow(10.0, logFrequency); 
    		frequencyMin = frequencyMin/Math.pow(10.0, logFrequency);
    	}
    	catch (NumberFormatException e) {
    		throw new AntennaException("Corrupt data file (Maximum Frequency)");
    	}
    }
	
    // *****************************************************************************************************************
	
    /**
     * Setzt den als String übergebenen Frequenzminimumwert
     */
	public void setFrequencyMin(String zeile, double faktor) throws AntennaException {
    	try {
    		double value = Double.valueOf(zeile).doubleValue()*faktor;
    		this.frequencyMin = value;
    	}
    	catch (NumberFormatException e) {
    		throw new AntennaException("Corrupt data file (Minimum Frequency)");
    	}
    }
	
    // *****************************************************************************************************************
	
	/**
     * Setzt den als String übergebenen Bandmittengewinn
     */
	public void setMidBandGain(String zeile) throws AntennaException {
		try {
			double value = Double.valueOf(zeile).doubleValue();
			this.midBandGain = value;
		}
		catch (NumberFormatException e) {
			throw new AntennaException("Corrupt data file (gain)");
		}
    }
	
	// *****************************************************************************************************************
	
	/**
     * Setzt den Wahrheitswert der Flag etsi_typ
     */
	public void setEtsiTyp(boolean etsiTyp) {
		etsi_typ = etsiTyp;
    }
    // *****************************************************************************************************************
	
    /**
     * Setzt die zum Import übergebene Vergleichsoption (Typ)
     */
	public void setTyp(String typ) {
		// Depends on setPreliminary having run first. When the flag is false, the last four
		// characters are cut. A string shorter than four characters then throws
		// StringIndexOutOfBoundsException.
		if (getPreliminary()) this.typ = typ;
		else this.typ = typ.substring(0, typ.length()-4);
    }
	
    // *****************************************************************************************************************
	
    /**
     * Setzt die zum Import übergebene Vergleichsoption (Typ)
     */
	public void setVergleichsTyp1(String vergleichstyp) {
		vergleichstyp1 = vergleichstyp;
    }
    // *****************************************************************************************************************
	
    /**
     * Setzt die zum Import übergebene Vergleichsoption (Typ)
     */
	public void setVergleichsTyp2(String vergleichstyp) {
		vergleichstyp2 = vergleichstyp;
    }
	
    // *****************************************************************************************************************
	
    /**
     * Setzt das zum Import übergebene Format
     */
	public void setFormat(String typBez) {
		// indexOf is only a substring pre-check. The final decision compares whole comma-separated
		// tokens, so a typBez that is only part of an entry keeps format 1. A null typBez throws
		// NullPointerException.
		darstellungsFormat = 1;
		if (RpeConstants.DARSTELLUNGSTYPEN.indexOf(typBez) > -1) {
			String zeile = RpeConstants.DARSTELLUNGSTYPEN.replace(',',' ');
			initTokenizer(zeile);
			String tok;
			while((tok = getToken()) != null) {
				if (tok.equals(typBez)) {
					darstellungsFormat = 0;
					break;
				}
			}
		}
	}
	
    // *****************************************************************************************************************
	
    /**
     * Setzt den als String übergebenen maximalen Winkelwert HPBW
     */
	public void setWinkelHPBW(String zeile) throws AntennaException {
    	try {
    		double value = Double.valueOf(zeile).doubleValue();
    		this.winkelHPBW = value;
    	}
    	catch (NumberFormatException e) {
    		throw new AntennaException("Corrupt data file (HPBW)");
    	}
    }
	
    // *****************************************************************************************************************
	
    /**
     * liefert Datum der Antennenmessung
     */
	public String getDatum() {
    	return datum;
    }
	
    // *****************************************************************************************************************
	
     /**
     * Setzt den als String übergebenen Datumwert
     */
	public void setDatum(String datum) {
		// A German short-format date is rewritten as dd-MMM-yyyy with English month abbreviations.
		// Text that cannot be parsed is stored as given.
		DateFormat gerdf = DateFormat.getDateInstance(DateFormat.SHORT,Locale.GERMAN);		// german DateFormat
    	SimpleDateFormat usdf = new SimpleDateFormat ("dd-MMM-yyyy", Locale.US);  			// US-Format
		try {
			Date input;
			input = gerdf.parse(datum);
			this.datum = usdf.format(input);
		}			
		catch (ParseException pe) {											// nicht lesbares Datum wird unverändert übernommen
			this.datum = datum;
		}
	}
	
    // *****************************************************************************************************************
	
    /**
     * liefert Herstellerkennziffer der Antenne
     */
	public String getManufacturerId() {
    	return manufacturerId;
    }
	
    // *****************************************************************************************************************
	
    /**
     * Setzt die Herstellerkennziffer
     */
	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}
	
    // *****************************************************************************************************************
	
    /**
     * erfragt Einheit der bislang verarbeiteten Frequenz 
     */	
	public String getFrequenzEinheit() {
		return fEinheit;
	}
	
    // *****************************************************************************************************************
		
    /**
     * Fügt die angelieferten Datenoojekte in die Feldmustertabelle ein. Geordnet nach Polarisationsrichtung
     * @param polarisation
     * @param data1
     */
	public void add(String polarisation, List data1) {
		// Replaces any previous list for this key. The list itself is stored, not copied, so later
		// changes by the caller show up here.
		dataRPE.put(polarisation, data1);
	}
	
    // *****************************************************************************************************************
	
    /**
     * Fügt die angelieferten Datenoojekte in die Feldmustertabelle des 1. Vergleichsobjektes ein. Geordnet nach Polarisationsrichtung
     * @param polarisation
     * @param data1
     */
	public void add1(String polarisation, List data1) {
		data1RPE.put(polarisation, data1);
	}

    // *****************************************************************************************************************
	
    /**
     * Fügt die angelieferten Datenoojekte in die Feldmustertabelle des 2. Vergleichsobjektes ein. Geordnet nach Polarisationsrichtung
     * @param polarisation
     * @param data2
     */
	public void add2(String polarisation, List data2) {
		data2RPE.put(polarisation, data2);
	}
	
	// *****************************************************************************************************************
	
	/**
     * initialisiert StringTokenizer für aktuelle Zeile
     */
	private void initTokenizer(String zeile) {
		// Tokenizer state is shared across methods, so every getToken sequence must start with a
		// fresh initTokenizer call.
		tokenizer = new StringTokenizer(zeile);
	}
	
    // *****************************************************************************************************************
	
    /**
     * liefert nächsten gefundenen Token des aktuellen StringTokenizers
     */
	private String getToken() {
		// Returns null once the line has no more tokens. Callers rely on this to end their loops.
		String token = null;
		if (tokenizer.hasMoreTokens()) 
			token = tokenizer.nextToken();
		return token;
	}
	
}
