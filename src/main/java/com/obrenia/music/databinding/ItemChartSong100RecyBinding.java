/*
 * Binds the item_chart_song100_recy layout to final fields. The layout is a chart card with a
 * background shape, an image, a title, a second text, a frame and a nested RecyclerView. inflate
 * builds the tree from the resource and passes the root to bind. bind searches six children in a
 * fixed order, taking the root itself as itemChartSong100Layout between the second and third
 * lookups, and either builds the holder or throws naming the first missing id.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChartSong100RecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Background shape view; required like every other child.
   */
  @NonNull
  public final ShapeView bg;

  /**
   * Frame container; bind only checks that it exists and casts it, and binds none of its content.
   */
  @NonNull
  public final FrameLayout frameSong100;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout itemChartSong100Layout;

  @NonNull
  public final ImageFilterView ivImage;

  /**
   * Nested list; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView recySong100;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvView;

  private ItemChartSong100RecyBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView bg,
      @NonNull FrameLayout frameSong100, @NonNull ConstraintLayout itemChartSong100Layout,
      @NonNull ImageFilterView ivImage, @NonNull RecyclerView recySong100, @NonNull TextView title,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.bg = bg;
    this.frameSong100 = frameSong100;
    this.itemChartSong100Layout = itemChartSong100Layout;
    this.ivImage = ivImage;
    this.recySong100 = recySong100;
    this.title = title;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartSong100RecyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartSong100RecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_chart_song100_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartSong100RecyBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    // Lookups run bg, frame_song100, iv_image, recy_song100, title, tv_view. The first absent
    // child stops the search, so a layout missing both title and tv_view reports only title.
    missingId: {
      id = R.id.bg;
      ShapeView bg = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.frame_song100;
      FrameLayout frameSong100 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSong100 == null) {
        break missingId;
      }

      // Taken between lookups, so the root cast runs only once bg and frame_song100 are found; an
      // earlier missing child is reported in place of a wrong root type.
      ConstraintLayout itemChartSong100Layout = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageFilterView ivImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recy_song100;
      RecyclerView recySong100 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recySong100 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new ItemChartSong100RecyBinding((ConstraintLayout) rootView, bg, frameSong100,
          itemChartSong100Layout, ivImage, recySong100, title, tvView);
    }
    // Resolves the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
