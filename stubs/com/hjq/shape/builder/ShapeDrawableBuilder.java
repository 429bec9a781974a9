// Replaces ShapeDrawableBuilder of ShapeView (com.hjq.shape, not served): holds a view's solid colour (or
// gradient), stroke and corner radius, read from the layout attributes, and draws them as the view background.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.pulsemusicplayer.app.R;

public final class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;
    private Integer solidPressedColor;
    private Integer solidSelectedColor;
    private int[] solidGradientColors;
    private int strokeColor;
    private int[] strokeGradientColors;
    private int strokeWidth;
    private float radius;

    public ShapeDrawableBuilder(View view, TypedArray a) {
        this.view = view;
        // Gradient colours are never read from the layout here, only set in code; ShapeView also
        // takes them from attributes.
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        if (a.hasValue(R.styleable.ShapeView_shape_solidPressedColor)) {
            solidPressedColor = a.getColor(R.styleable.ShapeView_shape_solidPressedColor, 0);
        }
        if (a.hasValue(R.styleable.ShapeView_shape_solidSelectedColor)) {
            solidSelectedColor = a.getColor(R.styleable.ShapeView_shape_solidSelectedColor, 0);
        }
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
        radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f);
    }

    public int getSolidColor() { return solidColor; }
    public ShapeDrawableBuilder setSolidColor(int color) { solidColor = color; solidGradientColors = null; return this; }
    public Integer getSolidPressedColor() { return solidPressedColor; }
    public ShapeDrawableBuilder setSolidPressedColor(Integer color) { solidPressedColor = color; return this; }
    public Integer getSolidSelectedColor() { return solidSelectedColor; }
    public ShapeDrawableBuilder setSolidSelectedColor(Integer color) { solidSelectedColor = color; return this; }
    public int[] getSolidGradientColors() { return solidGradientColors; }
    public ShapeDrawableBuilder setSolidGradientColors(int... colors) { solidGradientColors = colors; return this; }
    public int getStrokeColor() { return strokeColor; }
    public ShapeDrawableBuilder setStrokeColor(int color) { strokeColor = color; strokeGradientColors = null; return this; }
    public int[] getStrokeGradientColors() { return strokeGradientColors; }
    public ShapeDrawableBuilder setStrokeGradientColors(int... colors) { strokeGradientColors = colors; return this; }
    public int getStrokeWidth() { return strokeWidth; }
    public ShapeDrawableBuilder setStrokeWidth(int width) { strokeWidth = width; return this; }
    public float getRadius() { return radius; }
    public ShapeDrawableBuilder setRadius(float r) { radius = r; return this; }

    // The names DownloadQualityActivity gives the stroke: its width, a fixed colour (null: none) and the gradient it is drawn in.
    public int getShapeStrokeWidths() { return strokeWidth; }
    public void setShapeStrokeWidths(int width) { strokeWidth = width; }
    public Integer getShapeStrokeColor() { return strokeColor == 0 ? null : strokeColor; }
    public void setShapeStrokeColor(Integer color) { strokeColor = color == null ? 0 : color; }
    public int[] getTextGradientColors() { return strokeGradientColors; }
    public void setTextGradientColors(int[] colors) { strokeGradientColors = colors == null || colors.length == 0 ? null : colors; }
    public void setTextGradientColors(int start, int center, int end) { strokeGradientColors = new int[]{start, center, end}; }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        if (solidGradientColors != null && solidGradientColors.length > 1) {
            // Always left to right, as no orientation is read; ShapeView lets a layout choose the
            // gradient direction.
            d.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            d.setColors(solidGradientColors);
        } else {
            d.setColor(solidGradientColors != null && solidGradientColors.length == 1 ? solidGradientColors[0] : color);
        }
        d.setCornerRadius(radius);
        if (strokeWidth > 0) {
            // A gradient stroke is drawn in its first colour.
            int sc = strokeGradientColors != null && strokeGradientColors.length > 0 ? strokeGradientColors[0] : strokeColor;
            d.setStroke(strokeWidth, sc);
        }
        return d;
    }

    public Drawable buildBackgroundDrawable() {
        if (solidPressedColor == null && solidSelectedColor == null) {
            return shape(solidColor);
        }
        StateListDrawable list = new StateListDrawable();
        if (solidPressedColor != null) {
            list.addState(new int[]{android.R.attr.state_pressed}, shape(solidPressedColor));
        }
        if (solidSelectedColor != null) {
            list.addState(new int[]{android.R.attr.state_selected}, shape(solidSelectedColor));
        }
        list.addState(new int[]{}, shape(solidColor));
        return list;
    }

    /** Draws the current solid, stroke and radius as the view's background. */
    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }
}
