/*
 * Binds the pop_custom tree, rooted in a ShapeConstraintLayout from the hjq shape library, to six
 * child views: two LinearLayouts, an ImageFilterView, a plain View and two TextViews. inflate
 * creates the tree detached and hands it to bind, which resolves the ids one by one and builds the
 * instance only when none is missing.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopCustomBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout renameLayout;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  private PopCustomBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout deleteLayout, @NonNull ImageFilterView ivImage, @NonNull View line,
      @NonNull LinearLayout renameLayout, @NonNull TextView tvArtist, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.ivImage = ivImage;
    this.line = line;
    this.renameLayout = renameLayout;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // The return type is ShapeConstraintLayout, so callers can use that class's API on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static PopCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The root is added to parent by hand only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // The order here, from delete_layout through tv_title, decides which id is reported when
    // several are absent. With both iv_image and tv_title missing, only iv_image appears in the
    // exception.
    missingId: {
      id = R.id.delete_layout;
      LinearLayout deleteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageFilterView ivImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is applied, so the view under R.id.line may be of any View type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rename_layout;
      LinearLayout renameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (renameLayout == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ShapeConstraintLayout fails with a ClassCastException if the tree's
      // top view is another class.
      return new PopCustomBinding((ShapeConstraintLayout) rootView, deleteLayout, ivImage, line,
          renameLayout, tvArtist, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
