/*
 * Renders the full specification page for the antenna held in ViewerFrame.antenna onto a
 * Graphics2D. drawObject first places the header, parameter table and optional legend components.
 * It then draws frames, axis labels, the coordinate grid, curves and arrows, each under its own
 * translation from a saved base transform. The private helpers read the shared fields g and
 * antenna, which drawObject sets first, so they only work during or after that call. Curves are
 * drawn in pieces with different x scales, but each shared boundary degree lands on the same page
 * x, so the pieces join into one line.
 */
package de.lorberex.rfs.rpe.viewer.component;

import de.lorberex.rfs.rpe.viewer.ViewerFrame;
import de.lorberex.rfs.rpe.viewer.data.Antenna;
import de.lorberex.rfs.rpe.viewer.data.DegreeValue;
import de.lorberex.rfs.rpe.viewer.util.RpeConstants;
import de.lorberex.rfs.rpe.viewer.util.Utility;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.util.Iterator;

/**
 * Draws the antenna specification sheet: header, parameters, the optional legend, axes and the
 * measured curves. The landscape format uses a wide layout with a compressed scale on both sides
 * of an expanded ±15° centre; any other format uses a tall layout covering 0° to 180° only.
 */
public class Antennenspezifikationen implements RpeComponent {
	float width;
	float height;

	Font font = new Font("Arial", Font.PLAIN, 11);

	Color colorBackground = Color.BLACK;
	Color colorForeground = Color.WHITE;

	/**
	 * Hairline width applied before the frame rectangles and before the arrows are stroked.
	 */
	private static final float STROKE_WIDTH = .847f;
	private static final Color LIGHTBLUE = new Color(180, 180, 180);

	/**
	 * Alignment flags: ALIGN_RIGHT makes drawAxesY end each label at the origin, and ALIGN_LEFT
	 * starts it there; ALIGN_LEFT is also passed on to Utility.drawString.
	 */
	private static final int ALIGN_RIGHT = 1;
	private static final int ALIGN_LEFT = 0;

	/**
	 * Target of the private helpers; drawObject sets it on every call before any helper runs.
	 */
	Graphics2D g;
	/**
	 * Snapshot of ViewerFrame.antenna taken by drawObject; drawCurve, drawPolygon and the axis
	 * helpers read its data and page format from here.
	 */
	Antenna antenna;

