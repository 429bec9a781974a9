/*
 * Binds the item_create_playlist row (two image views inside a ConstraintLayout root) to final
 * fields. inflate builds the tree from that resource and hands the root to bind. bind reuses the
 * root as itemAddListLayout and then requires iv and iv_arrow in that order. A missing child ends
 * binding with a NullPointerException naming its id; otherwise the holder is returned with
 * references that never change.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout itemAddListLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  private ItemCreatePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAddListLayout, @NonNull ImageView iv,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.itemAddListLayout = itemAddListLayout;
    this.iv = iv;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root layout params only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePlaylistBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // The cast precedes the lookups, so a wrong root type throws ClassCastException before any
      // missing child is reported.
      ConstraintLayout itemAddListLayout = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Reached only when iv was found; if iv_arrow is absent, id is R.id.iv_arrow at the break.
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new ItemCreatePlaylistBinding((ConstraintLayout) rootView, itemAddListLayout, iv,
          ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
