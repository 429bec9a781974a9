/*
 * Gives typed access to the children of the pop_offline_play_3 layout. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout, optionally attaches it and calls
 * bind. bind finds each child by id and stops at the first that is absent; otherwise it builds the
 * object through the private constructor. Fields are final and set once, so a binding stays tied
 * to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopOfflinePlay3Binding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it with its ShapeConstraintLayout type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView justWatch;

  @NonNull
  public final ShapeView leftView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeView rightView;

  @NonNull
  public final TextView timeUntil;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Bound to the id tvCountdown, not tv_countdown, so a layout that declares only the underscored
   * id fails bind at this view.
   */
  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTurnOff;

  @NonNull
  public final TextView tvWatch;

  /**
   * Only bind calls this, after every lookup has returned a non-null view of the right type.
   */
  private PopOfflinePlay3Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView justWatch, @NonNull ShapeView leftView,
      @NonNull ProgressBar progressBar, @NonNull ShapeView rightView,
      @NonNull TextView timeUntil, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCountdown, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTurnOff, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.justWatch = justWatch;
    this.leftView = leftView;
    this.progressBar = progressBar;
    this.rightView = rightView;
    this.timeUntil = timeUntil;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCountdown = tvCountdown;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTurnOff = tvTurnOff;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static PopOfflinePlay3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOfflinePlay3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching below means root is always the layout's own
    // root, which bind and its root cast need. The parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.pop_offline_play_3, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOfflinePlay3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The block ends in a return, so only a break reaches the throw below. Example: if just_watch
    // is absent, id equals R.id.just_watch at the break and the message names it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.just_watch;
      TextView justWatch = (TextView) ViewBindings.findChildViewById(rootView, R.id.just_watch);
      if (justWatch == null) {
        break missingId;
      }

      id = R.id.leftView;
      ShapeView leftView = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.leftView);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById looks among rootView's descendants, so rootView itself is never matched
      // even if it carries this id.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightView;
      ShapeView rightView = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.rightView);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.time_until;
      TextView timeUntil = (TextView) ViewBindings.findChildViewById(rootView, R.id.time_until);
      if (timeUntil == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCountdown);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_turn_off;
      TextView tvTurnOff = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_turn_off);
      if (tvTurnOff == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_watch);
      if (tvWatch == null) {
        break missingId;
      }

      // All thirteen children have resolved. The root is cast only now, so a wrongly typed root
      // fails only after the full set of lookups.
      return new PopOfflinePlay3Binding((ShapeConstraintLayout) rootView, ivClose, justWatch,
          leftView, progressBar, rightView, timeUntil, tv1, tv2, tvCountdown, tvLeft, tvRight,
          tvTurnOff, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
