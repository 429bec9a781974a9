/*
 * Wraps the layout_loading_chart_artist layout with no bound children, keeping only its
 * ConstraintLayout root. Both inflate overloads build the tree, optionally add it to a parent, and
 * pass it to bind, which checks for null and casts.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pulsemusicplayer.app.R;

public final class LayoutLoadingChartArtistBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private LayoutLoadingChartArtistBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Null input throws NullPointerException with message "rootView". A root that is not a
     * ConstraintLayout throws ClassCastException at the cast.
     */
    public static LayoutLoadingChartArtistBinding bind(View rootView) {
        if (rootView != null) {
            return new LayoutLoadingChartArtistBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutLoadingChartArtistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingChartArtistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_chart_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
