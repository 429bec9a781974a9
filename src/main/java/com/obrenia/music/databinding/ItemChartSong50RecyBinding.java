/*
 * Binds the item_chart_song50_recy layout to final fields. The layout is a chart card with a
 * background shape, an image, a title, a frame and a nested RecyclerView. inflate builds the tree
 * from that resource and passes the root to bind. bind looks up five children in a fixed order,
 * reuses the root as itemChartSong50Layout, and either returns the holder or throws naming the
 * first absent id. The card has a single text view, tvTitle.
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

public final class ItemChartSong50RecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView bg;

  /**
   * Frame container; only its existence and type are checked.
   */
  @NonNull
  public final FrameLayout frameSong50;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout itemChartSong50Layout;

  @NonNull
  public final ImageFilterView ivImage;

  /**
   * Nested list; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recySong50;

  @NonNull
  public final TextView tvTitle;

  private ItemChartSong50RecyBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView bg,
      @NonNull FrameLayout frameSong50, @NonNull ConstraintLayout itemChartSong50Layout,
      @NonNull ImageFilterView ivImage, @NonNull RecyclerView recySong50,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.frameSong50 = frameSong50;
    this.itemChartSong50Layout = itemChartSong50Layout;
    this.ivImage = ivImage;
    this.recySong50 = recySong50;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartSong50RecyBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartSong50RecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the root; attachment is separate and, when requested,
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chart_song50_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartSong50RecyBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    // The order is bg, frame_song50, iv_image, recy_song50, tv_title. For example, with
    // recy_song50 missing, id is R.id.recy_song50 at the break and tv_title is never searched.
    missingId: {
      id = R.id.bg;
      ShapeView bg = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.frame_song50;
      FrameLayout frameSong50 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSong50 == null) {
        break missingId;
      }

      // The root cast sits between lookups, so it runs only after bg and frame_song50 are found.
      ConstraintLayout itemChartSong50Layout = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageFilterView ivImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recy_song50;
      RecyclerView recySong50 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recySong50 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemChartSong50RecyBinding((ConstraintLayout) rootView, bg, frameSong50,
          itemChartSong50Layout, ivImage, recySong50, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
