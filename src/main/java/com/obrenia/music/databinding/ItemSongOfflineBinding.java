/*
 * Binds the item_song_offline layout: an image, title and artist texts, a quality label drawn as a
 * ShapeTextView, and mark, more, select and dot icons under a root ConstraintLayout. bind casts
 * the root first and then finds each of the eight children by id, throwing on the first one
 * missing. Both inflate overloads end in bind, so every binding built from an inflater passes the
 * same checks. getRoot and itemSongOfflineLayout both return the root view.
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

import com.hjq.shape.view.ShapeTextView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSongOfflineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout itemSongOfflineLayout;

    @NonNull
    public final ImageFilterView ivImage;

    @NonNull
    public final ImageView ivMark;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView redDot;

    @NonNull
    public final TextView tvArtist;

    @NonNull
    public final ShapeTextView tvQuality;

    @NonNull
    public final TextView tvTitle;

    private ItemSongOfflineBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemSongOfflineLayout, @NonNull ImageFilterView ivImage,
            @NonNull ImageView ivMark, @NonNull ImageView ivMore, @NonNull ImageView ivSelect,
            @NonNull ImageView redDot, @NonNull TextView tvArtist,
            @NonNull ShapeTextView tvQuality, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.itemSongOfflineLayout = itemSongOfflineLayout;
        this.ivImage = ivImage;
        this.ivMark = ivMark;
        this.ivMore = ivMore;
        this.ivSelect = ivSelect;
        this.redDot = redDot;
        this.tvArtist = tvArtist;
        this.tvQuality = tvQuality;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSongOfflineBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException at once, before any missing child could be reported.
        ConstraintLayout itemSongOfflineLayout = (ConstraintLayout) rootView;
        int id;
        // Lookup order is iv_image, iv_mark, iv_more, iv_select, red_dot, tv_artist, tv_quality,
        // tv_title; each failure breaks out with id still set, so the exception names the first
        // absent view in that order.
        missingId: {
            id = R.id.iv_image;
            ImageFilterView ivImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_mark;
            ImageView ivMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMark == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.red_dot;
            ImageView redDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redDot == null) {
                break missingId;
            }

            id = R.id.tv_artist;
            TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
                break missingId;
            }

            id = R.id.tv_quality;
            // The view at tv_quality must be a ShapeTextView; a plain TextView at that id would
            // pass the null check's lookup but fail this cast with ClassCastException.
            ShapeTextView tvQuality = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuality == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Built only after all eight children are non-null; rootView and itemSongOfflineLayout
            // receive the same root.
            return new ItemSongOfflineBinding((ConstraintLayout) rootView, itemSongOfflineLayout,
                    ivImage, ivMark, ivMore, ivSelect, redDot, tvArtist, tvQuality, tvTitle);
        }
        // Reached only by a break; getResourceName turns id, still holding the failing lookup,
        // into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSongOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongOfflineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so layout params apply and bind gets the root
        // itself; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_song_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
