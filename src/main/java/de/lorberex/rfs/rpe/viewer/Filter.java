package de.lorberex.rfs.rpe.viewer;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Dateifilter für den Dateidialog: zeigt Verzeichnisse und Dateien mit der
 * angegebenen Endung. Die Beschreibung endet mit der Endung in Klammern, z.B.
 * "(.pdf)"; der Speichern-Dialog liest die Endung dort heraus.
 */
public class Filter extends FileFilter {
	private String extension;
	private String description;

	public Filter(String extension, String description) {
		this.extension = extension;
		this.description = description;
	}

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension);
	}

	public String getDescription() {
		return description + " (." + extension + ")";
	}
}
