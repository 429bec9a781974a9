/*
 * Gives typed access to the mood item layout: a shape view and a title text inside a shape
 * constraint layout root. inflate passes the new view to bind, which requires both children and
 * throws naming the missing one. The root is held as both rootView and itemMoodLayout.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMoodBinding implements ViewBinding {
    private final ShapeConstraintLayout rootView;

    public final ShapeView colorView;

    public final ShapeConstraintLayout itemMoodLayout;

    public final TextView tvTitle;

    private ItemMoodBinding(
            ShapeConstraintLayout rootView, ShapeView colorView,
            ShapeConstraintLayout itemMoodLayout, TextView tvTitle
    ) {
        this.rootView = rootView;
        this.colorView = colorView;
        this.itemMoodLayout = itemMoodLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMoodBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMoodBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false returns the mood root, which bind needs. The parent, if any, only supplies
        // layout params before addView.
        View inflate = layoutInflater.inflate(R.layout.item_mood, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMoodBinding bind(View view) {
        // i begins at colorView and switches to tv_title once colorView is found, so the message
        // names whichever lookup failed.
        int i = R.id.colorView;
        ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(view, R.id.colorView);
        if (shapeView != null) {
            // The root cast sits between the two lookups, so a missing colorView is reported
            // before a wrong root type would throw.
            ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) view;
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (textView != null) {
                return new ItemMoodBinding(shapeConstraintLayout, shapeView, shapeConstraintLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
