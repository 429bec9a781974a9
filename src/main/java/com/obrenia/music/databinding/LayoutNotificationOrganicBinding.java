/*
 * Binds the layout_notification_organic tree, rooted in a LinearLayout, to three LinearLayout
 * fields. inflate builds the tree without attaching it and passes it to bind, which checks
 * library, local and search in that order and throws on the first one absent. The constructor runs
 * only when all three exist.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutNotificationOrganicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout library;

  @NonNull
  public final LinearLayout local;

  @NonNull
  public final LinearLayout search;

  private LayoutNotificationOrganicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout library, @NonNull LinearLayout local, @NonNull LinearLayout search) {
    this.rootView = rootView;
    this.library = library;
    this.local = local;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationOrganicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationOrganicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_organic, parent, false);
    // addView is called on parent directly, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationOrganicBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Lookups use ViewBindings.findChildViewById, which searches below rootView. If local is
    // missing, for instance, the break leaves id equal to R.id.local.
    missingId: {
      id = R.id.library;
      LinearLayout library = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (library == null) {
        break missingId;
      }

      id = R.id.local;
      LinearLayout local = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new LayoutNotificationOrganicBinding((LinearLayout) rootView, library, local, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
