/*
 * Gives typed access to the image view, text view and ShapeTextView of the layout_net_error
 * layout, whose root is a NestedScrollView. The inflate overloads build the tree and delegate to
 * bind. bind finds all three children, casts the root and creates the holder, throwing on the
 * first child that is missing.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.hjq.shape.view.ShapeTextView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutNetErrorBinding implements ViewBinding {
    public final ImageView iv;
    private final NestedScrollView rootView;
    public final TextView tv1;
    public final ShapeTextView tvTry;

    private LayoutNetErrorBinding(NestedScrollView rootView, ImageView iv, TextView tv1, ShapeTextView tvTry) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv1 = tv1;
        this.tvTry = tvTry;
    }

    /**
     * Looks up iv, tv1 and tv_try in that order, each only after the previous one succeeds. id is
     * reassigned before every search, so if iv and tv1 exist but tv_try does not, the exception
     * text contains the tv_try resource name.
     */
    public static LayoutNetErrorBinding bind(View rootView) {
        int id = R.id.iv;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv);
        if (iv != null) {
            id = R.id.tv1;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv1);
            if (tv1 != null) {
                id = R.id.tv_try;
                ShapeTextView tvTry = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_try);
                if (tvTry != null) {
                    // The cast to NestedScrollView happens only after all three children are
                    // found, so a root of another type surfaces here as ClassCastException.
                    return new LayoutNetErrorBinding((NestedScrollView) rootView, iv, tv1, tvTry);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutNetErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutNetErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout parameters without attaching. The following
        // addView attaches only when requested, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.layout_net_error, parent, false);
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
