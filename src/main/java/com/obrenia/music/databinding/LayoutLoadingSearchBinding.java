/*
 * Wraps the layout_loading_search layout and keeps only its ConstraintLayout root, as no child
 * views are bound. The inflate overloads produce the tree and hand it to bind, which checks for
 * null and casts it.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pulsemusicplayer.app.R;

public final class LayoutLoadingSearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private LayoutLoadingSearchBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Null input leads to NullPointerException with message "rootView". A root of another type
     * leads to ClassCastException at the cast.
     */
    public static LayoutLoadingSearchBinding bind(View rootView) {
        if (rootView != null) {
            return new LayoutLoadingSearchBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutLoadingSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_search, parent, false);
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
