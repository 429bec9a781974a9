/*
 * Wraps the fragment_local layout, exposing its toolbar, scan icon, permission layout, four text
 * views and the ViewPager2 as final fields. Callers obtain an instance from inflate, which
 * inflates fragment_local and optionally attaches it to a parent before delegating to bind, or
 * from bind on an existing root. bind searches for all eight ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Because construction goes only through
 * bind, every field of a returned instance is non-null and lies beneath the root returned by
 * getRoot.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLocalBinding implements ViewBinding {
  /**
   * The layout's root, which must be a ConstraintLayout for bind to succeed.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivScan;

  public final LinearLayout noPermissionLayout;

  public final Toolbar toolbar;

  public final TextView tvAlbum;

  public final TextView tvArtist;

  public final TextView tvRequest;

  public final TextView tvSong;

  public final ViewPager2 viewpager2;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private FragmentLocalBinding(ConstraintLayout rootView, ImageView ivScan,
      LinearLayout noPermissionLayout, Toolbar toolbar,
      TextView tvAlbum, TextView tvArtist, TextView tvRequest,
      TextView tvSong, ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.noPermissionLayout = noPermissionLayout;
    this.toolbar = toolbar;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvRequest = tvRequest;
    this.tvSong = tvSong;
    this.viewpager2 = viewpager2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLocalBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentLocalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; attaching, when
    // requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLocalBinding bind(View rootView) {
    // Tracks the id currently being looked up, so after a break it names the view that was absent.
    int id;
    // Every lookup breaks out of this block on null; code after it runs only in that case.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent; iv_scan
      // is reported first.
      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      // The cast throws ClassCastException if the view with this id is not a LinearLayout.
      LinearLayout noPermissionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_request;
      TextView tvRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tv_song;
      TextView tvSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSong == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentLocalBinding((ConstraintLayout) rootView, ivScan, noPermissionLayout,
          toolbar, tvAlbum, tvArtist, tvRequest, tvSong, viewpager2);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
