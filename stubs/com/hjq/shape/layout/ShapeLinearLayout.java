// Replaces ShapeLinearLayout of ShapeView (com.hjq.shape, not served): a LinearLayout whose background is the solid colour, stroke
// and corner radius given by the shape_* layout attributes or set through getShapeDrawableBuilder().
package com.hjq.shape.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.pulsemusicplayer.app.R;

public class ShapeLinearLayout extends android.widget.LinearLayout {
    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Only these two constructors exist in this stub, while the library's ShapeLinearLayout also
     * has a constructor that takes a defStyleAttr.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, a);
        a.recycle();
        shapeDrawableBuilder.intoBackground();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
