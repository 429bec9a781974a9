/*
 * Binds the pop_sleep_timer layout's ShapeConstraintLayout root and six required child views to
 * typed final fields. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each child by ID in a fixed order and builds the binding only when all six are
 * found. Otherwise it throws, naming the first absent ID.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obrenia.music.ui.view.CustomSeekbar;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopSleepTimerBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomSeekbar seekbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvSet;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private PopSleepTimerBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull CustomSeekbar seekbar, @NonNull TextView title, @NonNull TextView tv2,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvSet) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.seekbar = seekbar;
    this.title = title;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvSet = tvSet;
  }

  /**
   * Narrows ViewBinding's View return type to the actual root class, so callers need no cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs. The
    // parent only supplies layout params, and addView does any attaching. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_sleep_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSleepTimerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the failed view
    // and later views go unsearched. Example: with iv_close and seekbar found but title absent,
    // the message ends in id/title.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.seekbar;
      CustomSeekbar seekbar = (CustomSeekbar) ViewBindings.findChildViewById(rootView, R.id.seekbar);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_set;
      ShapeTextView tvSet = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_set);
      if (tvSet == null) {
        break missingId;
      }

      // The cast assumes a ShapeConstraintLayout root; another root class throws
      // ClassCastException.
      return new PopSleepTimerBinding((ShapeConstraintLayout) rootView, ivClose, seekbar, title,
          tv2, tvCancel, tvSet);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
