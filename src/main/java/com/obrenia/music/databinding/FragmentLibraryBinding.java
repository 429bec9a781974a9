/*
 * Keeps typed references to the fourteen views of the fragment_library layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up every required id in a fixed order and builds an instance only when all of them are
 * found. After construction every field is final, and getRoot hands back the root view that
 * contains them all.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLibraryBinding implements ViewBinding {
  /**
   * Root of the inflated layout; each public field below refers to a view that bind found beneath
   * this root.
   */
  private final ConstraintLayout rootView;

  public final ImageView banner;

  public final Group group;

  public final ImageView ivSetting;

  public final ShapeView likeView;

  public final ImageView liked;

  public final ShapeTextView likedRed;

  public final ShapeTextView offlineRed;

  public final ShapeView offlineView;

  public final ImageView popDownload;

  public final RecyclerView recyclerView;

  public final TextView title;

  public final Toolbar toolbar;

  public final TextView tvOffline;

  public final ShapeTextView youtube;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentLibraryBinding(ConstraintLayout rootView, ImageView banner,
      Group group, ImageView ivSetting, ShapeView likeView,
      ImageView liked, ShapeTextView likedRed,
      ShapeTextView offlineRed, ShapeView offlineView,
      ImageView popDownload, RecyclerView recyclerView, TextView title,
      Toolbar toolbar, TextView tvOffline, ShapeTextView youtube) {
    this.rootView = rootView;
    this.banner = banner;
    this.group = group;
    this.ivSetting = ivSetting;
    this.likeView = likeView;
    this.liked = liked;
    this.likedRed = likedRed;
    this.offlineRed = offlineRed;
    this.offlineView = offlineView;
    this.popDownload = popDownload;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvOffline = tvOffline;
    this.youtube = youtube;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflater has no parent to build layout params for the
   * root from.
   */
  public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout params; attaching happens
    // explicitly below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLibraryBinding bind(View rootView) {
    // Holds the id of the lookup in progress; a break leaves it at the failing id so the error can
    // name that view.
    int id;
    // Leaving this labelled block is possible only through a break, because its last statement
    // returns.
    missingId: {
      // Lookups run in this order, and the first absent one wins: if banner and group were both
      // absent, only banner would be reported.
      id = R.id.banner;
      // findChildViewById searches the views beneath rootView; the cast throws ClassCastException
      // if the view with this id has a different type.
      ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.likeView;
      ShapeView likeView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.liked;
      ImageView liked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liked == null) {
        break missingId;
      }

      id = R.id.liked_red;
      ShapeTextView likedRed = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (likedRed == null) {
        break missingId;
      }

      id = R.id.offline_red;
      ShapeTextView offlineRed = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineRed == null) {
        break missingId;
      }

      id = R.id.offlineView;
      ShapeView offlineView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.pop_download;
      ImageView popDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popDownload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_offline;
      TextView tvOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.youtube;
      ShapeTextView youtube = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after all fourteen children were found.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, banner, group, ivSetting,
          likeView, liked, likedRed, offlineRed, offlineView, popDownload, recyclerView, title,
          toolbar, tvOffline, youtube);
    }
    // getResourceName returns the full package:type/entry form, so an absent banner is reported as
    // a name ending in id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a null result, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
