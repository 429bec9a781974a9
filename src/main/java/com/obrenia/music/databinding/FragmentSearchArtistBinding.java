/*
 * Binds the fragment_search_artist layout in the same way as the album search binding: inflate
 * turns the resource into views, and bind resolves recyclerView and state under the root, failing
 * fast if either is absent. The root is held in a private field and exposed only through getRoot,
 * so callers can hand it to a fragment or a container.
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

public final class FragmentSearchArtistBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final StateLayout state;

  private FragmentSearchArtistBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, StateLayout state) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.state = state;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchArtistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchArtistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_artist, parent, false);
    if (attachToParent) {
      // Because attaching happens after inflation rather than inside inflate, bind always receives
      // the layout's own root rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchArtistBinding bind(View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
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

      return new FragmentSearchArtistBinding((ConstraintLayout) rootView, recyclerView, state);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // such as "...:id/recyclerView", so the message names the view to look for in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
