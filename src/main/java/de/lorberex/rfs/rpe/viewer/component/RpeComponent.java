/*
 * Drawable viewer parts paint onto a Graphics2D in colour or grayscale.
 */
package de.lorberex.rfs.rpe.viewer.component;

import java.awt.Graphics2D;

public interface RpeComponent {
	
	public static final int GRAYSCALE = 0;
	public static final int COLORED = 1;
	
	public void drawObject(Graphics2D g, int colored);

}
