/*
 * Binds the item_album_recy_big layout, whose root is a ShapeConstraintLayout holding four
 * ImageViews, an ImageFilterView, a plain View, a nested RecyclerView and two TextViews. inflate
 * creates the tree, and bind resolves those nine children one by one, stopping at the first one
 * that is absent. The root is exposed twice, through getRoot and through itemAlbumRecyBigLayout,
 * and every child through a public final field.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAlbumRecyBigBinding implements ViewBinding {
  private final ShapeConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  public final ShapeConstraintLayout itemAlbumRecyBigLayout;

  public final ImageView ivAddAll;

  public final ImageView ivBg;

  public final ImageView ivDownloadAll;

  public final ImageFilterView ivImage;

  public final ImageView ivPlayAll;

  /**
   * Typed as plain View, so bind stores whatever class the layout uses for this id without a cast.
   */
  public final View line;

  public final RecyclerView recyBigAlbum;

  public final TextView tvNum;

  public final TextView tvTitle;

  private ItemAlbumRecyBigBinding(ShapeConstraintLayout rootView,
      ShapeConstraintLayout itemAlbumRecyBigLayout, ImageView ivAddAll,
      ImageView ivBg, ImageView ivDownloadAll, ImageFilterView ivImage,
      ImageView ivPlayAll, View line, RecyclerView recyBigAlbum,
      TextView tvNum, TextView tvTitle) {
    this.rootView = rootView;
    this.itemAlbumRecyBigLayout = itemAlbumRecyBigLayout;
    this.ivAddAll = ivAddAll;
    this.ivBg = ivBg;
    this.ivDownloadAll = ivDownloadAll;
    this.ivImage = ivImage;
    this.ivPlayAll = ivPlayAll;
    this.line = line;
    this.recyBigAlbum = recyBigAlbum;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAlbumRecyBigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAlbumRecyBigBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the layout's own attributes, resolved against parent when one is given; the view is
    // added to parent below only on request.
    View root = inflater.inflate(R.layout.item_album_recy_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAlbumRecyBigBinding bind(View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      ShapeConstraintLayout itemAlbumRecyBigLayout = (ShapeConstraintLayout) rootView;

      // Children are checked in alphabetical order of their ids, from iv_add_all to tv_title; if
      // iv_bg and tv_num are both missing, the block stops at iv_bg and the message names
      // id/iv_bg.
      id = R.id.iv_add_all;
      ImageView ivAddAll = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add_all);
      if (ivAddAll == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_download_all;
      ImageView ivDownloadAll = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_download_all);
      if (ivDownloadAll == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // Only a null from findChildViewById counts as missing; a view of the wrong class shows up
      // as a ClassCastException from the cast instead.
      ImageFilterView ivImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play_all;
      ImageView ivPlayAll = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_play_all);
      if (ivPlayAll == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.recy_big_album;
      RecyclerView recyBigAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recy_big_album);
      if (recyBigAlbum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Eleven arguments in constructor order; the root appears twice, as rootView and as
      // itemAlbumRecyBigLayout, and both are the same view.
      return new ItemAlbumRecyBigBinding((ShapeConstraintLayout) rootView, itemAlbumRecyBigLayout,
          ivAddAll, ivBg, ivDownloadAll, ivImage, ivPlayAll, line, recyBigAlbum, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
