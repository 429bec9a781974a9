/*
 * Binds the pop_offline_play_1 layout to its ShapeConstraintLayout root and thirteen children:
 * nine TextView fields, two ShapeView fields, an ImageView and a ProgressBar. Both inflate
 * overloads end in bind, and bind can also wrap a tree inflated elsewhere. bind resolves the
 * children by ID in declaration order and calls the private constructor only when none is missing.
 * Every public field is therefore non-null and fixed for the lifetime of the binding.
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

public final class PopOfflinePlay1Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView firstOne;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeView leftView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeView rightView;

  @NonNull
  public final TextView secondOne;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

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
   * The constructor is private, so it is reachable only from bind, after every argument passed its
   * null check.
   */
  private PopOfflinePlay1Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView firstOne, @NonNull ImageView ivClose, @NonNull ShapeView leftView,
      @NonNull ProgressBar progressBar, @NonNull ShapeView rightView, @NonNull TextView secondOne,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCountdown,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTurnOff,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.firstOne = firstOne;
    this.ivClose = ivClose;
    this.leftView = leftView;
    this.progressBar = progressBar;
    this.rightView = rightView;
    this.secondOne = secondOne;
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

  @NonNull
  public static PopOfflinePlay1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes get no layout params at inflation time.
    // They take effect only once the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOfflinePlay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, the view bind casts, while a given parent
    // still supplies the root's layout params. The root is attached only when requested, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_offline_play_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOfflinePlay1Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first child that came
    // back null. If tv_countdown is the only missing child, eight lookups succeed, the ninth
    // breaks, and the error names tv_countdown.
    missingId: {
      id = R.id.first_one;
      TextView firstOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstOne == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.leftView;
      ShapeView leftView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightView;
      ShapeView rightView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.second_one;
      TextView secondOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondOne == null) {
        break missingId;
      }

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

      id = R.id.tv_countdown;
      TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_turn_off;
      TextView tvTurnOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOff == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // All thirteen lookups succeeded at this point. The root is cast only now, so a wrongly
      // typed root throws ClassCastException, not the missing-view exception.
      return new PopOfflinePlay1Binding((ShapeConstraintLayout) rootView, firstOne, ivClose,
          leftView, progressBar, rightView, secondOne, tv1, tv2, tvCountdown, tvLeft, tvRight,
          tvTurnOff, tvWatch);
    }
    // The exception message uses the full resource name of the ID left in id, so it identifies the
    // missing child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
