/*
 * Binds the pop_download_quality tree, rooted in a ShapeConstraintLayout, to fifteen child views:
 * nine TextViews, two ShapeViews, three ImageViews and a ProgressBar. inflate builds the tree
 * detached and hands it to bind. bind resolves all fifteen ids in one fixed order and calls the
 * constructor only if every lookup succeeds, so a returned binding never has a null field.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopDownloadQualityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to its root class.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView high;

  @NonNull
  public final TextView highText;

  @NonNull
  public final ShapeView highView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView standard;

  @NonNull
  public final TextView standardText;

  @NonNull
  public final ShapeView standardView;

  @NonNull
  public final ImageView suggest1;

  @NonNull
  public final ImageView suggest2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * The private constructor only stores references. Instances come from bind, which has already
   * checked that each one is present.
   */
  private PopDownloadQualityBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView high,
      @NonNull TextView highText, @NonNull ShapeView highView, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull TextView standard,
      @NonNull TextView standardText, @NonNull ShapeView standardView,
      @NonNull ImageView suggest1, @NonNull ImageView suggest2, @NonNull TextView title,
      @NonNull TextView title2, @NonNull TextView tvCreate, @NonNull TextView tvStorage,
      @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.high = high;
    this.highText = highText;
    this.highView = highView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.standard = standard;
    this.standardText = standardText;
    this.standardView = standardView;
    this.suggest1 = suggest1;
    this.suggest2 = suggest2;
    this.title = title;
    this.title2 = title2;
    this.tvCreate = tvCreate;
    this.tvStorage = tvStorage;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDownloadQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-based layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDownloadQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the only attachment is the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_download_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDownloadQualityBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor. On that path id is the one whose lookup just returned null.
    missingId: {
      id = R.id.high;
      TextView high = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.high_text;
      TextView highText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (highText == null) {
        break missingId;
      }

      // highView and standardView are cast to ShapeView, so a view of another class under these
      // ids raises a ClassCastException rather than the missing-view error.
      id = R.id.highView;
      ShapeView highView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (highView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // progressBar is checked fifth. If both progressBar and tv_subscribe were absent, the
      // message would name only progressBar, since the search stops at the first break.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.standard;
      TextView standard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      id = R.id.standard_text;
      TextView standardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (standardText == null) {
        break missingId;
      }

      id = R.id.standardView;
      ShapeView standardView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (standardView == null) {
        break missingId;
      }

      // suggest1 and suggest2 are separate ids, each checked on its own, so one being present does
      // not stand in for the other.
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

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // The sixteen constructor arguments follow the same order as the lookups, with the root cast
      // to ShapeConstraintLayout first.
      return new PopDownloadQualityBinding((ShapeConstraintLayout) rootView, high, highText,
          highView, ivClose, progressBar, standard, standardText, standardView, suggest1, suggest2,
          title, title2, tvCreate, tvStorage, tvSubscribe);
    }
    // getResourceName turns the missing numeric id into its full name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
