/*
 * Binds the settings screen's layout, whose root is a LinearLayout, to typed fields for sixteen
 * child views: eleven LinearLayout containers, three TextViews, one ImageView and a Toolbar. The
 * inflate overloads create the layout and pass it to bind, which looks up every child by id and
 * builds the object only after all sixteen are found. Several names come in pairs of different
 * types, such as sleep and sleepTime or version and tvVersion, so each field's type matters when
 * the layout changes.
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
import androidx.appcompat.widget.Toolbar;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind; the public fields are final and each holds a view found under its id in
 * the bound layout.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Unlike the other screens' bindings, the root here is a LinearLayout, so getRoot and the cast
   * in bind both use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final LinearLayout equalizer;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout sleep;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final LinearLayout term;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout version;

  /**
   * Only assigns the references, because bind has already confirmed that each one is present.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView cacheSize,
      @NonNull LinearLayout clearCache, @NonNull LinearLayout download,
      @NonNull LinearLayout equalizer, @NonNull LinearLayout feedback, @NonNull ImageView ivBack,
      @NonNull LinearLayout login, @NonNull LinearLayout play, @NonNull LinearLayout privacy,
      @NonNull LinearLayout share, @NonNull LinearLayout sleep, @NonNull TextView sleepTime,
      @NonNull LinearLayout term, @NonNull Toolbar toolbar, @NonNull TextView tvVersion,
      @NonNull LinearLayout version) {
    this.rootView = rootView;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.download = download;
    this.equalizer = equalizer;
    this.feedback = feedback;
    this.ivBack = ivBack;
    this.login = login;
    this.play = play;
    this.privacy = privacy;
    this.share = share;
    this.sleep = sleep;
    this.sleepTime = sleepTime;
    this.term = term;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the inflated layout rather than the
    // parent, and parent only supplies layout parameters; attaching happens in the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it identifies the missing view for
    // the message.
    int id;
    // Sixteen lookups run in a fixed order and the first null breaks out of the block. For
    // example, if cache_size is found but clear_cache is missing, id stays at R.id.clear_cache and
    // the fourteen later ids are never searched.
    missingId: {
      id = R.id.cache_size;
      TextView cacheSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      // Cast to LinearLayout; if a view of another type uses this id, bind throws a
      // ClassCastException instead of the missing-view exception.
      LinearLayout clearCache = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.equalizer;
      LinearLayout equalizer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sleep;
      LinearLayout sleep = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      // sleep_time must be a TextView, while sleep just above is a LinearLayout; giving either id
      // to a view of the other type breaks its cast.
      id = R.id.sleep_time;
      TextView sleepTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sleepTime == null) {
        break missingId;
      }

      id = R.id.term;
      LinearLayout term = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // version must be a LinearLayout and tv_version above it a TextView; the two ids are
      // separate lookups even though the names overlap.
      id = R.id.version;
      LinearLayout version = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout, so a root of
      // another type fails here.
      return new ActivitySettingBinding((LinearLayout) rootView, cacheSize, clearCache, download,
          equalizer, feedback, ivBack, login, play, privacy, share, sleep, sleepTime, term, toolbar,
          tvVersion, version);
    }
    // Resolves the numeric id to its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
