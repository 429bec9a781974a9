/*
 * Binds the view_bottom_tab layout, a LinearLayout root holding four required TextViews, to final
 * typed fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * searches for tv_discover, tv_library, tv_local and tv_search in that order. It builds the
 * binding only when all four are present, otherwise throwing with the name of the first one
 * missing.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ViewBottomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvLibrary;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so every instance goes through bind's null checks first.
   */
  private ViewBottomTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDiscover,
      @NonNull TextView tvLibrary, @NonNull TextView tvLocal, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.tvDiscover = tvDiscover;
    this.tvLibrary = tvLibrary;
    this.tvLocal = tvLocal;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root, which bind
    // expects. The optional attach is done by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomTabBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, at the break, it names the missing view. For
    // example, a layout lacking tv_local reports id/tv_local, and tv_search is never searched.
    missingId: {
      id = R.id.tv_discover;
      TextView tvDiscover = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_discover);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tv_library;
      TextView tvLibrary = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_library);
      if (tvLibrary == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_local);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      return new ViewBottomTabBinding((LinearLayout) rootView, tvDiscover, tvLibrary, tvLocal,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
