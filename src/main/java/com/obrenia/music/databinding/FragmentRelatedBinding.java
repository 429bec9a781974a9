/*
 * Binds the fragment_related layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up a RecyclerView and a TextView by id and wraps them together with
 * the root. The views are resolved once, so callers read recyclerView and title directly instead
 * of calling findViewById again.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRelatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView title;

  private FragmentRelatedBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRelatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRelatedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting parent shape
    // its layout params; attaching is done separately below, so both paths end in bind.
    View root = inflater.inflate(R.layout.fragment_related, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRelatedBinding bind(View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRelatedBinding((ConstraintLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
