package de.lorberex.rfs.rpe.viewer;

import de.lorberex.rfs.rpe.viewer.component.Antennenspezifikationen;
import de.lorberex.rfs.rpe.viewer.component.Banner;
import de.lorberex.rfs.rpe.viewer.component.RpeComponent;
import de.lorberex.rfs.rpe.viewer.data.Antenna;
import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JPanel;

/**
 * Die Zeichenfläche, auf der die Grafik dargestellt wird.
 * 
 */
public class RpeCanvas extends JPanel implements Printable {

	/**
	 * Not read anywhere in this class.
	 */
	Point2D point = new Point2D.Double(0, 0);

	Antennenspezifikationen spezifikationen;
	Antenna antenna;
	Banner banner;

	public RpeCanvas() {
		super();
		setBackground(Color.white);
		spezifikationen = new Antennenspezifikationen();
		banner = new Banner();
	}

	/**
	 * Fits the 2100 x 2970 drawing into the panel while keeping its aspect ratio. Without a loaded
	 * antenna, the banner's portrait page is fitted.
	 */
	public void paint(Graphics g) {

		super.paint(g);

		Graphics2D graphics2D = ((Graphics2D) g);
		
		antenna = ViewerFrame.antenna;
		double scale1;
		double scale2;
		// Querformat
		if (antenna != null && antenna.getFormat() == PageFormat.LANDSCAPE) {
			// Landscape uses 2970 as the width. Example: a 1188 x 1050 panel gives 0.4 and
			// 0.5, and the smaller value, 0.4, is used.
			scale1 = getWidth() / RpeConstants.HEIGHT;
			scale2 = getHeight() / RpeConstants.WIDTH;
			// Hochformat
		} else {
			scale1 = getWidth() / RpeConstants.WIDTH;
			scale2 = getHeight() / RpeConstants.HEIGHT;
		}
		double scale = (scale1 < scale2) ? scale1 : scale2;

		// The scale is concatenated onto Swing's current transform so the component's own
		// translation is kept.
		AffineTransform at = graphics2D.getTransform();
		at.concatenate(AffineTransform.getScaleInstance(scale, scale));
		graphics2D.setTransform(at);

		draw(graphics2D);
	}

	/**
	 * Dient dem Abspeichern der PNG-Datei ohne die Skalierung
	 */
	public void save(Graphics g) {
		super.paint(g);
		Graphics2D graphics2D = ((Graphics2D) g);
		
		draw(graphics2D);
	}

	/**
	 * betreibt das Zeichnen von Daten bzw. Bannern.
	 */
	private void draw(Graphics2D g2) {
		// The banner size is set on every call, before drawing.
		if (! spezifikationen.isInitialized()) {
			banner.setWidth(RpeConstants.WIDTH);
			banner.setHeight(RpeConstants.HEIGHT);
			banner.drawObject(g2, RpeComponent.COLORED);
		} else {
			spezifikationen.drawObject(g2, RpeComponent.COLORED);
		}
	}

	/**
	 * Bei der Druckverarbeitung die Seite ausgeben, oder NO_SUCH_PAGE
	 * zurückgeben um den Druckvorgang zu stoppen.
	 * 
	 * @return status
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
			throws PrinterException {
		// Scales to the imageable area from PageFormat and moves the drawing onto it.
		Graphics2D g2 = (Graphics2D) g;
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

		// Skalierung auf die Seite
		double scale1;
		double scale2;
		// Querformat
		if (pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
			scale1 = pageFormat.getImageableWidth() / RpeConstants.HEIGHT;
			scale2 = pageFormat.getImageableHeight() / RpeConstants.WIDTH;
			// Hochformat
		} else {
			scale1 = pageFormat.getImageableWidth() / RpeConstants.WIDTH;
			scale2 = pageFormat.getImageableHeight() / RpeConstants.HEIGHT;
		}
		double scale = (scale1 < scale2) ? scale1 : scale2;

		AffineTransform at = g2.getTransform();
		at.concatenate(AffineTransform.getScaleInstance(scale, scale));
		g2.setTransform(at);
		
		draw(g2);
		
		// es wird lediglich eine Seite gedruckt
		return (pageIndex==0 ? PAGE_EXISTS : NO_SUCH_PAGE);
	}
}
