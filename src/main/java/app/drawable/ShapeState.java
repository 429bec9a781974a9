/*
 * Holds the shared settings of a shape drawable as public mutable fields: geometry, stroke and
 * fill colors, gradient parameters, sizes and gravity. The copy constructor copies most fields so
 * that a new drawable can change independently of the original. updateOpaque derives the opaque
 * flag from the current fields, and it is the only code in this class that sets that flag apart
 * from the copy. Both newDrawable overloads wrap this instance in a ShapeDrawable.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

public final class ShapeState extends Drawable.ConstantState {

	public int[] strokeColors, fillColors;
	public float[] gradientOffsets;
	public int changingConfigurations, mode = 0, shape = 0, cornerType = 6, width = -1, height = -1, innerWidth = -1, innerHeight = -1, intrinsicWidth, intrinsicHeight, strokeColor, minimumWidth, minimumHeight, gravity = Gravity.CENTER;
	public float strokeWidth, strokeDashGap, radius, innerRadius, innerRadiusRatio, gradientCenterX = 0.5f, gradientCenterY = 0.5f, gradientRadius = 0.5f;
	public boolean hasSolid, hasStroke, opaque;
	public boolean dither, autoMirrored;
	public Rect bounds;
	public int solidColor;
	public int solidColorIndex = -1;
	public float[] radii;
	public int padding = 6;
	public float[] positions;
	public int[] colors;

	public ShapeState() {
	}

	public ShapeState(ShapeState orig) {

		changingConfigurations = orig.changingConfigurations;
		mode = orig.mode;
		shape = orig.shape;
		cornerType = orig.cornerType;

		// Arrays and bounds are cloned rather than shared, so editing the copy's colors, offsets,
		// radii or bounds leaves the original untouched.
		if (orig.strokeColors != null) {
			strokeColors = orig.strokeColors.clone();
		}
		if (orig.fillColors != null) {
			fillColors = orig.fillColors.clone();
		}
		if (orig.gradientOffsets != null) {
			gradientOffsets = orig.gradientOffsets.clone();
		}
		hasSolid = orig.hasSolid;
		hasStroke = orig.hasStroke;

		solidColor = orig.solidColor;
		solidColorIndex = orig.solidColorIndex;
		strokeColor = orig.strokeColor;
		strokeWidth = orig.strokeWidth;
		strokeDashGap = orig.strokeDashGap;
		radius = orig.radius;
		if (orig.radii != null) {
			radii = orig.radii.clone();
		}
		if (orig.bounds != null) {
			bounds = new Rect(orig.bounds);
		}
		width = orig.width;
		height = orig.height;
		innerRadius = orig.innerRadius;
		innerRadiusRatio = orig.innerRadiusRatio;
		innerWidth = orig.innerWidth;
		innerHeight = orig.innerHeight;
		gradientCenterX = orig.gradientCenterX;
		gradientCenterY = orig.gradientCenterY;
		gradientRadius = orig.gradientRadius;
		dither = orig.dither;
		autoMirrored = orig.autoMirrored;
		opaque = orig.opaque;
		minimumWidth = orig.minimumWidth;
		minimumHeight = orig.minimumHeight;
		intrinsicWidth = orig.intrinsicWidth;
		intrinsicHeight = orig.intrinsicHeight;
		gravity = orig.gravity;
	}

	/**
	 * The checks run in a fixed order and the first decisive one wins. A shape that is not a
	 * rectangle, rounded corners, or a positive minimumWidth each makes the state non-opaque
	 * before any color is examined.
	 */
	public final void updateOpaque() {
		if (shape != GradientDrawable.RECTANGLE) {
			opaque = false;
			return;
		}
		if ((radius > 0) || radii != null) {
			opaque = false;
			return;
		}
		if (minimumWidth > 0) {
			opaque = false;
			return;
		}

		if (solidColorIndex > 0 && isOpaqueColor(strokeColor) == false) {
			opaque = false;
			return;
		}

		// A solid fill decides the result on its own, so strokeColors, hasStroke and fillColors
		// are not consulted. For example, solidColor 0xFF202020 gives true and 0x80202020 gives
		// false.
		if (hasSolid) {
			opaque = isOpaqueColor(solidColor);
			return;
		}
		if (strokeColors != null) {
			for (int color : strokeColors) {
				if (isOpaqueColor(color) == false) {
					opaque = false;
					return;
				}
			}
		}
		if (hasStroke) {
			opaque = isOpaqueColor(strokeColor);
			return;
		}
		if (fillColors != null) {
			for (int color : fillColors) {
				if (isOpaqueColor(color) == false) {
					opaque = false;
					return;
				}
			}
		}
		// Reached only when neither hasSolid nor hasStroke is set and every color in both arrays
		// has full alpha. A null array counts as opaque.
		opaque = true;
	}

	@Override
	public final int getChangingConfigurations() {
		return changingConfigurations;
	}

	@Override
	public final Drawable newDrawable() {
		return new ShapeDrawable(this);
	}

	/**
	 * The Resources argument is ignored. Both overloads hand this same state object, not a copy,
	 * to the new drawable.
	 */
	@Override
	public final Drawable newDrawable(Resources res) {
		return new ShapeDrawable(this);
	}

	/**
	 * Reads the alpha byte. The mask is needed because the arithmetic shift sign-extends. For
	 * example, 0xFF112233 yields 0xff and true, while 0x80112233 yields 0x80 and false.
	 */
	public static boolean isOpaqueColor(int color) {
		return ((color >> 24) & 0xff) == 0xff;
	}

}
