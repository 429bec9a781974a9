/*
 * Binds the fragment_search layout, whose root is a CoordinatorLayout, to six child views: a
 * CollapsingToolbarLayout, a Toolbar, a title TextView, a ShapeLinearLayout, a StateLayout and a
 * RecyclerView. inflate creates the tree, and bind checks the children in a fixed order, returning
 * the binding only when all six are found. Callers reach the views through public final fields and
 * the root through getRoot.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot needs no cast; bind casts the passed view to this type.
   */
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout collBar;

  public final RecyclerView recyclerView;

  public final ShapeLinearLayout searchLayout;

  public final StateLayout state;

  public final TextView title;

  public final Toolbar toolbar;

  private FragmentSearchBinding(CoordinatorLayout rootView,
      CollapsingToolbarLayout collBar, RecyclerView recyclerView,
      ShapeLinearLayout searchLayout, StateLayout state, TextView title,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.collBar = collBar;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.state = state;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers that add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchBinding bind(View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in the order collBar, recyclerView, searchLayout, state, title, toolbar, so if
    // both title and toolbar are absent the error names title, the first one reached.
    missingId: {
      id = R.id.collBar;
      CollapsingToolbarLayout collBar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collBar);
      if (collBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ShapeLinearLayout searchLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, R.id.searchLayout);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = (StateLayout) ViewBindings.findChildViewById(rootView, R.id.state);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, collBar, recyclerView,
          searchLayout, state, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, rather than by
    // returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
