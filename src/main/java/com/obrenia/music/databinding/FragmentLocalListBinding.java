/*
 * Holds typed references to the thirteen views of the fragment_local_list layout: three
 * ConstraintLayout groups, a permission layout, the list and its StateLayout, and several text
 * controls. An instance is made by inflate, which inflates fragment_local_list and passes the root
 * to bind, or by calling bind on a root inflated elsewhere. bind resolves each id in the order the
 * fields are declared and constructs the instance only after all thirteen lookups succeed. On the
 * first absent id it throws a NullPointerException carrying that id's resource name, so no partly
 * filled instance ever exists. All fields are final and set once in the private constructor.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLocalListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field refers to a view found
   * beneath it.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout defaultLayout;

  public final ConstraintLayout deleteLayout;

  public final ShapeView deleteView;

  public final ConstraintLayout editLayout;

  public final LinearLayout noPermissionLayout;

  public final RecyclerView recyclerView;

  public final StateLayout stateLayout;

  public final ShapeTextView tvCancel;

  public final ShapeTextView tvEdit;

  public final TextView tvRequest;

  public final ShapeTextView tvSelectAll;

  public final TextView tvSelectNum;

  public final ShapeTextView tvShuffle;

  /**
   * Private so that bind, which checks each view for null first, is the only way to build an
   * instance.
   */
  private FragmentLocalListBinding(ConstraintLayout rootView,
      ConstraintLayout defaultLayout, ConstraintLayout deleteLayout,
      ShapeView deleteView, ConstraintLayout editLayout,
      LinearLayout noPermissionLayout, RecyclerView recyclerView,
      StateLayout stateLayout, ShapeTextView tvCancel,
      ShapeTextView tvEdit, TextView tvRequest,
      ShapeTextView tvSelectAll, TextView tvSelectNum,
      ShapeTextView tvShuffle) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.deleteLayout = deleteLayout;
    this.deleteView = deleteView;
    this.editLayout = editLayout;
    this.noPermissionLayout = noPermissionLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvRequest = tvRequest;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNum = tvSelectNum;
    this.tvShuffle = tvShuffle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLocalListBinding inflate(LayoutInflater inflater) {
    // Creates the layout with no parent and no attaching; the caller is responsible for placing
    // getRoot into a view tree.
    return inflate(inflater, null, false);
  }

  public static FragmentLocalListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_local_list, parent, false);
    // Attaching calls addView on the parent directly, so attachToParent set to true with a null
    // parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLocalListBinding bind(View rootView) {
    // After a failed lookup this still holds the id that was not found, which the error message
    // then names.
    int id;
    // The block ends in a return, so control only reaches the code after it through one of the
    // breaks below.
    missingId: {
      // Lookups follow field order; if default_layout and delete_layout were both absent, only
      // default_layout would be reported.
      id = R.id.default_layout;
      // findChildViewById searches beneath rootView; a view with this id but another type makes
      // the cast throw ClassCastException.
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

      id = R.id.no_permission_layout;
      // Must be a LinearLayout; a different type with this id causes a ClassCastException rather
      // than the missing-view error.
      LinearLayout noPermissionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      id = R.id.tv_request;
      TextView tvRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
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

      // All thirteen views were found by this point; the root cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentLocalListBinding((ConstraintLayout) rootView, defaultLayout, deleteLayout,
          deleteView, editLayout, noPermissionLayout, recyclerView, stateLayout, tvCancel, tvEdit,
          tvRequest, tvSelectAll, tvSelectNum, tvShuffle);
    }
    // getResourceName yields the package:type/entry name, for example one ending in id/tv_cancel
    // when tv_cancel is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
