/*
 * Binds the item_album_recy layout: a TextView, an ImageView and a nested RecyclerView under a
 * ConstraintLayout root. inflate builds the views and passes the root to bind, which finds the
 * three children by id in the order iv_arrow, recy_album, tv_title and returns a binding only if
 * all of them exist.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAlbumRecyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivArrow;

  public final RecyclerView recyAlbum;

  public final TextView tvTitle;

  private ItemAlbumRecyBinding(ConstraintLayout rootView, ImageView ivArrow,
      RecyclerView recyAlbum, TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyAlbum = recyAlbum;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAlbumRecyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAlbumRecyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The resource is inflated anew on every call, so each returned binding owns its own view
    // tree.
    View root = inflater.inflate(R.layout.item_album_recy, parent, false);
    if (attachToParent) {
      // With attachToParent true, the root becomes a child of parent before bind runs; bind's
      // lookups are unaffected, since they search from the root downward.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAlbumRecyBinding bind(View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recy_album;
      RecyclerView recyAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recy_album);
      if (recyAlbum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike item_album, this binding does not expose the root as a separate field; callers
      // reach it only through getRoot.
      return new ItemAlbumRecyBinding((ConstraintLayout) rootView, ivArrow, recyAlbum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
