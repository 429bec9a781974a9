/*
 * Binds the view_download layout, a RelativeLayout root with a required ImageView and a Lottie
 * animation view, to typed fields. Inflation hands the root to bind, which finds imageView and
 * then lottie by ID. It throws a NullPointerException naming the first one missing.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ViewDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView lottie;

  private ViewDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is done by the addView call so
    // that bind gets the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.pulsemusicplayer.app.R.layout.view_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when imageView was found; if lottie is missing, the message names lottie
      // rather than imageView.
      id = com.pulsemusicplayer.app.R.id.lottie;
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, com.pulsemusicplayer.app.R.id.lottie);
      if (lottie == null) {
        break missingId;
      }

      // Casting assumes a RelativeLayout root; any other root class throws ClassCastException.
      return new ViewDownloadBinding((RelativeLayout) rootView, imageView, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
