/*
 * Holds the root of the layout_loading_artist_detail layout, a NestedScrollView, and binds no
 * child views. inflate creates the tree and bind validates and casts it, so getRoot is the only
 * way to reach the inflated views.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.pulsemusicplayer.app.R;

public final class LayoutLoadingArtistDetailBinding implements ViewBinding {
    private final NestedScrollView rootView;

    private LayoutLoadingArtistDetailBinding(NestedScrollView rootView) {
        this.rootView = rootView;
    }

    /**
     * A null argument raises NullPointerException named "rootView". Any view that is not a
     * NestedScrollView raises ClassCastException instead.
     */
    public static LayoutLoadingArtistDetailBinding bind(View rootView) {
        if (rootView != null) {
            return new LayoutLoadingArtistDetailBinding((NestedScrollView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutLoadingArtistDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingArtistDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_artist_detail, parent, false);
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
