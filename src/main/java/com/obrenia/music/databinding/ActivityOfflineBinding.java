/*
 * Wraps the activity_offline layout and gives typed access to nine required children, among them a
 * ViewPager2 and three ShapeTextViews. Both inflate overloads inflate the layout, optionally
 * attach it, and finish in bind. bind resolves every child by id, constructs the object only when
 * all are present, and otherwise throws naming the first missing id.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;
import com.obrenia.music.ui.view.PlayerView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityOfflineBinding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot. The value is the root passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShapeTextView tvAll;

  @NonNull
  public final ShapeTextView tvLocal;

  @NonNull
  public final ShapeTextView tvOffline;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull ImageView ivSearch, @NonNull PlayerView playerView,
      @NonNull Toolbar toolbar, @NonNull ShapeTextView tvAll, @NonNull ShapeTextView tvLocal,
      @NonNull ShapeTextView tvOffline, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivSearch = ivSearch;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvLocal = tvLocal;
    this.tvOffline = tvOffline;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root is neither attached
    // nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs. Attaching
    // is handled separately below.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    // parent has to be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits either through the return, once every view is found, or through a break to
    // the throw. id always holds the last id tried, so it names the first absent view. For
    // example, a layout missing only tv_local passes six checks, fails on the seventh, and reports
    // tv_local.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      ShapeTextView tvAll = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_local;
      ShapeTextView tvLocal = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      ShapeTextView tvOffline = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      // The last lookup. A view with this id that is not a ViewPager2 raises ClassCastException
      // rather than the missing-view exception.
      id = R.id.viewpager2;
      ViewPager2 viewpager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The constructor argument order must follow
      // the parameter list, because the three ShapeTextViews could be swapped without a compile
      // error.
      return new ActivityOfflineBinding((ConstraintLayout) rootView, ivBack, ivImage, ivSearch,
          playerView, toolbar, tvAll, tvLocal, tvOffline, viewpager2);
    }
    // Turns the integer id of the failed lookup into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
