/*
 * Draws the logo image, loaded as a resource next to ViewerFrame, onto a Graphics2D. Its top-left
 * corner goes at the centre of the area set by setWidth and setHeight, scaled 50 times in both
 * axes, so both sizes must be set before drawObject.
 */
package de.lorberex.rfs.rpe.viewer.component;

import de.lorberex.rfs.rpe.viewer.ViewerFrame;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;

public class Banner implements RpeComponent {
	Color colorTitelBackground = Color.red;
	Color colorTypBackground = Color.black;
	Font font = new Font("Arial", Font.BOLD, 6);
	Graphics2D g;
	double height;
	double width;

	public void setHeight(double height) {
		this.height = height;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	/**
	 * The colored argument is not read here.
	 */
	public void drawObject(Graphics2D g, int colored) {
		this.g = g;

		// Logo
		g.setColor(colorTitelBackground);
		ImageIcon image = new ImageIcon(ViewerFrame.class.getResource("rfs-logo.png"));
		AffineTransform transform = new AffineTransform();
		transform.concatenate(AffineTransform.getTranslateInstance(width * 0.5f,
				height * 0.5f));
		transform.concatenate(AffineTransform.getScaleInstance(50, 50));
		g.drawImage(image.getImage(), transform, null);
	}

	/**
	 * Works like the spec sheet's box helper, except that width and height are fractions of the
	 * banner size: in a banner 400 wide, width 0.25 gives a 100-wide box. Text is centred
	 * vertically in the box and inset 1.
	 */
	private void drawString(String text, float posX, float posY, float width,
			float height, Font font, Color backColor, Color fontColor) {
		float widthRect = (float) this.width * width;
		float heightRect = (float) this.height * height;

		Rectangle2D rect = new Rectangle2D.Float(posX, posY, widthRect,
				heightRect);
		g.setColor(backColor);
		g.fill(rect);

		g.setFont(font);
		LineMetrics metrics = font.getLineMetrics(text, g.getFontRenderContext());
		posY += (heightRect - metrics.getHeight()) * 0.5f + metrics.getAscent();

		g.setColor(fontColor);
		g.drawString(text, posX + 1, posY);
	}
}
