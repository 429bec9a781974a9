/*
 * Binds the item_album layout: an ImageFilterView and two TextViews inside a ConstraintLayout.
 * bind reads the three children by id and also exposes the root a second time as itemAlbumLayout,
 * so inflate and bind together give callers every view of the item.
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

public final class ItemAlbumBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, kept as a public field because getRoot is otherwise the
   * only way to reach it.
   */
  public final ConstraintLayout itemAlbumLayout;

  public final ImageFilterView ivImage;

  public final TextView tvAlbum;

  public final TextView tvArtist;

  private ItemAlbumBinding(ConstraintLayout rootView,
      ConstraintLayout itemAlbumLayout, ImageFilterView ivImage,
      TextView tvAlbum, TextView tvArtist) {
    this.rootView = rootView;
    this.itemAlbumLayout = itemAlbumLayout;
    this.ivImage = ivImage;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAlbumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAlbumBinding bind(View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The root is taken as it is, without a lookup, so it can't be missing and id is not yet set
      // here; id is assigned before any break can happen, so the error path never reads it unset.
      ConstraintLayout itemAlbumLayout = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageFilterView ivImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_album);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_artist);
      if (tvArtist == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once above, and both casts refer to the same view.
      return new ItemAlbumBinding((ConstraintLayout) rootView, itemAlbumLayout, ivImage, tvAlbum,
          tvArtist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
