/*
 * Gives typed access to the views of the home recent item layout: an icon, an image, the
 * ShapeTextView newAdded, a number text and a title. Inflation goes through bind, which finds the
 * five children in order. It returns an instance only when every one exists, and otherwise throws
 * with the name of the first missing ID. The root ConstraintLayout is held as both rootView and
 * itemHomeRecentLayout.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBindings;

import com.pulsemusicplayer.app.R;

public final class ItemHomeRecentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final ImageFilterView image;

    public final ConstraintLayout itemHomeRecentLayout;

    public final ShapeTextView newAdded;

    public final TextView number;

    public final TextView title;

    private ItemHomeRecentBinding(
            ConstraintLayout rootView, ImageView icon, ImageFilterView image,
            ConstraintLayout itemHomeRecentLayout, ShapeTextView newAdded, TextView number,
            TextView title
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.image = image;
        this.itemHomeRecentLayout = itemHomeRecentLayout;
        this.newAdded = newAdded;
        this.number = number;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemHomeRecentBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching: the returned root has no parent layout params until a
        // container adds it.
        return inflate(layoutInflater, null, false);
    }

    public static ItemHomeRecentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The fully qualified R here and the imported R are the same class, so the layout and ID
        // constants match.
        View inflate = layoutInflater.inflate(com.pulsemusicplayer.app.R.layout.item_home_recent, viewGroup, false);
        // addView is called on viewGroup directly, so attachToParent true needs a non-null
        // viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemHomeRecentBinding bind(View view) {
        // i records the ID being looked up; if icon and image are found but newAdded is not, the
        // chain falls through with i equal to R.id.newAdded.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            i = com.pulsemusicplayer.app.R.id.image;
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, com.pulsemusicplayer.app.R.id.image);
            if (imageFilterView != null) {
                // The root is cast after the first two lookups, so a missing icon or image is
                // reported even when the root is of the wrong type.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = com.pulsemusicplayer.app.R.id.newAdded;
                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, com.pulsemusicplayer.app.R.id.newAdded);
                if (shapeTextView != null) {
                    i = com.pulsemusicplayer.app.R.id.number;
                    TextView numberView = (TextView) ViewBindings.findChildViewById(view, com.pulsemusicplayer.app.R.id.number);
                    if (numberView != null) {
                        i = R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (titleView != null) {
                            return new ItemHomeRecentBinding(constraintLayout, imageView, imageFilterView, constraintLayout, shapeTextView, numberView, titleView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
