/*
 * Keeps a reference to the NestedScrollView root of layout_loading_home and binds no children.
 * inflate builds the tree and optionally attaches it. bind rejects null and casts, and callers
 * reach the content through getRoot.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.pulsemusicplayer.app.R;

public final class LayoutLoadingHomeBinding implements ViewBinding {
    private final NestedScrollView rootView;

    private LayoutLoadingHomeBinding(NestedScrollView rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view raises NullPointerException with the text "rootView". A view that is not a
     * NestedScrollView fails with ClassCastException.
     */
    public static LayoutLoadingHomeBinding bind(View rootView) {
        if (rootView != null) {
            return new LayoutLoadingHomeBinding((NestedScrollView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutLoadingHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_home, parent, false);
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
