/*
 * Gives typed access to the views of the custom album item layout. Both inflate overloads inflate
 * the layout and hand the new view to bind. bind looks up the image, the more icon, the red dot
 * and two text views by ID, and builds an instance only when all five exist; otherwise it throws.
 * The root is stored both as rootView, returned by getRoot, and as itemCustomAlbum, so the two
 * fields name one object.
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

import com.hjq.shape.view.ShapeTextView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCustomAlbumBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout itemCustomAlbum;

    public final ImageFilterView ivImage;

    public final ImageView ivMore;

    public final ShapeTextView redDot;

    public final TextView tvNum;

    public final TextView tvTitle;

    private ItemCustomAlbumBinding(
            ConstraintLayout rootView, ConstraintLayout itemCustomAlbum,
            ImageFilterView ivImage, ImageView ivMore,
            ShapeTextView redDot, TextView tvNum, TextView tvTitle
    ) {
        this.rootView = rootView;
        this.itemCustomAlbum = itemCustomAlbum;
        this.ivImage = ivImage;
        this.ivMore = ivMore;
        this.redDot = redDot;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemCustomAlbumBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemCustomAlbumBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflated item as the return value, since inflate with true would
        // return the parent instead. Here viewGroup only supplies layout params, and attaching
        // happens in addView below.
        View inflate = layoutInflater.inflate(R.layout.item_custom_album, viewGroup, false);
        if (attachToParent) {
            // This needs a non-null viewGroup whenever attachToParent is true, because addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCustomAlbumBinding bind(View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException rather than with a missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i follows each lookup so that the exception names the first missing view: if iv_image is
        // found but iv_more is not, i is R.id.iv_more when the chain falls through.
        int i = R.id.iv_image;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (imageFilterView != null) {
            i = R.id.iv_more;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_more);
            if (imageView != null) {
                i = R.id.red_dot;
                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.red_dot);
                if (shapeTextView != null) {
                    i = R.id.tv_num;
                    TextView numView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_num);
                    if (numView != null) {
                        i = R.id.tv_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (titleView != null) {
                            return new ItemCustomAlbumBinding(constraintLayout, constraintLayout, imageFilterView, imageView, shapeTextView, numView, titleView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID left in i
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