	/**
	 * Reports whether the shared ViewerFrame.antenna is present, the same test drawObject applies
	 * before drawing anything.
	 */
	public boolean isInitialized() {
		if (ViewerFrame.antenna != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Draws nothing when no antenna is loaded. Positions in each layout are offsets from the base
	 * transform saved as transOld, which is re-installed after every piece so offsets never
	 * accumulate. getTransform returns a copy, so later changes to trans leave transOld intact.
	 * The colored flag is only passed on to the sub-components.
	 */
	public void drawObject(Graphics2D g, int colored) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		this.g = g;

		if (ViewerFrame.antenna != null) {
			antenna = ViewerFrame.antenna;
			// Landscape: a wide 2610 by 1730 frame, with the curve split into four pieces around a
			// centre at x 1275.
			if (antenna.getFormat() == PageFormat.LANDSCAPE) {
				AffineTransform trans = g.getTransform();
				trans.concatenate(AffineTransform.getTranslateInstance(180,
						100));
				g.setTransform(trans);

				AffineTransform transOld = g.getTransform();

				AntennenHeader header = new AntennenHeader(antenna);
				header.drawObject(g, colored);

				// trans still holds the header offset, so the parameter table lands at (135.45,
				// 300) relative to transOld.
				trans.concatenate(AffineTransform.getTranslateInstance(135.45,
						300));
				g.setTransform(trans);

				AntennenParameter parameter = new AntennenParameter();
				parameter.setAntenna(antenna);
				parameter.drawObject(g, colored);
				g.setTransform(transOld);

				trans = g.getTransform();
				trans.concatenate(AffineTransform.getTranslateInstance(1330,
						300));
				g.setTransform(trans);

				// The legend is drawn only for preliminary sheets.
				if (antenna.getPreliminary()) {
					AntennenLegende legende = new AntennenLegende(antenna);
					legende.drawObject(g, colored);
				}

				g.setTransform(transOld);

				// draw back
				g.setStroke(new BasicStroke(STROKE_WIDTH));
				Rectangle2D rect = new Rectangle2D.Double();
				rect.setRect(0, 160, 2610, 1730);
				g.setColor(colorBackground);
				g.draw(rect);

				// Antenna Type
				rect.setRect(0, 160, 350, 60);
				g.setColor(colorBackground);
				g.draw(rect);
				g.setFont(new Font("Arial", Font.BOLD, 30));
				g.setColor(Color.BLACK);
				Utility.drawString(g, "(Azimuth Diagram.)", 20, 160, 350, 60,
						ALIGN_LEFT, Utility.CENTER);

				// Manufacturer id
				g.setFont(new Font("Arial", Font.PLAIN, 30));
				Utility.drawString(g, antenna.getManufacturerId(), 2450, 160,
						300, 60, ALIGN_LEFT, Utility.CENTER);

				g.setFont(new Font("Arial", Font.PLAIN, 20));

				// Two dB scales flank the grid, right-aligned at x 130 and left-aligned at x 2430.
				// Both start at y 580, where the grid's 0 dB line sits.
				g.translate(130, 580);
				drawAxesY(ALIGN_RIGHT);
				g.setTransform(transOld);

				g.translate(2430, 580);
				drawAxesY(ALIGN_LEFT);
				g.setTransform(transOld);

				// Outer degree labels are measured from 949.05, the left piece's origin; drawAxesX
				// adds 651.9 for the positive side, which lands on 1600.95, the right piece's
				// origin.
				g.translate(949.05, 1750);
				drawAxesX();
				g.setTransform(transOld);

				g.translate(1275, 1750);
				drawInnerAxesX();
				g.setTransform(transOld);

				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(1275,
						580));
				g.setTransform(trans);

				// draw coordinate system
				CoordinateSystem system = new CoordinateSystem();
				system.drawObject(g, colored);

				g.setTransform(transOld);

				// Links
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(949.05,
						580));
				g.setTransform(trans);

				// Left piece, -180° to -15° at 4.52 per degree: -15° maps to 949.05 - 67.8 =
				// 881.25, the same page x as -15° in the expanded middle piece (1275 - 15 ×
				// 26.25).
				drawCurve(-180.0, -15.0, 4.52, -14.25f, 3.388f);

				// Middle
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(1275,
						580));
				g.setTransform(trans);

				// Expanded middle at 26.25 per degree from the centre at 1275; both middle pieces
				// include 0°, so they meet there.
				drawCurve(-15.0, 0.0, 26.25f, -14.25f, 3.388f);

				// right part crosscurve
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(1275,
						580));
				g.setTransform(trans);

				drawCurve(0.0, 15.0, 26.25f, -14.25f, 3.388f);

