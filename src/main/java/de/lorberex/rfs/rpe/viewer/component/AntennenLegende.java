/*
 * Draws the polarization legend: four row labels HH, HV, VH, VV in 40-unit rows, a sample line per
 * row 100 units to the right, and two descriptions 350 units to the right of the origin. The HH
 * and HV lines use the H_LINE stroke, and the VH and VV lines use the V_LINE stroke. The offsets
 * are built by concatenating onto a copy of the caller's transform, which is restored at the end.
 */
package de.lorberex.rfs.rpe.viewer.component;

import de.lorberex.rfs.rpe.viewer.data.Antenna;
import de.lorberex.rfs.rpe.viewer.util.RpeConstants;
import de.lorberex.rfs.rpe.viewer.util.Utility;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;

/**
 * <p>
 * Klasse zum Anzeigen der Legende im angehängten Dokument.
 * </p>
 *
 *
 */
public class AntennenLegende implements RpeComponent {
   Antenna antenna;
   private static final Font font = new Font("Arial",Font.PLAIN,24);

   private AntennenLegende() {
	   super();
   }

   public AntennenLegende(Antenna antenna) {
      this.antenna = antenna;

   }

   /**
    * Zeichnet das Objekt auf die Grafik.
    */
   public void drawObject(Graphics2D g,int colored) {

      // Graphics2D.getTransform returns a copy, so the second copy can be changed while the first
      // keeps the original for the restore.
      AffineTransform transformationInit = g.getTransform();
      AffineTransform transformation = g.getTransform();

      final int x_c = 0;
      final int y_c = 0;
      final int height_c = 40;
      g.setFont(font);
      g.setColor(RpeConstants.DARK);
      Utility.drawString(g,"HH", x_c,y_c, height_c,height_c, Utility.ALIGN_LEFT,Utility.CENTER);
      Utility.drawString(g,"HV", x_c,y_c+height_c,           height_c,height_c, Utility.ALIGN_LEFT,Utility.CENTER);
      Utility.drawString(g,"VH", x_c,y_c+2*height_c,         height_c,height_c, Utility.ALIGN_LEFT,Utility.CENTER);
      Utility.drawString(g,"VV", x_c,y_c+3*height_c,         height_c,height_c, Utility.ALIGN_LEFT,Utility.CENTER);

      transformation.concatenate(AffineTransform.getTranslateInstance(100,0));
      g.setTransform(transformation);
      g.setColor(RpeConstants.DARK);
      g.setStroke(RpeConstants.H_LINE);
      // Each line sits at the vertical center of its 40-unit row, at y 20, 60, 100 and 140, and is
      // 200 units long.
      g.draw(new Line2D.Float(  x_c, y_c+height_c/2, x_c+5*height_c, y_c+height_c/2));
      g.draw(new Line2D.Float(x_c, y_c+3*height_c/2, x_c+5*height_c, y_c+3*height_c/2));

      g.setStroke(RpeConstants.V_LINE);
      g.draw(new Line2D.Float(x_c, y_c+5*height_c/2, x_c+5*height_c, y_c+5*height_c/2));
      g.draw(new Line2D.Float(x_c,    y_c+7*height_c/2,  x_c+5*height_c, y_c+7*height_c/2));


      // Concatenation is cumulative, so the descriptions start at x 100 + 250 = 350 in the
      // caller's coordinates.
      transformation.concatenate(AffineTransform.getTranslateInstance(250,0));
      g.setTransform(transformation);
      g.setColor(RpeConstants.DARK);
      Utility.drawString(g,"Horizontally polarized antenna",0,0,height_c,height_c,Utility.ALIGN_LEFT,Utility.CENTER);
      Utility.drawString(g,"Vertically polarized antenna",0,80,height_c,height_c,Utility.ALIGN_LEFT,Utility.CENTER);
      g.setTransform(transformationInit);

   }
}
