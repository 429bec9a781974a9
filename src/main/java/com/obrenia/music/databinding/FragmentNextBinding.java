/*
 * Wraps the fragment_next layout, whose single required child is recyclerView. inflate inflates
 * the layout, optionally attaches it to a parent, and hands the root to bind, which finds
 * recyclerView beneath it or throws naming its resource id.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  private FragmentNextBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNextBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  public static FragmentNextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; when attachToParent is true the parent must be non-null since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNextBinding bind(View rootView) {
    // With only one required view, a single null check replaces the labelled block, and the error
    // can only name recyclerView.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new FragmentNextBinding((ConstraintLayout) rootView, recyclerView);
  }
}
