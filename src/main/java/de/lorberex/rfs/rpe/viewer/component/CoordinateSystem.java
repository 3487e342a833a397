/*
 * Draws the background grids of the diagram onto a Graphics2D. drawObject chooses three panels for
 * the landscape format and two otherwise. For each panel it shifts the transform and calls four
 * helpers: thin horizontal and vertical lines first, then thick lines at every distanceFat step.
 * The thin-line helpers skip the steps that thick lines cover. The helpers read the graphics
 * context and colour mode that drawObject stores in fields, so they depend on it running first.
 * Grid values are in diagram units and are multiplied by per-panel factors xOff and yOff.
 */
package de.lorberex.rfs.rpe.viewer.component;

import de.lorberex.rfs.rpe.viewer.ViewerFrame;
import de.lorberex.rfs.rpe.viewer.data.Antenna;
import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.print.PageFormat;

public class CoordinateSystem implements RpeComponent {
	
	/**
	 * Set on each drawObject call and read by the helpers instead of being passed; a helper called
	 * before drawObject would find g null.
	 */
	int colored;
	Graphics2D g;
	Antenna antenna;

	public CoordinateSystem() {
	}
	
	/**
	 * Draws nothing when ViewerFrame.antenna is null. The landscape format gives three panels
	 * (left, middle, right); any other format gives two. The translated transform is left set on
	 * g2D afterwards.
	 */
	public void drawObject(Graphics2D g2D, int colored) { 
		this.colored = colored;
		this.g = g2D;
		// getTransform returns a copy, so concatenating changes nothing until setTransform. Each
		// concatenate adds to the earlier shift, so the landscape panels end up at -325.95, 0 and
		// +325.95.
		AffineTransform transformation = g2D.getTransform();
		if (ViewerFrame.antenna != null) {
			antenna = ViewerFrame.antenna;
			int typ = antenna.getFormat();
			if (typ == PageFormat.LANDSCAPE) {
				transformation.concatenate(AffineTransform.getTranslateInstance(-325.95,0));
				g2D.setTransform(transformation);
				 
				//linkes Gitter
				drawHorizontal(-180, -15, -80, 0, 1, 10, .847, 4.52, -14.25);
			    drawVertical(-180, -20, 5, 20, -80, 0, .847, 4.52, -14.25);
				drawHorizontalFat(-180, -15, -80, 0, 10, .847, 4.52, -14.25);	 		
				drawVerticalFat(-180, -20, 20, -80, 0, .847, 4.52, -14.25);  		
	
				
				//mittleres Gitter
				transformation.concatenate(AffineTransform.getTranslateInstance(325.95,0));
				g2D.setTransform(transformation);
				// The middle panel uses xOff 26.25 against 4.52 for the outer panels: its 30 units
				// span 787.5, while the 165 units of an outer horizontal span take 745.8.
				drawHorizontal(-15, 15, -80, 0, 1, 10, .847, 26.25, -14.25);
			    drawVertical(-15, 15, .5, 5, -80, 0, .847, 26.25, -14.25);
				drawHorizontalFat(-15, 15, -80, 0, 10, .847, 26.25, -14.25);	  		
				drawVerticalFat(-15, 15, 5, -80, 0, .847, 26.25, -14.25);
				
				//rechtes Gitter
				transformation.concatenate(AffineTransform.getTranslateInstance(325.95,0));
				g2D.setTransform(transformation);
				drawHorizontal(15, 180, -80, 0, 1, 10, .847, 4.52, -14.25);
			    drawVertical(20, 180, 5, 20, -80, 0, .847, 4.52, -14.25);
				drawHorizontalFat(15, 180, -80, 0, 10, .847, 4.52, -14.25);	 		
				drawVerticalFat(20, 180, 20, -80, 0, .847, 4.52, -14.25);
			}
			else {
				// A zero shift leaves the transform unchanged. Portrait's left panel, 0..15 at
				// xOff 33.4, spans 501; the right panel, shifted by 416.25, spans 165 × 5.65 =
				// 932.25.
				transformation.concatenate(AffineTransform.getTranslateInstance(0,0));
				g2D.setTransform(transformation);
				// |  linkes Gitter
				drawHorizontal(0, 15, -80, 0, 1, 10, .847, 33.4, -19);
			    drawVertical(0, 15, .5, 5, -80, 0, .847, 33.4, -19);
				drawHorizontalFat(0, 15, -80, 0, 10, .847, 33.4, -19);	  		
				drawVerticalFat(0, 15, 5, -80, 0, .847, 33.4, -19);
		
				// |  rechtes Gitter
				transformation.concatenate(AffineTransform.getTranslateInstance(416.25,0));
				g2D.setTransform(transformation);
				drawHorizontal(15, 180, -80, 0, 1, 10, .847, 5.65, -19);
			    drawVertical(20, 180, 5, 20, -80, 0, .847, 5.65, -19);
				drawHorizontalFat(15, 180, -80, 0, 10, .847, 5.65, -19);	 		
				drawVerticalFat(20, 180, 20, -80, 0, .847, 5.65, -19);
			}
		}	
	}
	
