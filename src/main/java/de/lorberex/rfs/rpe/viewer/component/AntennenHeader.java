/*
 * Draws the top banner of an RPE page onto a Graphics2D: a red bar with the pattern title, a black
 * box with the antenna type, and a logo scaled to 120 units wide at the banner's right end. The
 * page orientation reported by the assigned Antenna chooses between a landscape and a portrait set
 * of coordinates. The caller's transform is saved on entry and restored on exit, but font, color
 * and background are left changed.
 */
package de.lorberex.rfs.rpe.viewer.component;

import de.lorberex.rfs.rpe.viewer.ViewerFrame;
import de.lorberex.rfs.rpe.viewer.data.Antenna;
import de.lorberex.rfs.rpe.viewer.util.Utility;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;

import javax.swing.ImageIcon;

/**
 * <p>
 * Diese Klasse kann verwendet werden, um den Antennen-Header auf einem Graphics
 * Objekt darzustellen. Die Klasse erzeugt aus den Daten des zugewiesenen
 * Objekts vom Typ Antenna einen RPE Header in der Form, die f&uuml;r
 * den Viewer bzw. &auml;hnliche Anwendungen geeignet sind.
 * </p>
 * @see de.lorberex.rfs.rpe.viewer.data.Antenna
 * @see RpeComponent
 */
public class AntennenHeader implements RpeComponent {
  /**
   * Drawing settings for the banner; the red and black colors are passed to
   * Graphics2D.setBackground before each filled string.
   */
  Font font = new Font("Arial",Font.BOLD,40);
  Color colorBackground = Color.red;
  Color colorBackgroundTyp = Color.black;
  Color colorText = Color.white;
  Antenna antenna;
  /**
   * Reassigned on every drawObject call; transformationInit holds the caller's transform for the
   * final restore.
   */
  AffineTransform transformation;
  AffineTransform transformationInit;

  private AntennenHeader() {
	  super();
  }
  
  public AntennenHeader(Antenna antenna) {
    this.antenna = antenna;
  }


  public void drawObject(Graphics2D g,int colored) {
    transformationInit = g.getTransform();
    g.setFont(font);
    g.setColor(colorText);

	// The logo is looked up next to ViewerFrame.
	ImageIcon iconLogo = new ImageIcon(ViewerFrame.class.getResource("rfs-logo.png"));

    int imgWidth = iconLogo.getIconWidth();
    int imgHeight = iconLogo.getIconHeight();
    // Scale factor that makes the logo 120 units wide; for example, a 240-pixel-wide image gives
    // 0.5.
    double dSkal = 120.0/imgWidth;

    if (antenna.getFormat()==PageFormat.LANDSCAPE){
      g.setBackground(colorBackground);
			if(antenna.getPreliminary()) {
				Utility.drawStringBackgroundFilled(g,"Radiation Pattern Envelope",         0,80,1910,68,Utility.ALIGN_LEFT,Utility.CENTER);
      }
			else {
				Utility.drawStringBackgroundFilled(g,"Preliminary Radiation Pattern Envelope",0,80,1910,68,Utility.ALIGN_LEFT,Utility.CENTER);
      }
      g.setBackground(colorBackgroundTyp);
      Utility.drawStringBackgroundFilled(g,antenna.getTyp(),1920,80,470,68,Utility.ALIGN_LEFT,Utility.CENTER);
      // Puts the logo's right edge at x 2610 and its bottom at y 148, the bar's bottom (80 + 68);
      // with width 240, height 100 and scale 0.5, dX is 2490 and dY is 98.
      double dX = 2450+160-dSkal*imgWidth;
      double dY = 80+68-dSkal*imgHeight;
      transformation = AffineTransform.getScaleInstance(dSkal,dSkal);
      g.translate(dX, dY);
      g.drawImage(iconLogo.getImage(),transformation,null);
    }
    else {
      g.setBackground(colorBackground);
			if(antenna.getPreliminary()) {
				Utility.drawStringBackgroundFilled(g,"Radiation Pattern Envelope",         0,80,1080,68,Utility.ALIGN_LEFT,Utility.CENTER);
      }
			else {
				Utility.drawStringBackgroundFilled(g,"Preliminary Radiation Pattern Envelope",0,80,1080,68,Utility.ALIGN_LEFT,Utility.CENTER);
      }
      g.setBackground(colorBackgroundTyp);
      Utility.drawStringBackgroundFilled(g,antenna.getTyp(),1090,80,470,68,Utility.ALIGN_LEFT,Utility.CENTER);
      // In portrait the logo ends at x 1800, and its bottom lines up with the bar as in landscape.
      double dX = 1800-dSkal*imgWidth;
      double dY = 80+68-dSkal*imgHeight;
      transformation = AffineTransform.getScaleInstance(dSkal,dSkal);
      g.translate(dX, dY);
      g.drawImage(iconLogo.getImage(),transformation,null);
    }
    // Undoes the translate so that components drawn later are not shifted by the logo offset.
    g.setTransform(transformationInit);
  }

}
