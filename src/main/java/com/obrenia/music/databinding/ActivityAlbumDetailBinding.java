/*
 * Gives typed access to the views of the activity_album_detail layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind finds all 17 child
 * views by id and calls the private constructor only when every one is present, so a built
 * instance never has a null field. If the layout lacks any of these ids, bind fails with an
 * exception that names the id, rather than the failure surfacing later where the view is used.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.obrenia.music.ui.view.PlayerView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addView;

  @NonNull
  public final CollapsingToolbarLayout collBar;

  @NonNull
  public final ShapeConstraintLayout downloadView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShuffle;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView shuffleView;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShuffle;

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments unchecked and
   * depends on bind having rejected every null first.
   */
  private ActivityAlbumDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View addView,
      @NonNull CollapsingToolbarLayout collBar, @NonNull ShapeConstraintLayout downloadView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivDownload,
      @NonNull ImageView ivImage, @NonNull ImageView ivSearch, @NonNull ImageView ivShuffle,
      @NonNull PlayerView playerView, @NonNull RecyclerView recyclerView,
      @NonNull ShapeView shuffleView, @NonNull StateLayout state, @NonNull Toolbar toolbar,
      @NonNull TextView tvAdd, @NonNull TextView tvDownload, @NonNull TextView tvShuffle) {
    this.rootView = rootView;
    this.addView = addView;
    this.collBar = collBar;
    this.downloadView = downloadView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.ivSearch = ivSearch;
    this.ivShuffle = ivShuffle;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.shuffleView = shuffleView;
    this.state = state;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvDownload = tvDownload;
    this.tvShuffle = tvShuffle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always given with attach set to false, which only lets the inflater build
    // LayoutParams; the actual attach is the explicit addView below. Asking to attach with a null
    // parent reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if iv_add and toolbar were
      // both absent, the message would name iv_add and the toolbar check would never run.
      id = R.id.addView;
      // findChildViewById searches beneath rootView with findViewById, which also finds views set
      // to GONE or INVISIBLE, so only a view absent from the tree triggers the break.
      View addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.collBar;
      CollapsingToolbarLayout collBar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collBar == null) {
        break missingId;
      }

      id = R.id.downloadView;
      ShapeConstraintLayout downloadView = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_shuffle;
      ImageView ivShuffle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shuffleView;
      ShapeView shuffleView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (shuffleView == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_shuffle;
      TextView tvShuffle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned a view, so every argument here is non-null.
      return new ActivityAlbumDetailBinding((ConstraintLayout) rootView, addView, collBar,
          downloadView, ivAdd, ivBack, ivDownload, ivImage, ivSearch, ivShuffle, playerView,
          recyclerView, shuffleView, state, toolbar, tvAdd, tvDownload, tvShuffle);
    }
    // id still holds the value assigned just before the failed lookup, because each step sets it
    // before searching. getResourceName turns it into a readable name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
