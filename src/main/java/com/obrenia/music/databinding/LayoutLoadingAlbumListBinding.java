/*
 * Wraps the layout_loading_album_list layout, which binds no child views, so the holder carries
 * only its ConstraintLayout root. The inflate overloads build the tree and pass it to bind, which
 * checks for null and casts.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pulsemusicplayer.app.R;

public final class LayoutLoadingAlbumListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private LayoutLoadingAlbumListBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view raises NullPointerException with the message "rootView". A non-null view that is
     * not a ConstraintLayout fails at the cast with ClassCastException.
     */
    public static LayoutLoadingAlbumListBinding bind(View rootView) {
        if (rootView != null) {
            return new LayoutLoadingAlbumListBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutLoadingAlbumListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingAlbumListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_album_list, parent, false);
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
