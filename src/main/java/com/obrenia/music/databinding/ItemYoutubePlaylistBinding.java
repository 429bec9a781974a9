/*
 * Wraps the item_youtube_playlist layout so callers get its image, count and title views as typed
 * fields instead of searching by id. Both inflate overloads build the view tree and pass it to
 * bind, which resolves each child and creates the holder. bind can also be called directly on a
 * view that was inflated elsewhere.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemYoutubePlaylistBinding implements ViewBinding {
    public final ImageFilterView image;
    /**
     * Refers to the same ShapeConstraintLayout object as rootView, because bind passes the root
     * for both constructor arguments.
     */
    public final ShapeConstraintLayout itemYoutubePlaylistLayout;
    public final TextView num;
    private final ShapeConstraintLayout rootView;
    public final TextView title;

    private ItemYoutubePlaylistBinding(ShapeConstraintLayout shapeConstraintLayout, ImageFilterView image, ShapeConstraintLayout itemYoutubePlaylistLayout, TextView num, TextView title) {
        this.rootView = shapeConstraintLayout;
        this.image = image;
        this.itemYoutubePlaylistLayout = itemYoutubePlaylistLayout;
        this.num = num;
        this.title = title;
    }

    /**
     * Looks up image, num and title in that order and reassigns id before each search, so the
     * exception names the first missing view. For example, if image and num exist but title does
     * not, the message gives the title resource name. The root is cast to ShapeConstraintLayout
     * only after image is found.
     */
    public static ItemYoutubePlaylistBinding bind(View rootView) {
        int id = R.id.image;
        ImageFilterView image = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) rootView;
            id = R.id.num;
            TextView num = (TextView) ViewBindings.findChildViewById(rootView, R.id.num);
            if (num != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    return new ItemYoutubePlaylistBinding(shapeConstraintLayout, image, shapeConstraintLayout, num, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemYoutubePlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemYoutubePlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards means the parent, if given, only
        // supplies layout parameters. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_youtube_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }
}
