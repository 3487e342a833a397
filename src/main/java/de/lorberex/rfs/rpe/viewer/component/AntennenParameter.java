/*
 * Draws the antenna parameter block: a grey framed rectangle with nominal diameter, frequency
 * range, gain at the mid-band frequency and half-power beamwidth, then up to two comparison type
 * names and an engineering approval date. The Antenna must be supplied through setAntenna before
 * drawObject, because no constructor sets it and both branches read it. Landscape pages use a wide
 * 1140 by 190 box with values to the right of the labels, plus a feed orientation image. Any other
 * format uses a 750 by 410 box, with units in their own column and no image.
 */
package de.lorberex.rfs.rpe.viewer.component;

import de.lorberex.rfs.rpe.viewer.ViewerFrame;
import de.lorberex.rfs.rpe.viewer.data.Antenna;
import de.lorberex.rfs.rpe.viewer.util.RpeConstants;
import de.lorberex.rfs.rpe.viewer.util.Utility;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * <p>
 * Die Klasse zeichnet die Antennen Parameter.
 * </p>
 *
 *
 */
public class AntennenParameter implements RpeComponent
{
	/**
	 * Fill and frame colors of the parameter box; the frame is drawn after the fill so that it
	 * stays visible.
	 */
	private static final Color BACKGROUND_COLOR = new Color(200, 200, 200);
	private static final Color COLOR = Color.black;
	private static final Font font = new Font("Arial", Font.PLAIN, 30);
	private Antenna antenna;
	/**
	 * Only the landscape branch uses these, to save and restore the transform around the image.
	 */
	AffineTransform transformation;
	AffineTransform transformationInit;

