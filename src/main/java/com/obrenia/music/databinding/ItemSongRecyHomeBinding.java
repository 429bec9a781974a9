/*
 * Binds the item_song_recy_home layout: a title, a RecyclerView, and a download area made of a
 * ShapeView, an icon, a text and a ConstraintLayout Group under a root ConstraintLayout. bind
 * finds each of the six children by id under the root and throws a NullPointerException naming the
 * first one missing. Both inflate overloads inflate the layout and pass the root to bind. All
 * fields are final and set once, in the private constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Only silences the ConstantConditions inspection; it has no effect at runtime.
 */
@SuppressWarnings("ConstantConditions")
public final class ItemSongRecyHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to
     * the views it references, so toggling it changes several views together.
     */
    @NonNull
    public final Group downloadGroup;

    /**
     * Found by the same R.id.downloadView used by other bindings, but cast to ShapeView here, so
     * in this layout the view at that id must be a ShapeView or bind throws ClassCastException.
     */
    @NonNull
    public final ShapeView downloadView;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final RecyclerView recySong;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvTitle;

    private ItemSongRecyHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group downloadGroup, @NonNull ShapeView downloadView,
            @NonNull ImageView ivDownload, @NonNull RecyclerView recySong,
            @NonNull TextView tvDownload, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.downloadGroup = downloadGroup;
        this.downloadView = downloadView;
        this.ivDownload = ivDownload;
        this.recySong = recySong;
        this.tvDownload = tvDownload;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSongRecyHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run download_group, downloadView, iv_download, recy_song, tv_download,
            // tv_title, and id is updated before each, so a break leaves it naming the first
            // absent view.
            id = R.id.download_group;
            Group downloadGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (downloadGroup == null) {
                break missingId;
            }

            id = R.id.downloadView;
            ShapeView downloadView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
            if (downloadView == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.recy_song;
            RecyclerView recySong = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recySong == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed; a root of another type fails
            // here with ClassCastException.
            return new ItemSongRecyHomeBinding((ConstraintLayout) rootView, downloadGroup,
                    downloadView, ivDownload, recySong, tvDownload, tvTitle);
        }
        // Reached only through a break; getResourceName converts id into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSongRecyHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongRecyHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind gets the inflated root; attaching is done separately and
        // throws at addView if parent is null.
        View root = inflater.inflate(R.layout.item_song_recy_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
