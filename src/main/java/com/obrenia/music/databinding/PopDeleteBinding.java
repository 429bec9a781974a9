/*
 * Binds the pop_delete tree, rooted in a ShapeConstraintLayout, to four text views: content,
 * title, tv_cancel as a ShapeTextView, and tv_delete. inflate builds the tree detached and hands
 * it to bind, whose fixed lookup order decides which missing id is reported before the constructor
 * is ever reached.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopDeleteBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private PopDeleteBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView title, @NonNull ShapeTextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Only attachToParent true adds it to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.pop_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // If content is found but title is not, the break happens with id set to R.id.title, and
    // tv_cancel and tv_delete are never searched.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The cast requires the view with id tv_cancel to be a ShapeTextView; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      ShapeTextView tvCancel = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new PopDeleteBinding((ShapeConstraintLayout) rootView, content, title, tvCancel,
          tvDelete);
    }
    // The message holds the id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
