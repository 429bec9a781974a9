/*
 * Gives typed access to the views of the import footer item: two shape views, an image and a title
 * inside a shape constraint layout root. inflate builds the view and passes it to bind, which
 * requires all four children and throws naming the first missing one.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemFooterImportBinding implements ViewBinding {
    private final ShapeConstraintLayout rootView;

    public final ShapeView bg;

    public final ShapeView bottomView;

    public final ImageView image;

    public final ShapeConstraintLayout itemFooterImportLayout;

    public final TextView title;

    private ItemFooterImportBinding(
            ShapeConstraintLayout rootView, ShapeView bg,
            ShapeView bottomView, ImageView image, ShapeConstraintLayout itemFooterImportLayout,
            TextView title
    ) {
        this.rootView = rootView;
        this.bg = bg;
        this.bottomView = bottomView;
        this.image = image;
        this.itemFooterImportLayout = itemFooterImportLayout;
        this.title = title;
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemFooterImportBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemFooterImportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching returns the footer root itself. When viewGroup is given, it
        // only supplies layout params until addView attaches the view.
        View inflate = layoutInflater.inflate(R.layout.item_footer_import, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemFooterImportBinding bind(View view) {
        // i starts at R.id.bg and moves forward with each lookup; if bg and bottomView exist but
        // image does not, the error names image.
        int i = R.id.bg;
        ShapeView bgView = (ShapeView) ViewBindings.findChildViewById(view, R.id.bg);
        if (bgView != null) {
            i = R.id.bottomView;
            ShapeView bottomView = (ShapeView) ViewBindings.findChildViewById(view, R.id.bottomView);
            if (bottomView != null) {
                i = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (imageView != null) {
                    // The root is cast only after three lookups succeed. A missing bg, bottomView
                    // or image is therefore reported before a root of the wrong type would throw
                    // ClassCastException.
                    ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) view;
                    i = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView != null) {
                        // The cast root fills both rootView and itemFooterImportLayout.
                        return new ItemFooterImportBinding(shapeConstraintLayout, bgView, bottomView, imageView, shapeConstraintLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
