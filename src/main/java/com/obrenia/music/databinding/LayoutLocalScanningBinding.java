/*
 * Exposes the Lottie animation view and text view of the layout_local_scanning layout, alongside a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves both
 * children before constructing the holder. Callers can also call bind on a view they inflated
 * themselves.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLocalScanningBinding implements ViewBinding {
    public final LottieAnimationView lottie;
    private final ConstraintLayout rootView;
    public final TextView tv;

    private LayoutLocalScanningBinding(ConstraintLayout rootView, LottieAnimationView lottie, TextView tv) {
        this.rootView = rootView;
        this.lottie = lottie;
        this.tv = tv;
    }

    /**
     * Searches for lottie and then tv. id tracks the last id searched, so the message names the
     * missing one, e.g. tv when the animation view exists but the text view does not. The root is
     * cast to ConstraintLayout only after both are found.
     */
    public static LayoutLocalScanningBinding bind(View view) {
        int id = R.id.lottie;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie);
        if (lottieAnimationView != null) {
            id = R.id.tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv);
            if (textView != null) {
                return new LayoutLocalScanningBinding((ConstraintLayout) view, lottieAnimationView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutLocalScanningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLocalScanningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, and addView runs only on request. A null parent is therefore
        // acceptable only when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_local_scanning, parent, false);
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
