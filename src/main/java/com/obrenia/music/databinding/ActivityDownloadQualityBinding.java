/*
 * Gives typed access to the 23 required child views of R.layout.activity_download_quality and its
 * ConstraintLayout root. Creation always runs through bind. The inflate overloads inflate the
 * layout and pass the root on, and bind looks up every id, stops at the first one that is absent,
 * and only then calls the private constructor with all the found views. Fields are final and set
 * once, so a binding keeps pointing at the same view objects; a new inflate or bind call is needed
 * to get the views of another tree.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDownloadQualityBinding implements ViewBinding {
  /**
   * The root stays private; callers get it from getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout cellularHigh;

  @NonNull
  public final ShapeConstraintLayout cellularStandard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView suggest1;

  @NonNull
  public final ImageView suggest2;

  @NonNull
  public final ImageView suggest3;

  @NonNull
  public final ImageView suggest4;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvCellular;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final ShapeConstraintLayout wifiHigh;

  @NonNull
  public final ShapeConstraintLayout wifiStandard;

  private ActivityDownloadQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout cellularHigh,
      @NonNull ShapeConstraintLayout cellularStandard, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull ImageView suggest1, @NonNull ImageView suggest2,
      @NonNull ImageView suggest3, @NonNull ImageView suggest4, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tvCellular,
      @NonNull TextView tvStorage, @NonNull TextView tvWifi,
      @NonNull ShapeConstraintLayout wifiHigh,
      @NonNull ShapeConstraintLayout wifiStandard) {
    this.rootView = rootView;
    this.cellularHigh = cellularHigh;
    this.cellularStandard = cellularStandard;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.suggest1 = suggest1;
    this.suggest2 = suggest2;
    this.suggest3 = suggest3;
    this.suggest4 = suggest4;
    this.title = title;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvCellular = tvCellular;
    this.tvStorage = tvStorage;
    this.tvWifi = tvWifi;
    this.wifiHigh = wifiHigh;
    this.wifiStandard = wifiStandard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root
    // receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view equal to the new root; a non-null parent is used
    // only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_download_quality, parent, false);
    // Attaching happens here instead, after inflation, and requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadQualityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; because
    // id is assigned before each search, it then names the view that was not found.
    missingId: {
      // The cast fixes the view class: if the layout puts a view that is not a
      // ShapeConstraintLayout under this id, the lookup succeeds but the cast throws
      // ClassCastException instead of the missing-view error.
      id = R.id.cellular_high;
      ShapeConstraintLayout cellularHigh =
          (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellularHigh == null) {
        break missingId;
      }

      id = R.id.cellular_standard;
      ShapeConstraintLayout cellularStandard =
          (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellularStandard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No view here is optional: the progress bar, like all the others, must exist or the whole
      // bind fails.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.suggest1;
      ImageView suggest1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (suggest1 == null) {
        break missingId;
      }

      id = R.id.suggest2;
      ImageView suggest2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (suggest2 == null) {
        break missingId;
      }

      id = R.id.suggest3;
      ImageView suggest3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (suggest3 == null) {
        break missingId;
      }

      id = R.id.suggest4;
      ImageView suggest4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (suggest4 == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ids, and that order decides the error
      // message: if both title and wifi_high are absent, the break happens here and the message
      // names title.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tv1 to tv8 are all TextViews, so a wrong id in any of these steps would still pass the
      // cast and bind the wrong text view.
      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_cellular;
      TextView tvCellular = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCellular == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.wifi_high;
      ShapeConstraintLayout wifiHigh =
          (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wifiHigh == null) {
        break missingId;
      }

      id = R.id.wifi_standard;
      ShapeConstraintLayout wifiStandard =
          (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wifiStandard == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly; many neighbours share a
      // type, such as the twelve TextView parameters, so a swap still compiles and binds views to
      // the wrong fields.
      return new ActivityDownloadQualityBinding((ConstraintLayout) rootView, cellularHigh,
          cellularStandard, ivBack, progressBar, suggest1, suggest2, suggest3, suggest4, title,
          toolbar, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tvCellular, tvStorage, tvWifi,
          wifiHigh, wifiStandard);
    }
    // Reached only through a break; getResourceName converts the int id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
