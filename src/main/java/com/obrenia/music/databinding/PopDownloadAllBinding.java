/*
 * Binds the pop_download_all tree, rooted in a ShapeConstraintLayout, to a title TextView, a
 * ShapeTextView under tv_no and a TextView under tv_yes. inflate builds the tree detached and
 * passes it to bind, which checks those three ids in order and throws on the first one absent.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pulsemusicplayer.app.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBindings;

public final class PopDownloadAllBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeTextView tvNo;

  @NonNull
  public final TextView tvYes;

  private PopDownloadAllBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView title,
      @NonNull ShapeTextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.title = title;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDownloadAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDownloadAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R here is the same class as the imported R, so the layout and all ids
    // come from one resource table.
    View root = inflater.inflate(com.pulsemusicplayer.app.R.layout.pop_download_all, parent, false);
    // Only this branch attaches the root, and it requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDownloadAllBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // With tv_no missing, the break leaves id equal to R.id.tv_no, so tv_yes is never looked up
    // and the message names tv_no.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.pulsemusicplayer.app.R.id.tv_no;
      ShapeTextView tvNo = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = com.pulsemusicplayer.app.R.id.tv_yes;
      TextView tvYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout or the cast throws.
      return new PopDownloadAllBinding((ShapeConstraintLayout) rootView, title, tvNo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
