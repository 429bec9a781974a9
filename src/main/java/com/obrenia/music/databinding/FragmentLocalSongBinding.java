/*
 * Binds the fragment_local_song layout to typed fields for its RecyclerView and StateLayout.
 * inflate inflates the layout, optionally attaches it to a parent, then calls bind; bind finds
 * both ids beneath the root in order and builds the instance. If either id is absent, bind throws
 * with the resource name of the first absent one instead of returning.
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

public final class FragmentLocalSongBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final StateLayout stateLayout;

  private FragmentLocalSongBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without layout params from a parent.
   */
  public static FragmentLocalSongBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLocalSongBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_local_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLocalSongBinding bind(View rootView) {
    int id;
    // Any lookup that returns null breaks out here, leaving id set to that lookup's id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentLocalSongBinding((ConstraintLayout) rootView, recyclerView, stateLayout);
    }
    // Only reached through a break, so id is the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
