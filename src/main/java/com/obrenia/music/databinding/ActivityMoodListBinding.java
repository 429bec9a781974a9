/*
 * Wraps the activity_mood_list layout and exposes seven required child views as final fields.
 * inflate builds the view tree and passes its root to bind. bind fetches each child by id in
 * order, builds the object through the private constructor when all are present, and otherwise
 * throws with the name of the first one absent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.obrenia.music.ui.view.PlayerView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMoodListBinding implements ViewBinding {
  /**
   * Private, returned by getRoot. bind casts the incoming root to ConstraintLayout before storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMoodListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull PlayerView playerView,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout state, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.state = state;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Any attachment happens
    // through addView below.
    View root = inflater.inflate(R.layout.activity_mood_list, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup currently being tried. A null result breaks straight to the throw,
    // skipping the return. For example, a layout lacking only playerView passes the iv_back and
    // iv_search checks and fails on the third, with id equal to R.id.playerView.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // A view with this id that is not a PlayerView causes a ClassCastException here rather than
      // the missing-view error.
      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups returned non-null views, which upholds the NonNull
      // annotations on the fields.
      return new ActivityMoodListBinding((ConstraintLayout) rootView, ivBack, ivSearch, playerView,
          recyclerView, state, title, toolbar);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
