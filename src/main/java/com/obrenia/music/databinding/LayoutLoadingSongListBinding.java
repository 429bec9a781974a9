/*
 * Holds the NestedScrollView root of layout_loading_song_list and no child views. inflate creates
 * the tree, adds it to the parent if asked, and passes it to bind. bind rejects null, casts the
 * view and stores it.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.pulsemusicplayer.app.R;

public final class LayoutLoadingSongListBinding implements ViewBinding {
    private final NestedScrollView rootView;

    private LayoutLoadingSongListBinding(NestedScrollView rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view throws NullPointerException with message "rootView". A view that is not a
     * NestedScrollView throws ClassCastException.
     */
    public static LayoutLoadingSongListBinding bind(View rootView) {
        if (rootView != null) {
            return new LayoutLoadingSongListBinding((NestedScrollView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutLoadingSongListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingSongListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_song_list, parent, false);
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
