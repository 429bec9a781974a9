/*
 * Binds the item_song_title layout, a RelativeLayout root holding one title text. bind takes the
 * root as itemLayoutSongTitle, which is the same object getRoot returns, and looks up the one
 * child, throwing if it is absent. Both inflate overloads inflate the layout and delegate to bind.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSongTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout itemLayoutSongTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemSongTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemLayoutSongTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.itemLayoutSongTitle = itemLayoutSongTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSongTitleBinding bind(@NonNull View rootView) {
        // The root is both rootView and itemLayoutSongTitle; the cast throws ClassCastException
        // before the lookup if the root is not a RelativeLayout.
        RelativeLayout itemLayoutSongTitle = (RelativeLayout) rootView;

        // With a single required child there is no labeled block; a missing tv_title throws
        // directly, and the message names it through getResourceName.
        int id = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Reached only when tv_title was found, so every @NonNull field holds a real view.
        return new ItemSongTitleBinding((RelativeLayout) rootView, itemLayoutSongTitle, tvTitle);
    }

    @NonNull
    public static ItemSongTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so the root's layout params apply and bind
        // receives the root; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_song_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
