/*
 * Binds the pop_playlist layout, whose root is a plain ConstraintLayout, to five typed child
 * fields. inflate builds the tree and calls bind. bind finds and casts each child by id and throws
 * on the first one that is absent, and the private constructor stores the results.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopPlaylistBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so the cast in bind and the return type of getRoot require that
   * class or a subclass at the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so a widget of any type with this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLyrics;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRelated;

  @NonNull
  public final ViewPager viewpager;

  private PopPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvLyrics, @NonNull TextView tvNext, @NonNull TextView tvRelated,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.line = line;
    this.tvLyrics = tvLyrics;
    this.tvNext = tvNext;
    this.tvRelated = tvRelated;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attachToParent set
    // to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPlaylistBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Five lookups in field order; id tracks the current one so the throw below names whichever
    // lookup returned null first.
    missingId: {
      id = R.id.line;
      // No cast here because the field type is View, so only absence can fail.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_lyrics;
      TextView tvLyrics = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_lyrics);
      if (tvLyrics == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_related;
      TextView tvRelated = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_related);
      if (tvRelated == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the root is another
      // type.
      return new PopPlaylistBinding((ConstraintLayout) rootView, line, tvLyrics, tvNext, tvRelated,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
