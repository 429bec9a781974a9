/*
 * Gives typed access to the item_song_edit layout: an image, title, artist and number texts,
 * select, more and dot icons, and a DownloadView, all under a root ConstraintLayout. bind finds
 * every child by id under the root and fails with a NullPointerException naming the first missing
 * id. Both inflate overloads inflate the layout and pass the root to bind. The root is exposed
 * twice, through getRoot and as itemSongEditLayout, which hold the same object.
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

import com.obrenia.music.ui.view.DownloadView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSongEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DownloadView downloadView;

    /**
     * Same object as rootView; bind assigns it the root itself rather than a looked-up child.
     */
    @NonNull
    public final ConstraintLayout itemSongEditLayout;

    @NonNull
    public final ImageFilterView ivImage;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView redDot;

    @NonNull
    public final TextView tvArtist;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to obtain an instance, and bind calls it only when all
     * eight lookups have returned non-null views.
     */
    private ItemSongEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull DownloadView downloadView, @NonNull ConstraintLayout itemSongEditLayout,
            @NonNull ImageFilterView ivImage, @NonNull ImageView ivMore,
            @NonNull ImageView ivSelect, @NonNull ImageView redDot, @NonNull TextView tvArtist,
            @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.downloadView = downloadView;
        this.itemSongEditLayout = itemSongEditLayout;
        this.ivImage = ivImage;
        this.ivMore = ivMore;
        this.ivSelect = ivSelect;
        this.redDot = redDot;
        this.tvArtist = tvArtist;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSongEditBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break, the throw below can name the
        // view that was absent. The order is downloadView, iv_image, iv_more, iv_select, red_dot,
        // tv_artist, tv_number, tv_title: if red_dot and tv_number are both absent, only red_dot
        // is reported.
        int id;
        missingId: {
            id = R.id.downloadView;
            DownloadView downloadView = (DownloadView) ViewBindings.findChildViewById(rootView, id);
            if (downloadView == null) {
                break missingId;
            }

            // Sits after the downloadView lookup, so a wrong root type surfaces as
            // ClassCastException only once downloadView has been found; a missing downloadView is
            // reported first.
            ConstraintLayout itemSongEditLayout = (ConstraintLayout) rootView;

            id = R.id.iv_image;
            ImageFilterView ivImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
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

            id = R.id.tv_number;
            TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every lookup has succeeded here, so each @NonNull field is filled with a real view.
            return new ItemSongEditBinding((ConstraintLayout) rootView, downloadView,
                    itemSongEditLayout, ivImage, ivMore, ivSelect, redDot, tvArtist, tvNumber,
                    tvTitle);
        }
        // Runs only when a break left the block; getResourceName converts id into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSongEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach fixed to false so the returned root is the layout's own root, then
        // attaches by hand; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_song_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
