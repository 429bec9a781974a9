/*
 * Exposes the views of the item_song layout, an image, title and artist texts, an icon and a
 * DownloadView, as final typed fields. inflate builds the view tree and delegates to bind, which
 * looks up each child under the root and throws a NullPointerException naming the first id it
 * cannot find. The root ConstraintLayout is stored twice, as rootView for getRoot and as
 * itemSongLayout, and both point to the same view.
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

public final class ItemSongBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DownloadView downloadView;

    @NonNull
    public final ConstraintLayout itemSongLayout;

    @NonNull
    public final ImageFilterView ivImage;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvArtist;

    @NonNull
    public final TextView tvTitle;

    private ItemSongBinding(@NonNull ConstraintLayout rootView, @NonNull DownloadView downloadView,
            @NonNull ConstraintLayout itemSongLayout, @NonNull ImageFilterView ivImage,
            @NonNull ImageView ivMore, @NonNull TextView tvArtist, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.downloadView = downloadView;
        this.itemSongLayout = itemSongLayout;
        this.ivImage = ivImage;
        this.ivMore = ivMore;
        this.tvArtist = tvArtist;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSongBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.downloadView;
            // downloadView is looked up before the root is cast, so a missing downloadView is
            // reported even if the root turns out to have the wrong type.
            DownloadView downloadView = (DownloadView) ViewBindings.findChildViewById(rootView, id);
            if (downloadView == null) {
                break missingId;
            }

            // Not a lookup: this view is the root itself, so it can never be missing and id keeps
            // its previous value. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout itemSongLayout = (ConstraintLayout) rootView;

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

            id = R.id.tv_artist;
            TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the same root is passed both as rootView
            // and as itemSongLayout.
            return new ItemSongBinding((ConstraintLayout) rootView, downloadView, itemSongLayout,
                    ivImage, ivMore, tvArtist, tvTitle);
        }
        // id still holds the lookup that failed, and getResourceName resolves it into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root's XML layout params apply; attaching, if
        // asked, happens separately so bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.item_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