				// Right
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(1600.95,
						580));
				g.setTransform(trans);

				// Right piece from its own origin 1600.95: 15° gives 1600.95 + 67.8 = 1668.75,
				// matching 1275 + 393.75 from the middle piece.
				drawCurve(15.0, 180.0, 4.52, -14.25f, 3.388f);

				// Y- Achse Draw Arrows + description
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(0, 580));
				g.setTransform(trans);

				// Scale change + Copolar Description
				g.setColor(Color.BLACK);
				g.setFont(new Font("Arial", Font.BOLD, 24));

				// Top Descriptions
				String value = "Scale Change";
				// The Scale Change labels sit just outside the expanded band (about 881 to 1669):
				// one right-aligned to 870, one starting at 1680.
				g.drawString(value, 870 - (float) getStringWidth(value, g), 40);
				g.drawString(value, 1680, 40);

				value = "Copolar";
				g.drawString(value, 2390 - (float) getStringWidth(value, g), 40);

				value = "CrossPolar";
				// Centred on 1275, the middle of the expanded band.
				g.drawString(value, 1275 - (float) getStringWidth(value, g)
						/ 2f, 800);

				value = "Expanded Scale";
				g.drawString(value, 1275 - (float) getStringWidth(value, g)
						/ 2f, 890);

				// after the descriptions
				// draw Arrows
				g.setStroke(new BasicStroke(STROKE_WIDTH));
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(70, 780));
				g.setTransform(trans);

				// Downward dB arrows beside each scale, 500 long with a 20-wide head.
				drawArrow(g, "dB", 500.0f, 20.0, 2.0f, ALIGN_RIGHT);

				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(2510,
						780));
				g.setTransform(trans);

				drawArrow(g, "dB", 500.0f, 20.0, 2.0f, ALIGN_RIGHT);

				// X- Achse Draw Arrows + description
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(860,
						1810));
				g.setTransform(trans);

				// Arrow under left diagram
				drawArrowHorizontal(g, "Degrees", 830.0f, 20.0, 2.0f,
						ALIGN_RIGHT);

				// Bottom arrow
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(1275,
						1560));
				g.setTransform(trans);

				// Two arrows from the centre, the second mirrored: tips at ±393, close to the
				// ±393.75 edges of the expanded band.
				drawDoubleArrow(393, 20.0);
				drawDoubleArrow(393, 20.0, -1);
			} else {
				AffineTransform trans = g.getTransform();
				trans.concatenate(AffineTransform.getTranslateInstance(150, 200));
				g.setTransform(trans);

				AffineTransform transOld = g.getTransform();

				AntennenHeader header = new AntennenHeader(antenna);
				header.drawObject(g, colored);

				trans.concatenate(AffineTransform.getTranslateInstance(100, 270));
				g.setTransform(trans);

				AntennenParameter parameter = new AntennenParameter();
				parameter.setAntenna(antenna);
				parameter.drawObject(g, colored);
				g.setTransform(transOld);

				trans = g.getTransform();
				trans.concatenate(AffineTransform.getTranslateInstance(930, 370));
				g.setTransform(trans);

				if (antenna.getPreliminary()) {
					AntennenLegende legende = new AntennenLegende(antenna);
					legende.drawObject(g, colored);
				}

				g.setTransform(transOld);

				// draw back
				g.setStroke(new BasicStroke(STROKE_WIDTH));
				Rectangle2D rect = new Rectangle2D.Double();
				rect.setRect(0, 160, 1800, 2410);
				g.setColor(colorBackground);
				g.draw(rect);

				// Antenna Type
				rect.setRect(0, 160, 350, 60);
				g.setColor(colorBackground);
				g.draw(rect);
				g.setFont(new Font("Arial", Font.BOLD, 30));
				g.setColor(Color.BLACK);
				Utility.drawString(g, "(Azimuth Diagram.)", 20, 160, 350, 60,
						ALIGN_LEFT, Utility.CENTER);

				// Manufacturer id
				g.setFont(new Font("Arial", Font.PLAIN, 30));
				Utility.drawString(g, antenna.getManufacturerId(), 1550, 160,
						300, 60, ALIGN_LEFT, Utility.CENTER);

				g.setFont(new Font("Arial", Font.PLAIN, 20));

				g.translate(140, 790);
				drawAxesY(ALIGN_RIGHT);
				g.setTransform(transOld);

				g.translate(1595, 790);
				drawAxesY(ALIGN_LEFT);
				g.setTransform(transOld);

				// Outer labels start from 566.25, the origin of the 15° to 180° piece, and use its
				// 5.65 per degree.
				g.translate(566.25, 2335);
				drawAxesX();
				g.setTransform(transOld);

				// Expanded 0° to 15° labels start at 150, the grid origin.
				g.translate(150, 2335);
				drawInnerAxesX();
				g.setTransform(transOld);

				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(150, 790));
				g.setTransform(trans);

				// draw coordinate system
				CoordinateSystem system = new CoordinateSystem();
				system.drawObject(g, colored);

				g.setTransform(transOld);

				// Draw both diagrams
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(150, 790));
				g.setTransform(trans);
				
				// Draw copolar curve
				drawCurve(0.0, 15.0, 33.4, -19f, 3.388f);

				// right part crosscurve
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(566.25, 790));
				g.setTransform(trans);

				// draw crosscurve
				drawCurve(15.0, 180.0, 5.65, -19f, 3.388f);

				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(150, 790));
				g.setTransform(trans);

				// Scale change + Copolar Description
				g.setColor(Color.BLACK);
				g.setFont(new Font("Arial", Font.BOLD, 24));

				// Top Descriptions
				String value = "Scale Change";
				g.drawString(value, 520, 40);

				value = "Copolar";
				// Right-aligned so the text ends at x 1395.
				g.drawString(value, 1395 - (float) getStringWidth(value, g), 40);

				value = "CrossPolar";
				g.drawString(value, 150 - (float) (getStringWidth(value, g)),
						1200);

				value = "Expanded Scale";
				g.drawString(value, 330 - (float) (getStringWidth(value, g)),
						1360);

				// after the descriptions
				// draw Arrows
				g.setStroke(new BasicStroke(STROKE_WIDTH));
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(70, 1220));
				g.setTransform(trans);

				// Vertical arrow - values
				drawArrow(g, "dB", 500.0f, 20.0, 2.0f, ALIGN_RIGHT);

				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform
						.getTranslateInstance(1665, 1220));
				g.setTransform(trans);

				drawArrow(g, "dB", 500.0f, 20.0, 2.0f, ALIGN_RIGHT);

				// Horizontal
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(500, 2390));
				g.setTransform(trans);

				// Arrow under left diagram
				drawArrowHorizontal(g, "Degrees", 700.0f, 20.0, 2.0f,
						ALIGN_RIGHT);

				// Bottom arrow
				trans = new AffineTransform(transOld);
				trans.concatenate(AffineTransform.getTranslateInstance(400.5, 2210));
				g.setTransform(trans);

				// Arrows start at 400.5. The 250.5 tip reaches 651 (the 15° join), and the
				// mirrored one reaches 150 (the 0° origin).
				drawDoubleArrow(250.5, 20.0);
				drawDoubleArrow(250.5, 20.0, -1);
			}
		}
	}

	/**
	 * Draws a downward arrow below a label, with the shaft starting distance below the label's
	 * ascent. The head is an equilateral triangle of height arrowWidth × √3/2, which is 17.32 for
	 * a width of 20. With width 500 and distance 2, the head base sits at 484.68 and the tip at
	 * 502. The literal "dB" is drawn centred on x 0 with baseline 0, using value's width, and g
	 * keeps Arial 20 plain afterwards.
	 */
	private void drawArrow(Graphics2D g, String value, float width,
			double arrowWidth, float distance, int alignment) {
		double arrowHeight = Math.sqrt(Math.pow(arrowWidth, 2)
				- Math.pow(arrowWidth / 2f, 2));

		double posX = 0;
		double posY = getStringBounds(value, g).getHeight();

		width += distance + (float) posX - (float) arrowHeight;

		GeneralPath gp = new GeneralPath();
		gp.moveTo((float) posX, (float) posY + distance);
		gp.lineTo((float) posX, width);
		gp.lineTo((float) posX + (float) arrowWidth / 2f, width);
		gp.lineTo((float) posX, width + (float) arrowHeight);
		gp.lineTo((float) posX - (float) arrowWidth / 2f, width);
		gp.lineTo((float) posX, width);

		g.draw(gp);

		// value
		g.setFont(new Font("Arial", Font.PLAIN, 20));
		g.drawString("dB", -(float) (getStringBounds(value, g).getWidth())
				/ 2f, 0);
	}

	/**
	 * Scales x by direction before drawing (-1 points the arrow left). The scale is not undone on
	 * return.
	 */
	private void drawDoubleArrow(double width, double arrowWidth, int direction) {
		AffineTransform trans = g.getTransform();
		trans.concatenate(AffineTransform.getScaleInstance(direction, 1));
		g.setTransform(trans);

		drawDoubleArrow(width, arrowWidth);
	}

	/**
	 * Draws a horizontal arrow from the origin whose tip lands exactly at x = width. The shaft is
	 * shortened by the equilateral head height, e.g. 393 - 17.32 = 375.68 for a 20-wide head.
	 */
	private void drawDoubleArrow(double width, double arrowWidth) {
		double arrowHeight = Math.sqrt(Math.pow(arrowWidth, 2)
				- Math.pow(arrowWidth / 2f, 2));

		double posX = 0;
		double posY = 0;
		width -= (float) arrowHeight;

		GeneralPath gp = new GeneralPath();
		gp.moveTo((float) posX, (float) posY);
		gp.lineTo((float) posX + (float) width, (float) posY);
		gp.lineTo((float) posX + (float) width, (float) posY
				+ (float) arrowWidth / 2f);
		gp.lineTo((float) posX + (float) width + (float) arrowHeight,
				(float) posY);
		gp.lineTo((float) posX + (float) width, (float) posY
				- (float) arrowWidth / 2f);
		gp.lineTo((float) posX + (float) width, (float) posY);

		g.draw(gp);
	}

	/**
	 * Horizontal counterpart of drawArrow. The literal "Degrees" is drawn at x 0 with baseline at
	 * half the ascent, which centres it on the line. The shaft starts at twice value's width plus
	 * distance, and the tip lands at width + distance, so 830 with distance 2 puts it at 832.
	 */
	private void drawArrowHorizontal(Graphics2D g, String value, float width,
			double arrowWidth, float distance, int alignment) {
		double arrowHeight = Math.sqrt(Math.pow(arrowWidth, 2)
				- Math.pow(arrowWidth / 2f, 2));

		double posX = getStringBounds(value, g).getWidth();
		double posY = 0;

		width += distance + (float) posY - (float) arrowHeight;

		GeneralPath gp = new GeneralPath();
		gp.moveTo(
				(float) posX + distance + (float) getStringWidth(value, g),
				(float) posY);
		gp.lineTo(width, (float) posY);
		gp.lineTo(width, (float) posY + (float) arrowWidth / 2f);
		gp.lineTo(width + (float) arrowHeight, (float) posY);
		gp.lineTo(width, (float) posY - (float) arrowWidth / 2f);
		gp.lineTo(width, (float) posY);

		g.draw(gp);

		// value
		g.setFont(new Font("Arial", Font.PLAIN, 20));
		g.drawString("Degrees", 0, (float) getStringBounds(value, g).getHeight()
				/ 2f);
	}

	private double getStringWidth(String value, Graphics2D g2) {
		return getStringBounds(value, g2).getWidth();
	}

	/**
	 * Returns a box at (0, 0) whose height is the font ascent only, without descent, so callers
	 * centre on the visible glyph height. It is measured with g2's current font.
	 */
	private Rectangle2D getStringBounds(String value, Graphics2D g2) {
		double width = g2.getFontMetrics().getStringBounds(value, g2)
				.getWidth();
		double height = g2.getFontMetrics().getLineMetrics(value, g2)
				.getAscent();

		Rectangle2D bounds = new Rectangle2D.Double(0, 0, width, height);

		return bounds;
	}

	/**
	 * Draws every series within the degree window: HH and HV with H_LINE, VV and VH with V_LINE,
	 * all in DARK. Depending on RpeConstants.VERGLEICHSANZAHL, the get1 set follows in RED and
	 * then the get2 set in GREEN. The last colour and stroke stay set on g.
	 */
	private void drawCurve(double startValue, double endValue, double scaleX,
			double scaleY, double strokeWidth) {
		// HH/HV
		g.setColor(RpeConstants.DARK);
		g.setStroke(RpeConstants.H_LINE);

		Iterator iterator = antenna.get("HH");
		drawPolygon(iterator, startValue, endValue, scaleX, scaleY);
		iterator = antenna.get("HV");
		drawPolygon(iterator, startValue, endValue, scaleX, scaleY);

		// VV/VH
		g.setStroke(RpeConstants.V_LINE);
		iterator = antenna.get("VV");
		drawPolygon(iterator, startValue, endValue, scaleX, scaleY);
		iterator = antenna.get("VH");
		drawPolygon(iterator, startValue, endValue, scaleX, scaleY);

		// Vergleichskurven

		// first Curve
		if (RpeConstants.VERGLEICHSANZAHL >= 1) {
			g.setColor(RpeConstants.RED);
			g.setStroke(RpeConstants.H_LINE);
			iterator = antenna.get1("HH");
			drawPolygon(iterator, startValue, endValue, scaleX, scaleY);
			iterator = antenna.get1("HV");
			drawPolygon(iterator, startValue, endValue, scaleX, scaleY);

			g.setStroke(RpeConstants.V_LINE);
			iterator = antenna.get1("VV");
			drawPolygon(iterator, startValue, endValue, scaleX, scaleY);
			iterator = antenna.get1("VH");
			drawPolygon(iterator, startValue, endValue, scaleX, scaleY);
		}
		// second Curve
		if (RpeConstants.VERGLEICHSANZAHL >= 2) {

			g.setColor(RpeConstants.GREEN);
			g.setStroke(RpeConstants.H_LINE);
			iterator = antenna.get2("HH");
			drawPolygon(iterator, startValue, endValue, scaleX, scaleY);
			iterator = antenna.get2("HV");
			drawPolygon(iterator, startValue, endValue, scaleX, scaleY);

			g.setStroke(RpeConstants.V_LINE);
			iterator = antenna.get2("VV");
			drawPolygon(iterator, startValue, endValue, scaleX, scaleY);
			iterator = antenna.get2("VH");
			drawPolygon(iterator, startValue, endValue, scaleX, scaleY);
		}
	}

	/**
	 * Writes nine dB labels from 0 down to -80 in steps of 10. y is the value times -14.25
	 * (landscape) or -19 (portrait), the same factor drawCurve gets as scaleY, so -80 sits at 1140
	 * or 1520. Half the ascent is added to centre each label on its grid line.
	 */
	private void drawAxesY(int align) {
		for (int i = 0; i >= -80; i -= 10) {
			String value = String.valueOf(i);
			double width = 0;
			if (align == ALIGN_RIGHT) {
				Rectangle2D bounds = g.getFontMetrics()
						.getStringBounds(value, g);
				width = bounds.getWidth() * -1;
			} else {
				width = 0;
			}

			LineMetrics metrics = g.getFontMetrics().getLineMetrics(value, g);

			// Format yValue = scale*-1
			if (antenna.getFormat() == PageFormat.LANDSCAPE) {
				g.drawString(value, (float) width,
						(float) i * -14.25f + metrics.getAscent() / 2f);
			} else {
				g.drawString(value, (float) width, (float) i * -19f
						+ metrics.getAscent() / 2f);
			}
		}
	}

	/**
	 * Writes labels 20 to 180 in steps of 20. Landscape writes each value twice: negative at -4.52
	 * per degree, and positive at +4.52 per degree shifted by 651.9. So 180 lands at 813.6 + 651.9
	 * = 1465.5, which is 2414.55 on the page, where the right piece puts 180°. Each label is
	 * centred on its position.
	 */
	private void drawAxesX() {
		for (int i = 20; i <= 180; i += 20) {
			if (antenna.getFormat() == PageFormat.LANDSCAPE) {
				String value = String.valueOf(i);
				String negativeValue = String.valueOf(i * -1);

				Rectangle2D bounds = g.getFontMetrics()
						.getStringBounds(value, g);
				Rectangle2D negativeBounds = g.getFontMetrics().getStringBounds(
						negativeValue, g);

				g.drawString(negativeValue, (float) i * -4.52f
						- (float) negativeBounds.getWidth() / 2f, 0);
				g.drawString(value, (float) i * 4.52f + 651.89996f
						- (float) bounds.getWidth() / 2f, 0);
			} else {
				String value = String.valueOf(i);
				Rectangle2D bounds = g.getFontMetrics()
						.getStringBounds(value, g);
				float width = (float) (bounds.getWidth()) / 2f;

				g.drawString(value, (float) i * 5.65f - width, 0);
			}
		}
	}

	/**
	 * Labels for the expanded band. Landscape runs -15 to 15 at 26.25 per degree: -15 starts and
	 * 15 ends at its tick so both stay inside the band, and the rest are centred. Portrait runs 0
	 * to 15 at 33.4 per degree, all centred.
	 */
	private void drawInnerAxesX() {
		if (antenna.getFormat() == PageFormat.LANDSCAPE) {
			for (int i = -15; i <= 15; i += 5) {
				String value = String.valueOf(i);
				Rectangle2D bounds = g.getFontMetrics()
						.getStringBounds(value, g);
				float width = 0;

				if (i == 15 || i == -15) {
					if (i == 15) {
						width = (float) bounds.getWidth();
					} else {
						width = 0;
					}
				} else {
					width = (float) (bounds.getWidth()) / 2f;
				}

				g.drawString(value, (float) i * 26.25f - width, 0);
			}
		} else {
			for (int i = 0; i <= 15; i += 5) {
				String value = String.valueOf(i);
				Rectangle2D bounds = g.getFontMetrics()
						.getStringBounds(value, g);
				float width = (float) (bounds.getWidth()) / 2f;

				g.drawString(value, (float) i * 33.4f - width, 0);
			}
		}
	}

	/**
	 * Joins, in iterator order, the points whose degree lies in [startValue, endValue], with both
	 * ends included, using x = degree × scaleX and y = value × scaleY. With scaleY -14.25, -20 dB
	 * becomes y 285, below the 0 dB line. Including both ends lets neighbouring pieces share their
	 * boundary point. If no point falls in the window, the path stays empty and nothing shows.
	 */
	private void drawPolygon(Iterator iterator, double startValue,
			double endValue, double scaleX, double scaleY) {
		boolean firstValue = true;

		GeneralPath path = new GeneralPath();
		while (iterator.hasNext()) {
			DegreeValue degreeValue = (DegreeValue) iterator.next();

			if (degreeValue.getDegree() >= startValue
					&& degreeValue.getDegree() <= endValue) {

				// The first in-range point opens the path; the lineTo below also runs for it.
				if (firstValue) {
					path.moveTo((float) degreeValue.getDegree()
							* (float) scaleX, (float) (degreeValue.getValue() * (float) scaleY));
					firstValue = false;
				}
				path.lineTo((float) degreeValue.getDegree() * (float) scaleX,
						(float) (degreeValue.getValue() * (float) scaleY));
			}

		}

		g.draw(path);
	}

	/**
	 * Fills the posX, posY, width, height box in backColor, then writes the text vertically
	 * centred inside it via the overload below.
	 */
	private void drawString(String text, float posX, float posY, float width,
			float height, Font font, Color backColor, Color fontColor) {
		float widthRect = (float) this.width * width;
		float heightRect = (float) this.height * height;

		Rectangle2D rect = new Rectangle2D.Float(posX, posY, width, height);
		g.setColor(backColor);
		g.fill(rect);

		drawString(text, posX, posY, height, font, fontColor);
	}

	/**
	 * Centres one line vertically in a box of the given height. For example, height 60, line
	 * height 14 and ascent 11 give a baseline 23 + 11 = 34 below posY. Text is inset 10 to the
	 * right.
	 */
	private void drawString(String text, float posX, float posY,
			float height, Font font, Color fontColor) {
		g.setFont(font);
		LineMetrics metrics = font.getLineMetrics(text, g.getFontRenderContext());
		posY += (height - metrics.getHeight()) * 0.5f + metrics.getAscent();

		g.setColor(fontColor);
		g.drawString(text, posX + 10, posY);
	}
}
