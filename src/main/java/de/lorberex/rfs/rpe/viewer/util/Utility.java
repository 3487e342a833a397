package de.lorberex.rfs.rpe.viewer.util;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Hilfsmethoden zum Zeichnen und Formatieren von Texten.
 */
public class Utility {
	
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_RIGHT = 1;
	
	public static final int TOP = 2;
	public static final int CENTER = 4;
	public static final int BOTTOM = 8;
	
	/**
	 * Zeichnet einen Text ausgerichtet innerhalb einer Box.
	 *
	 * @param g der Grafikkontext
	 * @param s der Text
	 * @param x linke Kante der Box
	 * @param y obere Kante der Box
	 * @param boxWidth Breite der Box
	 * @param boxHeight Hoehe der Box
	 * @param alignment horizontale Ausrichtung (ALIGN_LEFT, ALIGN_RIGHT)
	 * @param vAlign vertikale Ausrichtung (TOP, CENTER, BOTTOM)
	 */
	public static void drawString(Graphics2D g, String s, double x, double y, double boxWidth, double boxHeight, int alignment, int vAlign){
		FontMetrics fm = g.getFontMetrics(g.getFont());
		Rectangle2D r2d = fm.getStringBounds(s, g);
		LineMetrics lm = fm.getLineMetrics(s, g);
		double ypos;
		if(vAlign == CENTER){
			// Baseline equals top plus half the free space plus ascent, e.g. box 40, line height
			// 20, ascent 15 gives y+25.
			ypos = y+(boxHeight - lm.getHeight()) * 0.5 + lm.getAscent();
		} else if(vAlign == BOTTOM){
			ypos = y+boxHeight - lm.getDescent();
		} else {
			ypos = y + lm.getAscent();
		}
		double xpos;
		if(alignment == ALIGN_RIGHT){
			// Text wider than the box starts left of x.
			xpos = x + boxWidth - r2d.getWidth();
		}else{
			xpos = x;
		}
		g.drawString(s, (float)xpos, (float)ypos);
	}
	
	public static void drawStringBackgroundFilled(Graphics2D g, String s, double x, double y, double boxWidth, double boxHeight, int alignment, int vAlign){
		Color drawingColor = g.getColor();
		Color fillingColor = g.getBackground();
		// Fills with the background colour, then restores the drawing colour for the text.
		g.setColor(fillingColor);
		Rectangle2D area = new Rectangle2D.Double(x, y, boxWidth, boxHeight);
		g.fill(area);
		g.setColor(drawingColor);
		// Text is inset by 10 on each side, so right-aligned text ends 10 before the filled area's
		// edge.
		drawString(g, s, x+10, y, boxWidth-20, boxHeight, alignment, vAlign);
	}

	/**
	 * Formatiert eine Zahl mit englischem Zahlenformat.
	 *
	 * @param wert der Wert
	 * @param fractionDigits maximale Anzahl der Nachkommastellen
	 * @return die formatierte Zahl
	 */
	public static String getFormattedNumber(double wert, int fractionDigits){
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
		nf.setMaximumFractionDigits(fractionDigits);
		// Whole numbers still get one decimal, e.g. 1234 with 2 digits gives "1,234.0". A maximum
		// below 1 is raised to 1.
		nf.setMinimumFractionDigits(1);
		
		return nf.format(wert);
	}
}
