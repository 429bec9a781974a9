/*
 * Gives typed access to the six child views of the activity_album_list layout and to its
 * ConstraintLayout root. Either inflate overload feeds the inflated root into bind, which looks up
 * each view by id and builds the instance only when none is missing.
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
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAlbumListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and set once by the private constructor from the views bind found; ivBack is
   * the view with id iv_back, tvTitle the one with tv_title.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAlbumListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout state, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.state = state;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView, so the parent only supplies LayoutParams
    // unless attaching is requested. Passing true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Only the first miss in this order is reported: with iv_back and tv_title both absent, the
      // message names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityAlbumListBinding((ConstraintLayout) rootView, ivBack, ivSearch,
          recyclerView, state, toolbar, tvTitle);
    }
    // id is the failed lookup's id because each step assigns it before searching; the message ends
    // with its resource name, such as package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
