/*
 * Binds the pop_more layout to sixteen child views plus its ShapeConstraintLayout root. The
 * children include five LinearLayout rows, several ImageView and TextView fields, an
 * ImageFilterView, two plain View fields and a nested ShapeConstraintLayout. The two inflate
 * overloads inflate the layout and hand the root to bind, while bind alone can wrap a tree
 * inflated elsewhere. bind resolves each child by ID in the same order as the fields and the
 * constructor. It creates the binding only if no child is missing, so every public field is
 * non-null for the binding's lifetime.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopMoreBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout artistLayout;

  @NonNull
  public final View blank;

  /**
   * bottomLayout has the same type as the root but is looked up by its own ID beneath it, so it is
   * a separate field from the view getRoot returns.
   */
  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes it sixteen children
   * that all passed a null check.
   */
  private PopMoreBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout artistLayout, @NonNull View blank,
      @NonNull ShapeConstraintLayout bottomLayout, @NonNull LinearLayout downloadLayout,
      @NonNull ImageView ivDownload, @NonNull ImageFilterView ivImage, @NonNull ImageView ivLike,
      @NonNull LinearLayout likeLayout, @NonNull View line, @NonNull LinearLayout saveLayout,
      @NonNull LinearLayout timerLayout, @NonNull TextView tv, @NonNull TextView tvArtist,
      @NonNull TextView tvDownload, @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.artistLayout = artistLayout;
    this.blank = blank;
    this.bottomLayout = bottomLayout;
    this.downloadLayout = downloadLayout;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.likeLayout = likeLayout;
    this.line = line;
    this.saveLayout = saveLayout;
    this.timerLayout = timerLayout;
    this.tv = tv;
    this.tvArtist = tvArtist;
    this.tvDownload = tvDownload;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  /**
   * getRoot returns the view that was given to bind, narrowed to ShapeConstraintLayout so callers
   * can use that type without a cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which is what bind casts; the parent,
    // if any, only contributes layout params. Attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first child that was not found. A
    // layout missing only tv_timer passes fourteen lookups, breaks at the fifteenth and reports
    // tv_timer. A layout missing both iv_like and tv reports iv_like, because it is checked first.
    missingId: {
      id = R.id.artist_layout;
      LinearLayout artistLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (artistLayout == null) {
        break missingId;
      }

      id = R.id.blank;
      // blank is kept as a plain View, so its lookup needs no cast and accepts any view type
      // carrying this ID.
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ShapeConstraintLayout bottomLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayout downloadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageFilterView ivImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups returned non-null. The root is cast
      // only now, so a root of the wrong type fails with ClassCastException instead of the
      // missing-view error.
      return new PopMoreBinding((ShapeConstraintLayout) rootView, artistLayout, blank, bottomLayout,
          downloadLayout, ivDownload, ivImage, ivLike, likeLayout, line, saveLayout, timerLayout,
          tv, tvArtist, tvDownload, tvTimer, tvTitle);
    }
    // The numeric ID left in id is turned into its resource name, so the exception names the exact
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
