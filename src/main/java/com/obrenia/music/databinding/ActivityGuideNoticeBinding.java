/*
 * Binds R.layout.activity_guide_notice, whose root is a LinearLayout, to four typed child views.
 * The inflate overloads pass the new root to bind. bind checks the ids in order and either builds
 * the instance with all four views or throws for the first one that is absent.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityGuideNoticeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings here, and
   * exposed through getRoot with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final LottieAnimationView openNow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDownload;

  private ActivityGuideNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkip,
      @NonNull LottieAnimationView openNow, @NonNull TextView title,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.ivSkip = ivSkip;
    this.openNow = openNow;
    this.title = title;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is returned; addView below attaches it and
    // needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.activity_guide_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_skip;
      ImageView ivSkip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.open_now;
      // The view under open_now must be a LottieAnimationView, otherwise this cast throws
      // ClassCastException rather than the missing-view error.
      LottieAnimationView openNow =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (openNow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout for this cast to pass.
      return new ActivityGuideNoticeBinding((LinearLayout) rootView, ivSkip, openNow, title,
          tvDownload);
    }
    // Uses the id left by the failed step, e.g. R.id.title when iv_skip and open_now exist but
    // title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
