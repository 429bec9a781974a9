/*
 * Wraps the item_nav layout, whose root is a NativeAdView, so callers reach its close icon, icon,
 * action icon, headline and body text through typed fields instead of repeated lookups. Both
 * inflate overloads inflate the layout and pass the root to bind. bind can also be called on a
 * view inflated elsewhere; it finds each required child by id and then builds the holder. Every
 * field is set once in the private constructor and never reassigned, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNavBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final ImageView adClose;

    @NonNull
    public final ConstraintLayout itemNavLayout;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final ImageFilterView ivIcon;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvHeadline;

    private ItemNavBinding(@NonNull com.google.android.gms.ads.nativead.NativeAdView rootView,
            @NonNull ImageView adClose, @NonNull ConstraintLayout itemNavLayout,
            @NonNull ImageView ivAction, @NonNull ImageFilterView ivIcon,
            @NonNull TextView tvBody, @NonNull TextView tvHeadline) {
        this.rootView = rootView;
        this.adClose = adClose;
        this.itemNavLayout = itemNavLayout;
        this.ivAction = ivAction;
        this.ivIcon = ivIcon;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNavBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a break leaves the block the
        // exception names the view that was missing. Only the first absent one in this order is
        // reported: if iv_action and tv_body are both absent, the message names iv_action.
        int id;
        missingId: {
            id = R.id.ad_close;
            ImageView adClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adClose == null) {
                break missingId;
            }

            id = R.id.item_nav_layout;
            ConstraintLayout itemNavLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemNavLayout == null) {
                break missingId;
            }

            id = R.id.iv_action;
            ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageFilterView ivIcon = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_body;
            TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tv_headline;
            TextView tvHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeadline == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a layout whose root is
            // not a NativeAdView passes every lookup and then fails here with ClassCastException
            // rather than with the missing-view error.
            return new ItemNavBinding((com.google.android.gms.ads.nativead.NativeAdView) rootView,
                    adClose, itemNavLayout, ivAction, ivIcon, tvBody, tvHeadline);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout_ attributes become layout params for that
        // parent, but attaching is always false here and is done by addView below; a null parent
        // with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
