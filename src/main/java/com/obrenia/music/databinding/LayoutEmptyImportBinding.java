/*
 * Gives typed access to the image and text views of the layout_empty_import layout. The inflate
 * overloads create the view tree and hand it to bind. bind finds both children, casts the root to
 * ConstraintLayout and builds the holder.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutEmptyImportBinding implements ViewBinding {
    public final ImageView iv;
    private final ConstraintLayout rootView;
    public final TextView tv;

    private LayoutEmptyImportBinding(ConstraintLayout rootView, ImageView iv, TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
    }

    /**
     * Searches for iv and then tv. id always holds the id searched last, so the exception names
     * the view that was not found, for instance tv when only iv is present.
     */
    public static LayoutEmptyImportBinding bind(View view) {
        int id = R.id.iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
        if (imageView != null) {
            id = R.id.tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv);
            if (textView != null) {
                return new LayoutEmptyImportBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutEmptyImportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEmptyImportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the view is added by hand afterwards. A null
        // parent therefore works only when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_empty_import, parent, false);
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
