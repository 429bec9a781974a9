/*
 * Binds the item_artist_local row layout to typed fields. inflate builds the view tree from that
 * resource and hands its root to bind. bind looks up an image view and two text views under the
 * root and keeps them, with the root, in a holder whose references never change. Callers read the
 * public fields after either entry point, and a missing child ends binding with an exception.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemArtistLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout itemArtistLocalLayout;

  @NonNull
  public final ImageFilterView ivArtist;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ItemArtistLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemArtistLocalLayout, @NonNull ImageFilterView ivArtist,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemArtistLocalLayout = itemArtistLocalLayout;
    this.ivArtist = ivArtist;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater give the root parent-based layout
    // params; attaching is done separately below, only when asked. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_artist_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistLocalBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    // id always holds the last id looked up, so a break names the missing child. For example, if
    // tv_num is absent, the break leaves id = R.id.tv_num and the message carries its resource
    // name.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout itemArtistLocalLayout = (ConstraintLayout) rootView;

      id = R.id.iv_artist;
      ImageFilterView ivArtist = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivArtist == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemArtistLocalBinding((ConstraintLayout) rootView, itemArtistLocalLayout,
          ivArtist, tvNum, tvTitle);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
