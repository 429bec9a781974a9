/*
 * Binds the item_about layout, pairing an ExpandableTextView with a TextView under a
 * ConstraintLayout root. inflate builds the view, and bind resolves both children, throwing with
 * the resource name if either is missing.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAboutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ExpandableTextView tvAbout;

  public final TextView tvTitle;

  private ItemAboutBinding(ConstraintLayout rootView,
      ExpandableTextView tvAbout, TextView tvTitle) {
    this.rootView = rootView;
    this.tvAbout = tvAbout;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attaching off lets the view take layout params from parent,
    // which matters to callers that let the container attach the view later.
    View root = inflater.inflate(R.layout.item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAboutBinding bind(View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // tv_about is checked first, so it is the id reported when both text views are missing.
      id = R.id.tv_about;
      ExpandableTextView tvAbout = (ExpandableTextView) ViewBindings.findChildViewById(rootView, R.id.tv_about);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAboutBinding((ConstraintLayout) rootView, tvAbout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
