/*
 * Binds the layout_notification view tree, rooted in a LinearLayout, to five final view fields.
 * Both inflate overloads build the tree and pass it to bind, which finds each required child by id
 * in a fixed order and calls the private constructor only once all are found. bind also works on a
 * tree inflated elsewhere.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discover;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout library;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView textView;

  private LayoutNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discover, @NonNull ImageView imageView, @NonNull LinearLayout library,
      @NonNull LinearLayout search, @NonNull TextView textView) {
    this.rootView = rootView;
    this.discover = discover;
    this.imageView = imageView;
    this.library = library;
    this.search = search;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching happens only through addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Because id is assigned before each search, a break leaves the failing id behind. For
    // example, if discover exists but imageView does not, the message names imageView and the
    // later ids are never checked.
    missingId: {
      id = R.id.discover;
      LinearLayout discover = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.library;
      LinearLayout library = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (library == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new LayoutNotificationBinding((LinearLayout) rootView, discover, imageView, library,
          search, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
