/*
 * Binds the item_chart_artist layout, an artist image and a name text inside a ConstraintLayout
 * root. inflate builds the tree from the resource and passes the root to bind. bind takes the root
 * itself as itemArtistLayout and then requires both children, throwing with the first missing id.
 * The holder exposes those views as public final fields and returns the root from getRoot.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChartArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout itemArtistLayout;

  @NonNull
  public final ImageFilterView ivArtist;

  @NonNull
  public final TextView tvArtist;

  private ItemChartArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemArtistLayout, @NonNull ImageFilterView ivArtist,
      @NonNull TextView tvArtist) {
    this.rootView = rootView;
    this.itemArtistLayout = itemArtistLayout;
    this.ivArtist = ivArtist;
    this.tvArtist = tvArtist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root receives layout params; attachment, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chart_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartArtistBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // The root is cast first, so a non-ConstraintLayout root throws ClassCastException before
      // either child lookup.
      ConstraintLayout itemArtistLayout = (ConstraintLayout) rootView;

      // Lookups run image first, then text; if both are missing, the message names iv_artist only.
      id = R.id.iv_artist;
      ImageFilterView ivArtist = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivArtist == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      return new ItemChartArtistBinding((ConstraintLayout) rootView, itemArtistLayout, ivArtist,
          tvArtist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
