/*
 * Holds only the NestedScrollView root of the layout_loading_chart_song layout; no child views are
 * bound. The inflate overloads create the tree and delegate to bind, which checks the view for
 * null and casts it to that type.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.pulsemusicplayer.app.R;

public final class LayoutLoadingChartSongBinding implements ViewBinding {
    private final NestedScrollView rootView;

    private LayoutLoadingChartSongBinding(NestedScrollView rootView) {
        this.rootView = rootView;
    }

    /**
     * Null input throws NullPointerException with message "rootView". A view of another class
     * throws ClassCastException when cast.
     */
    public static LayoutLoadingChartSongBinding bind(View rootView) {
        if (rootView != null) {
            return new LayoutLoadingChartSongBinding((NestedScrollView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutLoadingChartSongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingChartSongBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_chart_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
