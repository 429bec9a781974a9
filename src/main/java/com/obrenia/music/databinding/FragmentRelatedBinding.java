package com.obrenia.music.databinding;

import a5.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pulsemusicplayer.app.R;

import e.c0_2;

/**
 * Typed holder for the views of fragment_related. Only bind can construct it, so recyclerView and
 * title are never null.
 */
public final class FragmentRelatedBinding implements a_2 {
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
    // Passing false makes inflate return the inflated root rather than the parent. Attaching is
    // done separately below, so bind always receives that root.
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
      RecyclerView recyclerView = (RecyclerView) c0_2.x0(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is taken from com.applovin.mediation.R rather than the app's R, and it is the id
      // the error message will name.
      id = com.applovin.mediation.R.id.title;
      TextView title = (TextView) c0_2.x0(com.applovin.mediation.R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      return new FragmentRelatedBinding((ConstraintLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
