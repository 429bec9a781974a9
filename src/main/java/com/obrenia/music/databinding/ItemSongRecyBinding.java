/*
 * Binds the item_song_recy layout, a root ConstraintLayout holding an arrow icon, a title text and
 * a RecyclerView. bind looks up these three children by id under the root and throws a
 * NullPointerException naming the first one missing. Both inflate overloads inflate the layout and
 * hand the root to bind. Unlike several other bindings, the root is exposed only through getRoot.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSongRecyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RecyclerView recySong;

    @NonNull
    public final TextView tvTitle;

    private ItemSongRecyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull RecyclerView recySong, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.recySong = recySong;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSongRecyBinding bind(@NonNull View rootView) {
        // id is set before each lookup in the order iv_arrow, recy_song, tv_title, so after a
        // break it names the first child that was not found.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.recy_song;
            RecyclerView recySong = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recySong == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view error.
            return new ItemSongRecyBinding((ConstraintLayout) rootView, ivArrow, recySong,
                    tvTitle);
        }
        // Runs only when a break left the block; getResourceName resolves id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSongRecyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongRecyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so bind receives the layout's root; if attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_song_recy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
