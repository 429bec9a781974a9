/*
 * Binds the item_artist layout: an ImageFilterView and a TextView inside a ConstraintLayout that
 * is also exposed as itemArtistLayout. inflate builds the view from the resource, and bind checks
 * the two children, throwing with the missing view's resource name when either is absent.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemArtistBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout itemArtistLayout;

  public final ImageFilterView ivImage;

  public final TextView tvArtist;

  private ItemArtistBinding(ConstraintLayout rootView,
      ConstraintLayout itemArtistLayout, ImageFilterView ivImage,
      TextView tvArtist) {
    this.rootView = rootView;
    this.itemArtistLayout = itemArtistLayout;
    this.ivImage = ivImage;
    this.tvArtist = tvArtist;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemArtistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemArtistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemArtistBinding bind(View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Obtained by casting the root, so this step has no id and can't take the missing-view path;
      // a root of another type fails here with ClassCastException.
      ConstraintLayout itemArtistLayout = (ConstraintLayout) rootView;

      // iv_image is looked up before tv_artist, so a layout missing both reports iv_image.
      id = R.id.iv_image;
      ImageFilterView ivImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_artist);
      if (tvArtist == null) {
        break missingId;
      }

      return new ItemArtistBinding((ConstraintLayout) rootView, itemArtistLayout, ivImage, tvArtist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, the type thrown
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
