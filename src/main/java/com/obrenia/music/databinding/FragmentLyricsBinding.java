/*
 * Gives typed access to the two text views, status and tv, of the fragment_lyrics layout. The
 * inflate overloads inflate the layout and delegate to bind, which looks up status and then tv
 * beneath the root. An instance exists only when both are found; otherwise bind throws naming the
 * first absent id.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLyricsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView status;

  public final TextView tv;

  private FragmentLyricsBinding(ConstraintLayout rootView, TextView status,
      TextView tv) {
    this.rootView = rootView;
    this.status = status;
    this.tv = tv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLyricsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLyricsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done separately below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLyricsBinding bind(View rootView) {
    int id;
    // Breaking out of this block on a failed lookup keeps id at the absent view's id for the error
    // message.
    missingId: {
      // Looked up before tv, so status is the one reported when both are absent.
      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentLyricsBinding((ConstraintLayout) rootView, status, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
