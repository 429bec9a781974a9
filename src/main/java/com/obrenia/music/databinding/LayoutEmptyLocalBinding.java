/*
 * Gives typed access to one image view and two text views in the layout_empty_local layout. The
 * inflate overloads build the tree and delegate to bind, which resolves all three children before
 * creating the holder. bind can be applied directly to a view inflated by other code.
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

public final class LayoutEmptyLocalBinding implements ViewBinding {
    public final ImageView iv;
    private final ConstraintLayout rootView;
    public final TextView tv;
    public final TextView tvFind;

    private LayoutEmptyLocalBinding(ConstraintLayout rootView, ImageView iv, TextView tv, TextView tvFind) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
        this.tvFind = tvFind;
    }

    /**
     * Checks iv, tv and tv_find in that order and stops at the first one that is absent. id is
     * reassigned before each lookup, so the message carries that view's resource name, e.g.
     * tv_find when only the first two exist.
     */
    public static LayoutEmptyLocalBinding bind(View view) {
        int id = R.id.iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
        if (imageView != null) {
            id = R.id.tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv);
            if (textView != null) {
                id = R.id.tv_find;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_find);
                if (textView2 != null) {
                    // The root is cast to ConstraintLayout only once all three children are found.
                    // A root of another type fails here with ClassCastException.
                    return new LayoutEmptyLocalBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutEmptyLocalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEmptyLocalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the parent's layout parameters. The explicit addView
        // then attaches only on request, so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_empty_local, parent, false);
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
