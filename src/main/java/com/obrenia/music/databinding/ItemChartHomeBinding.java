/*
 * Binds the item_chart_home layout (two image views inside a shaped constraint-layout root) to
 * final fields. inflate builds the tree and hands the root to bind. bind finds iv_artist and then
 * iv_charts, throwing with the first missing id, and only then casts the root. topLayout and the
 * private root are the same view, so getRoot and topLayout return one object.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChartHomeBinding implements ViewBinding {
  /**
   * The root type is ShapeConstraintLayout, not a plain ConstraintLayout, so getRoot returns that
   * narrower type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivArtist;

  @NonNull
  public final ImageFilterView ivCharts;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ShapeConstraintLayout topLayout;

  private ItemChartHomeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageFilterView ivArtist, @NonNull ImageFilterView ivCharts,
      @NonNull ShapeConstraintLayout topLayout) {
    this.rootView = rootView;
    this.ivArtist = ivArtist;
    this.ivCharts = ivCharts;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chart_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartHomeBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // id tracks the current lookup, so a break reports that child. For example, if only
      // iv_charts is absent, id is R.id.iv_charts at the break.
      id = R.id.iv_artist;
      ImageFilterView ivArtist = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivArtist == null) {
        break missingId;
      }

      id = R.id.iv_charts;
      ImageFilterView ivCharts = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivCharts == null) {
        break missingId;
      }

      // The cast comes after both lookups, unlike the bindings that cast the root first, so
      // missing children are reported before a wrong root type is.
      ShapeConstraintLayout topLayout = (ShapeConstraintLayout) rootView;

      return new ItemChartHomeBinding((ShapeConstraintLayout) rootView, ivArtist, ivCharts,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
