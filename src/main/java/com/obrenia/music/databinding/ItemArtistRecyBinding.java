/*
 * Binds the item_artist_recy layout (a title, an arrow image and a nested RecyclerView) to final
 * fields. inflate builds the tree from the resource and passes its root to bind. bind checks each
 * required child in turn and either returns the holder or throws, naming the first absent id. The
 * root has no public field of its own and is reachable only through getRoot.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemArtistRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Nested list view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyArtist;

  @NonNull
  public final TextView tvTitle;

  private ItemArtistRecyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RecyclerView recyArtist, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyArtist = recyArtist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistRecyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching happens below and, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_artist_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistRecyBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    // Children are checked in the order arrow, list, title. Only the first absent one is reported,
    // and the later ones are not looked up.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recy_artist;
      RecyclerView recyArtist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyArtist == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException only when all children are found.
      return new ItemArtistRecyBinding((ConstraintLayout) rootView, ivArrow, recyArtist, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
