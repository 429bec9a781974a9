/*
 * Wraps the activity_nav layout, whose top view is a NativeAdView rather than a plain layout, so
 * getRoot returns that type. The inflate overloads inflate the layout and hand the root to bind.
 * bind finds eight required children, including a MediaView, by id and passes them to the private
 * constructor. If any child is missing, bind throws with its resource name instead of returning.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.hjq.shape.view.ShapeTextView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNavBinding implements ViewBinding {
  /**
   * Typed as NativeAdView because bind casts the root to that class. A layout whose top element is
   * not a NativeAdView fails with ClassCastException during bind.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ShapeTextView tvAction;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final ShapeTextView tvHeadline;

  @NonNull
  public final ShapeTextView tvTime;

  private ActivityNavBinding(@NonNull NativeAdView rootView,
      @NonNull ConstraintLayout adLayout, @NonNull ImageView ivClose,
      @NonNull ImageFilterView ivIcon, @NonNull MediaView mediaView,
      @NonNull ShapeTextView tvAction, @NonNull TextView tvBody,
      @NonNull ShapeTextView tvHeadline, @NonNull ShapeTextView tvTime) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.mediaView = mediaView;
    this.tvAction = tvAction;
    this.tvBody = tvBody;
    this.tvHeadline = tvHeadline;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    // Returns the NativeAdView root, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ad view itself, not the parent, is what comes back and gets
    // bound.
    View root = inflater.inflate(R.layout.activity_nav, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and each writes its id before testing for null. The first
    // failure breaks past the return to the throw with id still set. For example, if ad_layout and
    // iv_close exist but iv_icon does not, id is R.id.iv_icon at the throw.
    missingId: {
      id = R.id.ad_layout;
      ConstraintLayout adLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageFilterView ivIcon = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast to the ads library's MediaView. A differently typed view with this id throws
      // ClassCastException here.
      id = R.id.mediaView;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      ShapeTextView tvAction = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      ShapeTextView tvHeadline = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ShapeTextView tvTime = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All eight children have been found at this point, so every NonNull field receives a real
      // view.
      return new ActivityNavBinding((NativeAdView) rootView, adLayout, ivClose, ivIcon, mediaView,
          tvAction, tvBody, tvHeadline, tvTime);
    }
    // Maps the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
