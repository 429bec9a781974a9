package com.obrenia.music.databinding;

import binding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;

import util.MathUtils;

/**
 * Binds item_home_recent. Every field is required, so bind throws rather than return a binding
 * with a null view.
 */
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
        return inflate(layoutInflater, null, false);
    }

    public static ItemHomeRecentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout id is fully qualified here because ids from two different R classes are used
        // in this file.
        View inflate = layoutInflater.inflate(com.pulsemusicplayer.app.R.layout.item_home_recent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemHomeRecentBinding bind(View view) {
        // The icon and title ids come from the com.applovin.mediation R class, while image,
        // newAdded and number come from the app's R. A lookup only matches if the constant equals
        // the id set in the layout.
        int i = com.applovin.mediation.R.id.icon;
        ImageView imageView = (ImageView) MathUtils.findChildViewById(com.applovin.mediation.R.id.icon, view);
        if (imageView != null) {
            i = com.pulsemusicplayer.app.R.id.image;
            ImageFilterView imageFilterView = (ImageFilterView) MathUtils.findChildViewById(com.pulsemusicplayer.app.R.id.image, view);
            if (imageFilterView != null) {
                // The root is cast after icon and image are found, so an earlier missing view is
                // reported before a wrong root type.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = com.pulsemusicplayer.app.R.id.newAdded;
                ShapeTextView shapeTextView = (ShapeTextView) MathUtils.findChildViewById(com.pulsemusicplayer.app.R.id.newAdded, view);
                if (shapeTextView != null) {
                    i = com.pulsemusicplayer.app.R.id.number;
                    TextView numberView = (TextView) MathUtils.findChildViewById(com.pulsemusicplayer.app.R.id.number, view);
                    if (numberView != null) {
                        i = com.applovin.mediation.R.id.title;
                        TextView titleView = (TextView) MathUtils.findChildViewById(com.applovin.mediation.R.id.title, view);
                        if (titleView != null) {
                            // constraintLayout is passed twice, as both rootView and
                            // itemHomeRecentLayout.
                            return new ItemHomeRecentBinding(constraintLayout, imageView, imageFilterView, constraintLayout, shapeTextView, numberView, titleView);
                        }
                    }
                }
            }
        }
        // i is the id of the first lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