    private void drawHorizontal(double xStart, double xAbschluss, double yStart, double yEnd, double distance, double distanceFat, double strokeWidth, double xOff, double yOff) {
    	g.setStroke(new BasicStroke(RpeConstants.STROKE_WIDTH));	             
    	// Farbe
    	if (colored == RpeComponent.COLORED)
			g.setColor(RpeConstants.LIGHTBLUE);
		else g.setColor(RpeConstants.LIGHTGRAY);	
    		
		// The offset i runs from 0 while yStart + i stays at or below yEnd. For -80..0 with step 1
		// that is i = 0..80, 81 positions.
		for (double i = 0; i+yStart <= yEnd; i=i+distance) {
			// Multiples of distanceFat are left to drawHorizontalFat; in the -80..0 example this
			// drops 0, 10, …, 80 and draws 72 thin lines.
			if (i % distanceFat != 0) {
	    		// yOff is negative, so larger values move up the screen; -80 × -14.25 = 1140 lies
	    		// below 0.
	    		Line2D linie = new Line2D.Double(xStart*xOff, (yStart+i)*yOff, xAbschluss*xOff, (yStart+i)*yOff);
	    		g.draw(linie);
			}
    	}
    }
    
    /**
     * The vertical counterpart of drawHorizontal: thin lines every distance units from xStart to
     * xAbschluss, each running from yStart to yEnd.
     */
    private void drawVertical(double xStart, double xAbschluss, double distance, double distanceFat, double yStart, double yEnd, double strokeWidth, double xOff, double yOff) {
    	g.setStroke(new BasicStroke(RpeConstants.STROKE_WIDTH));	     
    	// Farbe
    	if (colored == RpeComponent.COLORED)
			g.setColor(RpeConstants.LIGHTBLUE);
		else g.setColor(RpeConstants.LIGHTGRAY);
    	
		for (double i = 0; i+xStart <= xAbschluss; i=i+distance) {
			// With the middle grid's step .5 and distanceFat 5, i takes 0, .5, …, 30. These halves
			// are exact in binary, so the remainder test hits 0, 5, …, 30, which are the x values
			// -15..15 that drawVerticalFat draws.
			if (i % distanceFat != 0) {
	    		Line2D linie = new Line2D.Double((xStart+i)*xOff, yStart*yOff, (xStart+i)*xOff, yEnd*yOff);
	    		g.draw(linie); 
			}
    	}
    }


    private void drawHorizontalFat(double xStart, double xAbschluss, double yStart, double yEnd, double distanceFat, double strokeWidth, double xOff, double yOff) {
       	g.setStroke(new BasicStroke(1.694f));
		// Horizontal thick lines are dark in both colour modes.
		g.setColor(RpeConstants.DARK);
		for (double i = yStart; i <= yEnd; i=i+distanceFat) {
			Line2D linie = new Line2D.Double(xStart*xOff, i*yOff, xAbschluss*xOff, i*yOff);
			g.draw(linie);
		}
    }
    
    private void drawVerticalFat(double xStart, double xAbschluss, double distanceFat, double yStart, double yEnd, double strokeWidth, double xOff, double yOff) {
       	// Farbe der dicken Linien
    	g.setStroke(new BasicStroke(1.694f));	             
       	// Unlike the horizontal thick lines, vertical ones turn light gray in grayscale mode.
       	if (colored == RpeComponent.COLORED)
       		g.setColor(RpeConstants.DARK);
       	else g.setColor(RpeConstants.LIGHTGRAY);
       	
    	for (double i = xStart; i <= xAbschluss; i=i+distanceFat) {
			Line2D linie = new Line2D.Double(i*xOff, yStart*yOff, i*xOff, yEnd*yOff);
			g.draw(linie);
		}
    }  
}