	/**
	 * Zeichnet das Objekt auf die Grafik.
	 */
	public void drawObject(Graphics2D g, int colored)
	{
		g.setFont(font);
 
		final Rectangle2D rect = new Rectangle2D.Double();

		// Any format other than landscape gets the narrower 750 by 410 layout.
		if (antenna.getFormat() == PageFormat.LANDSCAPE)
		{
			rect.setRect(0, 0, 1140, 190);
			//Hintergrund Parameter 
			g.setColor(BACKGROUND_COLOR);
			g.fill(rect);

			g.setColor(COLOR);
			g.draw(rect);

			Utility.drawString(g, "Nominal Diameter", 30, 0, 100, 50,
							   Utility.ALIGN_LEFT, Utility.CENTER);
			// A diameter of zero hides both the metre and foot values, but the label is still
			// shown.
			if (antenna.getDiameter() != 0)
			{
				// The diameter is held in feet and 0.3048 converts it to metres, so 10 ft gives
				// 3.048 before it is passed to getFormattedNumber with 1.
				String diameterMeter = Utility.getFormattedNumber(antenna.getDiameter() * 0.3048, 1);
				Utility.drawString(g, diameterMeter + " m", 360, 0, 100, 50,Utility.ALIGN_RIGHT, Utility.CENTER);

				String diameterFeet = String.valueOf(antenna.getDiameter()) + " ft";
				Utility.drawString(g, diameterFeet, 360, 50, 100, 50,Utility.ALIGN_RIGHT, Utility.CENTER);
			}

			Utility.drawString(g, "Gain", 30, 100, 100, 90, Utility.ALIGN_LEFT, Utility.CENTER);
			String gain = Utility.getFormattedNumber(antenna.getMidBandGain(), 1);

			String frequency = Utility.getFormattedNumber(antenna.getFrequencyMid(), 2);
			// In landscape, gain, mid frequency and unit form one string, right-aligned in a
			// 360-wide box that starts at x 100.
			Utility.drawString(g, gain + " dBi at " + frequency + " " +
							   antenna.getFrequenzEinheit(), 100, 100, 360, 90,Utility.ALIGN_RIGHT,Utility.CENTER);

			Utility.drawString(g, "Frequency Range ", 535, 0, 100, 50, Utility.ALIGN_LEFT, Utility.CENTER);
			Utility.drawString(g, String.valueOf(antenna.getFrequencyMin()) + " - " +
							   antenna.getFrequencyMax() + " " + antenna.getFrequenzEinheit(),
							   835, 0, 150, 50, Utility.ALIGN_LEFT, Utility.CENTER);
			Utility.drawString(g, "HPBW", 535, 100, 100, 90, Utility.ALIGN_LEFT, Utility.CENTER);
			Utility.drawString(g, String.valueOf(antenna.getWinkelHPBW()) +
							   " deg", 835, 100, 100, 90, Utility.ALIGN_LEFT, Utility.CENTER);

			// vergleichstypen anzeigen
			if( antenna.getVergleichsTyp1() != null )
			{
			      g.setFont(new Font("Arial", Font.BOLD, 30));
			      g.setColor(RpeConstants.RED);
			      Utility.drawString(g, antenna.getVergleichsTyp1(), 1295, 165, 40, 40, Utility.ALIGN_LEFT, Utility.CENTER);

			      if( antenna.getVergleichsTyp2() != null )
			      {
			            g.setColor(RpeConstants.GREEN);
			            Utility.drawString(g, antenna.getVergleichsTyp2(), 1295, 215, 40, 40, Utility.ALIGN_LEFT, Utility.CENTER);
			      }
			}
			
			transformationInit = g.getTransform();
			
			// Looked up next to ViewerFrame.
			URL url1 = ViewerFrame.class.getResource("Feed orientation.jpg");
			ImageIcon iconFeedOrientation = new ImageIcon(url1);
			Image imageFeedOrientation = iconFeedOrientation.getImage();
			
			
			// The image is scaled to 280 units wide; for example, a 560-pixel image gets a factor
			// of 0.5.
			int imgWidth = imageFeedOrientation.getWidth(null);
			double dSkal = 280.0 / imgWidth;
			transformation = AffineTransform.getScaleInstance(dSkal, dSkal);
			// The translate moves g itself, so the transform saved above is put back right after
			// drawing.
			g.translate(2000, -60);
			g.drawImage(imageFeedOrientation, transformation, null);
			g.setTransform(transformationInit);
			// Color and font are reset here because the comparison type block may have left them
			// bold and red or green.
			g.setColor(Color.BLACK);
			g.setFont(font);
			Utility.drawString(g, "Engineering Approval", 1755, 165, 100, 50,Utility.ALIGN_LEFT, Utility.CENTER);
			Utility.drawString(g, String.valueOf(antenna.getDatum()) + "", 2105, 165, 100, 50,Utility.ALIGN_LEFT, Utility.CENTER);
		}
		else
		{
			//Hintergrund Parameter 
			rect.setRect(0, 0, 750, 410);
			g.setColor(BACKGROUND_COLOR);
			g.fill(rect);
			g.setColor(COLOR);
			g.draw(rect);

			Utility.drawString(g, "Nominal Diameter", 30, 30, 100, 50,Utility.ALIGN_LEFT, Utility.CENTER);
			// Portrait puts values and units in separate columns: values right-aligned at x 380,
			// units left-aligned at x 495.
			if (antenna.getDiameter() != 0)
			{
				String diameterMeter = Utility.getFormattedNumber(antenna.getDiameter() * 0.3048, 1);
				Utility.drawString(g,		  diameterMeter, 380,30,100,50, Utility.ALIGN_RIGHT,Utility.CENTER);
				Utility.drawString(g, "m",							 495,30,100,50, Utility.ALIGN_LEFT,Utility.CENTER);
				Utility.drawString(g, String.valueOf(antenna.getDiameter()) +"", 380,80,100,50, Utility.ALIGN_RIGHT,Utility.CENTER);
				Utility.drawString(g, "ft",							 495,80,100,50, Utility.ALIGN_LEFT,Utility.CENTER);
			}
			Utility.drawString(g, "Frequency Range ", 30, 150, 100, 50,Utility.ALIGN_LEFT, Utility.CENTER);
			Utility.drawString(g, String.valueOf(antenna.getFrequencyMin()) + " - " + antenna.getFrequencyMax(), 380,150,100,50,Utility.ALIGN_RIGHT, Utility.CENTER);
			Utility.drawString(g, antenna.getFrequenzEinheit(),																													495,150,100,50,Utility.ALIGN_LEFT, Utility.CENTER);
			Utility.drawString(g, "Gain",										30, 220,100,50, Utility.ALIGN_LEFT,Utility.CENTER);
			String gain			 = Utility.getFormattedNumber(antenna.getMidBandGain(),1);
			String frequency = Utility.getFormattedNumber(antenna.getFrequencyMid(),	2);
			Utility.drawString(g, gain+" dBi at "+frequency, 120,220,360,50, Utility.ALIGN_RIGHT,Utility.CENTER);
			Utility.drawString(g, antenna.getFrequenzEinheit(),495,220,100,50, Utility.ALIGN_LEFT,Utility.CENTER);
			Utility.drawString(g, "HPBW",									30,290,100,50, Utility.ALIGN_LEFT,Utility.CENTER);
			Utility.drawString(g, String.valueOf(antenna.getWinkelHPBW())+"",380,290,100,50, Utility.ALIGN_RIGHT,Utility.CENTER);
			Utility.drawString(g, "deg",										495,290,100,50, Utility.ALIGN_LEFT,Utility.CENTER);
			
			// vergleichstypen anzeigen
			if( antenna.getVergleichsTyp1() != null )
			{
				g.setFont(new Font("Arial", Font.BOLD, 30));
				g.setColor(RpeConstants.RED);
				Utility.drawString(g, antenna.getVergleichsTyp1(), 930, 275, 40, 40, Utility.ALIGN_LEFT, Utility.CENTER);

				if( antenna.getVergleichsTyp2() != null )
				{
					g.setColor(RpeConstants.GREEN);
					Utility.drawString(g, antenna.getVergleichsTyp2(), 930, 325, 40, 40, Utility.ALIGN_LEFT, Utility.CENTER);         
				}
			}
			
			// The same reset as in the landscape branch, after the comparison types.
			g.setColor(Color.BLACK);
			g.setFont(font);
			Utility.drawString(g, "Engineering Approval", 930	,375,100,50, Utility.ALIGN_LEFT,Utility.CENTER);
			Utility.drawString(g, String.valueOf(antenna.getDatum()) + "", 1280, 375,100,50, Utility.ALIGN_LEFT,Utility.CENTER);
		}
	}

	/** Setzt eine neue Antenne.
	 * @param antenna das Objekt von dem die Daten dargestellt werden.
	 */
	public void setAntenna(Antenna antenna) {
		// Must be called before drawObject; the reference is stored as given and read on each
		// draw.
		this.antenna = antenna;
	}

}
