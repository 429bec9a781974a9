/*
 * Inflates the fragment_discover layout, whose root is a CoordinatorLayout, and exposes nine
 * required children as fields: a collapsing toolbar, a toolbar, two ShapeLinearLayouts, an image,
 * a count text, a Lottie animation view, a RecyclerView and a StateLayout. inflate passes the new
 * root to bind, which finds each child in field order and builds the binding only when all nine
 * are found. The first missing child ends the lookups and is reported by name in a
 * NullPointerException.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot gives callers the coordinator type without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collBar;

  @NonNull
  public final ImageView downloadIdle;

  @NonNull
  public final TextView downloadNum;

  /**
   * Both ShapeLinearLayout fields share a class and differ only in the id bind looks up.
   */
  @NonNull
  public final ShapeLinearLayout downloadingLayout;

  /**
   * bind only finds this view; it does not start, stop or load any animation.
   */
  @NonNull
  public final LottieAnimationView lottieDownload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind with every child already found, so none of the nine fields can be null.
   */
  private FragmentDiscoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collBar, @NonNull ImageView downloadIdle,
      @NonNull TextView downloadNum, @NonNull ShapeLinearLayout downloadingLayout,
      @NonNull LottieAnimationView lottieDownload, @NonNull RecyclerView recyclerView,
      @NonNull ShapeLinearLayout searchLayout, @NonNull StateLayout state,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collBar = collBar;
    this.downloadIdle = downloadIdle;
    this.downloadNum = downloadNum;
    this.downloadingLayout = downloadingLayout;
    this.lottieDownload = lottieDownload;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.state = state;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters stay unresolved
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added afterwards with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree holding all nine ids; lookups run from collBar to toolbar, and that
   * order decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null result breaks out of this block, so the return is reached only when every lookup
    // succeeded.
    missingId: {
      id = R.id.collBar;
      CollapsingToolbarLayout collBar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collBar == null) {
        break missingId;
      }

      id = R.id.download_idle;
      ImageView downloadIdle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadIdle == null) {
        break missingId;
      }

      id = R.id.download_num;
      TextView downloadNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadNum == null) {
        break missingId;
      }

      id = R.id.downloading_layout;
      ShapeLinearLayout downloadingLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.lottie_download;
      // Like every cast here, this throws ClassCastException if a view carrying the id is not of
      // the field's class.
      LottieAnimationView lottieDownload = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieDownload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ShapeLinearLayout searchLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      // The root is cast to CoordinatorLayout, matching getRoot's return type; a layout with a
      // different root class throws ClassCastException here.
      return new FragmentDiscoverBinding((CoordinatorLayout) rootView, collBar, downloadIdle,
          downloadNum, downloadingLayout, lottieDownload, recyclerView, searchLayout, state,
          toolbar);
    }
    // If both download_num and toolbar are missing, the download_num check comes first, so the
    // message ends with its "package:id/download_num" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
