/*
 * Gives typed access to the views of the latest item layout: an inner shape view, an image view,
 * and time and title text views. inflate produces the view and passes it to bind, which finds the
 * four children in order and returns an instance only when all are present. The root is reachable
 * only through getRoot, with no separate public field.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLatestBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeView innerView;

    public final ImageFilterView ivCd;

    public final TextView latestTime;

    public final TextView latestTitle;

    private ItemLatestBinding(ConstraintLayout rootView, ShapeView innerView, ImageFilterView ivCd, TextView latestTime, TextView latestTitle) {
        this.rootView = rootView;
        this.innerView = innerView;
        this.ivCd = ivCd;
        this.latestTime = latestTime;
        this.latestTitle = latestTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemLatestBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemLatestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that the item, not the parent, is returned and bound;
        // addView below attaches it only on request.
        View inflate = layoutInflater.inflate(R.layout.item_latest, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemLatestBinding bind(View view) {
        // i moves ahead of each lookup; if innerView and iv_cd exist but latest_time does not, the
        // message names latest_time.
        int i = R.id.innerView;
        ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(view, R.id.innerView);
        if (shapeView != null) {
            i = R.id.iv_cd;
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.iv_cd);
            if (imageFilterView != null) {
                i = R.id.latest_time;
                TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.latest_time);
                if (timeView != null) {
                    i = R.id.latest_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.latest_title);
                    if (titleView != null) {
                        // The root cast happens only after all four children are found, so a
                        // missing child is reported first even for a root of the wrong type.
                        return new ItemLatestBinding((ConstraintLayout) view, shapeView, imageFilterView, timeView, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
