/*
 * Binds the fragment_search_album layout. inflate creates the view tree from that resource and
 * passes its root to bind, which fetches the RecyclerView and the StateLayout by id and keeps
 * them, with the root, in final fields. A missing view stops binding with an exception that names
 * its resource id.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchAlbumBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final StateLayout state;

  private FragmentSearchAlbumBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, StateLayout state) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.state = state;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchAlbumBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentSearchAlbumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchAlbumBinding bind(View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, a missing state view leaves R.id.state for the message below.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = (StateLayout) ViewBindings.findChildViewById(rootView, R.id.state);
      if (state == null) {
        break missingId;
      }

      return new FragmentSearchAlbumBinding((ConstraintLayout) rootView, recyclerView, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
