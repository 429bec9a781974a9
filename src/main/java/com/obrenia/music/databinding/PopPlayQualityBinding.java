/*
 * Holds typed references to the ten children of the pop_play_quality layout plus its root. inflate
 * creates the view tree and delegates to bind. bind looks up each id in a fixed order, casts each
 * result to its field type and passes all of them to the constructor. A binding made by bind from
 * an existing view refers to that same view tree.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopPlayQualityBinding implements ViewBinding {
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
  public final TextView standard;

  @NonNull
  public final TextView standardText;

  @NonNull
  public final ShapeView standardView;

  /**
   * An ImageView, unlike the text fields around it; the cast in bind enforces that type.
   */
  @NonNull
  public final ImageView suggest1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Stores references only; bind is the single caller and has checked each argument.
   */
  private PopPlayQualityBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView high,
      @NonNull TextView highText, @NonNull ShapeView highView, @NonNull ImageView ivClose,
      @NonNull TextView standard, @NonNull TextView standardText,
      @NonNull ShapeView standardView, @NonNull ImageView suggest1, @NonNull TextView title,
      @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.high = high;
    this.highText = highText;
    this.highView = highView;
    this.ivClose = ivClose;
    this.standard = standard;
    this.standardText = standardText;
    this.standardView = standardView;
    this.suggest1 = suggest1;
    this.title = title;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPlayQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPlayQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, is used only for layout parameters; attachment happens separately
    // so that root stays the layout's root.
    View root = inflater.inflate(R.layout.pop_play_quality, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPlayQualityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Ten lookups, each setting id first; a null result jumps past the return to the throw. With
    // high present but high_text absent, id is R.id.high_text when the break runs.
    missingId: {
      id = R.id.high;
      TextView high = (TextView) ViewBindings.findChildViewById(rootView, R.id.high);
      if (high == null) {
        break missingId;
      }

      id = R.id.high_text;
      TextView highText = (TextView) ViewBindings.findChildViewById(rootView, R.id.high_text);
      if (highText == null) {
        break missingId;
      }

      id = R.id.highView;
      ShapeView highView = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.highView);
      if (highView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.standard;
      TextView standard = (TextView) ViewBindings.findChildViewById(rootView, R.id.standard);
      if (standard == null) {
        break missingId;
      }

      id = R.id.standard_text;
      TextView standardText = (TextView) ViewBindings.findChildViewById(rootView, R.id.standard_text);
      if (standardText == null) {
        break missingId;
      }

      id = R.id.standardView;
      ShapeView standardView = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.standardView);
      if (standardView == null) {
        break missingId;
      }

      id = R.id.suggest1;
      ImageView suggest1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.suggest1);
      if (suggest1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_subscribe);
      if (tvSubscribe == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout only after every child is found, and the cast
      // throws ClassCastException for a root of another type.
      return new PopPlayQualityBinding((ShapeConstraintLayout) rootView, high, highText, highView,
          ivClose, standard, standardText, standardView, suggest1, title, tvSubscribe);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
