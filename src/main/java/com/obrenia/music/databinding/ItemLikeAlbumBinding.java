/*
 * Gives typed access to the views of the like album item layout: an image, a like icon and two
 * text views on a ConstraintLayout root. Both inflate overloads end in bind, which looks the four
 * children up by ID. It returns an instance only when all exist, and otherwise throws with the
 * first missing name. The root is stored as both rootView and itemLikeAlbum.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLikeAlbumBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout itemLikeAlbum;

    public final ImageFilterView ivImage;

    public final ImageView ivLike;

    public final TextView tvNum;

    public final TextView tvTitle;

    private ItemLikeAlbumBinding(ConstraintLayout rootView, ConstraintLayout itemLikeAlbum, ImageFilterView ivImage, ImageView ivLike, TextView tvNum, TextView tvTitle) {
        this.rootView = rootView;
        this.itemLikeAlbum = itemLikeAlbum;
        this.ivImage = ivImage;
        this.ivLike = ivLike;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemLikeAlbumBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent, leaving the returned root detached and without parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    public static ItemLikeAlbumBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null here; it is dereferenced only by addView when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(R.layout.item_like_album, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemLikeAlbumBinding bind(View view) {
        // Casting up front means a root that is not a ConstraintLayout throws ClassCastException
        // before any lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i names the lookup in progress; if tv_num is missing after iv_image and iv_like succeed,
        // i is R.id.tv_num when the exception is built.
        int i = R.id.iv_image;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (imageFilterView != null) {
            i = R.id.iv_like;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_like);
            if (imageView != null) {
                i = R.id.tv_num;
                TextView numView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_num);
                if (numView != null) {
                    i = R.id.tv_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (titleView != null) {
                        return new ItemLikeAlbumBinding(constraintLayout, constraintLayout, imageFilterView, imageView, numView, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
