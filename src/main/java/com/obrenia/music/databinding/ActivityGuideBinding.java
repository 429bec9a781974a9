/*
 * Binds R.layout.activity_guide to five typed views, among them a media3 PlayerView, and to its
 * ConstraintLayout root. Both inflate overloads funnel into bind. bind builds the object only
 * after every id is found, and otherwise throws naming the first missing one.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvStart;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull PlayerView playerView, @NonNull TextView tv1,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
    this.playerView = playerView;
    this.tv1 = tv1;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself; a given parent only lends layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playerView;
      // R.id.playerView is one int shared by every layout that uses that name, so only this cast
      // decides the class, which here must be the media3 PlayerView.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, logo, name, playerView, tv1,
          tvStart);
    }
    // Reached only through a break; turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
