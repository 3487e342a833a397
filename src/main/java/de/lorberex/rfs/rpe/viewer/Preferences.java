package de.lorberex.rfs.rpe.viewer;

import java.io.Serializable;

/**
 * Die Einstellungen des Viewers: Fensterposition und -größe sowie die zuletzt
 * benutzten Verzeichnisse. Wird serialisiert als rpe.prefered im Home-Verzeichnis
 * des Benutzers abgelegt.
 */
public class Preferences implements Serializable {
	private static final long serialVersionUID = 1L;

	private int x;
	private int y;
	private int width;
	private int height;
	private String openPath;
	private String savePath;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/** Verzeichnis, in dem der Dateidialog zum Öffnen und Hinzufügen startet */
	public String getOpenPath() {
		return openPath;
	}

	public void setOpenPath(String openPath) {
		this.openPath = openPath;
	}

	/** Verzeichnis, in dem der Dateidialog zum Speichern startet */
	public String getSavePath() {
		return savePath;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}
}
