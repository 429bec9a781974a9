/*
 * Binds the pop_save_playlist layout to a plain View, a nested ShapeConstraintLayout, an ImageView
 * and a RecyclerView under a ShapeConstraintLayout root. inflate builds the tree and calls bind.
 * bind resolves the four ids in order and hands them to the private constructor, or throws for the
 * first missing one.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopSavePlaylistBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Plain View field, so bind accepts a widget of any type under this id.
   */
  @NonNull
  public final View blank;

  /**
   * A ShapeConstraintLayout nested inside the root and distinct from rootView. bind searches only
   * below the root, so the root's own id can never satisfy this lookup.
   */
  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private PopSavePlaylistBinding(@NonNull ShapeConstraintLayout rootView, @NonNull View blank,
      @NonNull ShapeConstraintLayout bottomLayout, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.blank = blank;
    this.bottomLayout = bottomLayout;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSavePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSavePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout itself; attaching follows only if
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pop_save_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSavePlaylistBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run blank, bottom_layout, iv_close, recyclerView; id follows along so the exception
    // names the first lookup that returned null.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, R.id.blank);
      if (blank == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ShapeConstraintLayout bottomLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast fails with ClassCastException if the view under this id is not a RecyclerView.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopSavePlaylistBinding((ShapeConstraintLayout) rootView, blank, bottomLayout,
          ivClose, recyclerView);
    }
    // Reached only by a break, so id is the unresolved one; it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
