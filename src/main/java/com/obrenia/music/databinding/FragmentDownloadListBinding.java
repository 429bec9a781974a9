/*
 * Inflates the fragment_download_list layout and exposes eleven required child views with the same
 * field names, types and ids as FragmentAllBinding, though the two are separate classes tied to
 * different layouts. inflate passes the new root to bind, which looks up each child in field order
 * and calls the private constructor only when all are found. A missing child stops the lookups and
 * raises a NullPointerException carrying that child's resource name, so a returned binding never
 * has a null field.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDownloadListBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot as the ConstraintLayout that bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final ConstraintLayout deleteLayout;

  /**
   * Looked up by the deleteView id as a ShapeView; bind does not check its position relative to
   * delete_layout.
   */
  @NonNull
  public final ShapeView deleteView;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvEdit;

  @NonNull
  public final ShapeTextView tvSelectAll;

  /**
   * Cast to plain TextView rather than ShapeTextView, so any TextView subclass with this id is
   * accepted.
   */
  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final ShapeTextView tvShuffle;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null views.
   */
  private FragmentDownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout defaultLayout, @NonNull ConstraintLayout deleteLayout,
      @NonNull ShapeView deleteView, @NonNull ConstraintLayout editLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout state,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvEdit,
      @NonNull ShapeTextView tvSelectAll, @NonNull TextView tvSelectNum,
      @NonNull ShapeTextView tvShuffle) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.deleteLayout = deleteLayout;
    this.deleteView = deleteView;
    this.editLayout = editLayout;
    this.recyclerView = recyclerView;
    this.state = state;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNum = tvSelectNum;
    this.tvShuffle = tvShuffle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root belongs to no
   * parent yet.
   */
  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only provides layout parameters during inflation; the root is attached
   * afterwards only when attachToParent is true, which then requires a non-null parent for
   * addView.
   */
  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree containing all eleven ids; the lookups run from default_layout to
   * tv_shuffle, so the earliest missing id in that order is the one reported.
   */
  @NonNull
  public static FragmentDownloadListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this block skips the constructor call and always reaches the throw below with
    // id holding the last id tried.
    missingId: {
      id = R.id.default_layout;
      ConstraintLayout defaultLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      ConstraintLayout deleteLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.deleteView;
      ShapeView deleteView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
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

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ShapeTextView tvEdit = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      ShapeTextView tvSelectAll = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_shuffle;
      ShapeTextView tvShuffle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout root is not a ConstraintLayout, even
      // if every child lookup passed.
      return new FragmentDownloadListBinding((ConstraintLayout) rootView, defaultLayout, deleteLayout,
          deleteView, editLayout, recyclerView, state, tvCancel, tvEdit, tvSelectAll, tvSelectNum,
          tvShuffle);
    }
    // For example, with only tv_cancel absent, the first six lookups pass and the message ends
    // with the "package:id/tv_cancel" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
