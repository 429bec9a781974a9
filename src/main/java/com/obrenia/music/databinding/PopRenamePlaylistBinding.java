/*
 * Exposes the children of pop_rename_playlist as typed fields: a ShapeEditText, an ImageView and
 * two ShapeTextView instances under a ShapeConstraintLayout root. inflate produces the tree and
 * calls bind. bind checks the four ids in order and either builds the binding through the private
 * constructor or throws NullPointerException naming the first missing id.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopRenamePlaylistBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The ShapeEditText type is enforced by the cast in bind; a plain EditText with this id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ShapeEditText editText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvCreate;

  private PopRenamePlaylistBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeEditText editText, @NonNull ImageView ivClose,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvCreate) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRenamePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRenamePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root; the optional parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.pop_rename_playlist, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRenamePlaylistBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run editText, iv_close, tv_cancel, tv_create; if both tv_cancel and tv_create are
    // missing, only tv_cancel is reported.
    missingId: {
      id = R.id.editText;
      ShapeEditText editText = (ShapeEditText) ViewBindings.findChildViewById(rootView, R.id.editText);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create;
      ShapeTextView tvCreate = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_create);
      if (tvCreate == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast throws after all four lookups have
      // succeeded.
      return new PopRenamePlaylistBinding((ShapeConstraintLayout) rootView, editText, ivClose,
          tvCancel, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
