/*
 * Binds the view_player layout, a CoordinatorLayout root, to 36 required child views. These
 * include progress and seek bars, download views, nested ConstraintLayouts, image views, a Lottie
 * view, a RecyclerView and text labels. Either inflate overload inflates the layout and passes its
 * root to bind, which searches for every child by ID in one fixed sequence. The binding is built
 * only when all 36 lookups succeed; the first null result stops the search and raises a
 * NullPointerException carrying that view's resource name. The fields are final, so callers read
 * views directly with no further lookups.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.obrenia.music.ui.view.DownloadView;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only a ProgressBar, so it shows progress but, unlike the SeekBar fullBar, has no draggable
   * thumb.
   */
  @NonNull
  public final ProgressBar bottomBar;

  @NonNull
  public final DownloadView bottomDownload;

  /**
   * bottomLayout, bottomSheetLayout, fullLayout and rotateLayout are all ConstraintLayout groups.
   * bind requires each of them to exist, just like any single view.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final ImageView cd;

  @NonNull
  public final TextView download;

  /**
   * Declared as plain View, so bind stores it without a cast and any view class under this ID is
   * accepted.
   */
  @NonNull
  public final View downloadView;

  @NonNull
  public final SeekBar fullBar;

  @NonNull
  public final DownloadView fullDownload;

  @NonNull
  public final ConstraintLayout fullLayout;

  @NonNull
  public final ImageView ivCd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final ImageFilterView ivCoverBig;

  @NonNull
  public final ImageView ivCycle;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivShuffle;

  @NonNull
  public final ImageView ivStatusBottom;

  @NonNull
  public final LottieAnimationView ivStatusFull;

  /**
   * Like downloadView, a plain View: no cast, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View likeView;

  @NonNull
  public final RecyclerView recySongTitle;

  @NonNull
  public final ConstraintLayout rotateLayout;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLyrics;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlayingTime;

  @NonNull
  public final ShapeTextView tvQuality;

  @NonNull
  public final TextView tvRelated;

  @NonNull
  public final TextView tvTitleFull;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, and its only caller is bind, which passes the root plus the 36 children in field
   * order after checking each for null. Many neighbouring parameters share a type, so a swapped
   * argument would still compile. This list must stay aligned with the return statement in bind.
   */
  private ViewPlayerBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar bottomBar,
      @NonNull DownloadView bottomDownload, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull ImageView cd,
      @NonNull TextView download, @NonNull View downloadView, @NonNull SeekBar fullBar,
      @NonNull DownloadView fullDownload, @NonNull ConstraintLayout fullLayout,
      @NonNull ImageView ivCd, @NonNull ImageView ivClose, @NonNull ImageFilterView ivCover,
      @NonNull ImageView ivCoverBg, @NonNull ImageFilterView ivCoverBig,
      @NonNull ImageView ivCycle, @NonNull ImageView ivLike, @NonNull ImageView ivMore,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrev, @NonNull ImageView ivShuffle,
      @NonNull ImageView ivStatusBottom, @NonNull LottieAnimationView ivStatusFull,
      @NonNull View likeView, @NonNull RecyclerView recySongTitle,
      @NonNull ConstraintLayout rotateLayout, @NonNull TextView saveView,
      @NonNull TextView tvArtist, @NonNull TextView tvLike, @NonNull TextView tvLyrics,
      @NonNull TextView tvNext, @NonNull TextView tvPlayingTime,
      @NonNull ShapeTextView tvQuality, @NonNull TextView tvRelated,
      @NonNull TextView tvTitleFull, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomDownload = bottomDownload;
    this.bottomLayout = bottomLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.cd = cd;
    this.download = download;
    this.downloadView = downloadView;
    this.fullBar = fullBar;
    this.fullDownload = fullDownload;
    this.fullLayout = fullLayout;
    this.ivCd = ivCd;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivCoverBig = ivCoverBig;
    this.ivCycle = ivCycle;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.ivShuffle = ivShuffle;
    this.ivStatusBottom = ivStatusBottom;
    this.ivStatusFull = ivStatusFull;
    this.likeView = likeView;
    this.recySongTitle = recySongTitle;
    this.rotateLayout = rotateLayout;
    this.saveView = saveView;
    this.tvArtist = tvArtist;
    this.tvLike = tvLike;
    this.tvLyrics = tvLyrics;
    this.tvNext = tvNext;
    this.tvPlayingTime = tvPlayingTime;
    this.tvQuality = tvQuality;
    this.tvRelated = tvRelated;
    this.tvTitleFull = tvTitleFull;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers can
   * use coordinator methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attachment, so the root gets default layout params.
   */
  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself, which bind requires.
    // When attachToParent is true the root is added to the parent afterwards, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerBinding bind(@NonNull View rootView) {
    int id;
    // All lookups run inside this labeled block. Each stores its ID in id before searching, so a
    // break leaves id pointing at the failing view and skips every later lookup. Example: if the
    // first 24 views are found but recy_song_title is not, id equals R.id.recy_song_title. The
    // remaining 11 views are never searched, and the message ends in id/recy_song_title.
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById searches the root's descendants, not the root itself. The cast throws
      // ClassCastException if the layout uses an unrelated class for this ID.
      ProgressBar bottomBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.bottomBar);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomDownload;
      DownloadView bottomDownload = (DownloadView) ViewBindings.findChildViewById(rootView, R.id.bottomDownload);
      if (bottomDownload == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetLayout;
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottomSheetLayout);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.cd;
      ImageView cd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cd);
      if (cd == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = (TextView) ViewBindings.findChildViewById(rootView, R.id.download);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadView;
      // No cast, because the field is typed View; only a null result can stop the bind here.
      View downloadView = ViewBindings.findChildViewById(rootView, R.id.downloadView);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.fullBar;
      SeekBar fullBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.fullBar);
      if (fullBar == null) {
        break missingId;
      }

      id = R.id.fullDownload;
      DownloadView fullDownload = (DownloadView) ViewBindings.findChildViewById(rootView, R.id.fullDownload);
      if (fullDownload == null) {
        break missingId;
      }

      id = R.id.fullLayout;
      ConstraintLayout fullLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fullLayout);
      if (fullLayout == null) {
        break missingId;
      }

      // IDs mix camelCase, such as ivCover, with snake_case, such as iv_cd. Each lookup must use
      // the ID exactly as the layout declares it, or R.id has no such constant.
      id = R.id.iv_cd;
      ImageView ivCd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cd);
      if (ivCd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // ivCover and ivCoverBig are ImageFilterView, while ivCoverBg is a plain ImageView. Each
      // cast must match the class the layout declares for that ID.
      ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover_bg);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_cover_big;
      ImageFilterView ivCoverBig = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.iv_cover_big);
      if (ivCoverBig == null) {
        break missingId;
      }

      id = R.id.iv_cycle;
      ImageView ivCycle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cycle);
      if (ivCycle == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_like);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_prev);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_shuffle;
      ImageView ivShuffle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_shuffle);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.iv_status_bottom;
      ImageView ivStatusBottom = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_status_bottom);
      if (ivStatusBottom == null) {
        break missingId;
      }

      id = R.id.iv_status_full;
      // Both status views are ImageViews, but only this one is a LottieAnimationView with
      // animation methods. A plain ImageView under this ID would fail the cast.
      LottieAnimationView ivStatusFull = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.iv_status_full);
      if (ivStatusFull == null) {
        break missingId;
      }

      id = R.id.likeView;
      View likeView = ViewBindings.findChildViewById(rootView, R.id.likeView);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.recy_song_title;
      // bind only finds the RecyclerView. It sets no adapter or layout manager, so the caller must
      // supply those before any items show.
      RecyclerView recySongTitle = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recy_song_title);
      if (recySongTitle == null) {
        break missingId;
      }

      id = R.id.rotate_layout;
      ConstraintLayout rotateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rotate_layout);
      if (rotateLayout == null) {
        break missingId;
      }

      id = R.id.saveView;
      TextView saveView = (TextView) ViewBindings.findChildViewById(rootView, R.id.saveView);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_artist);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_like);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_lyrics;
      TextView tvLyrics = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_lyrics);
      if (tvLyrics == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_playing_time;
      TextView tvPlayingTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_playing_time);
      if (tvPlayingTime == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      // tvQuality is the only ShapeTextView here; a plain TextView under this ID would fail the
      // cast.
      ShapeTextView tvQuality = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_quality);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_related;
      TextView tvRelated = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_related);
      if (tvRelated == null) {
        break missingId;
      }

      id = R.id.tv_title_full;
      TextView tvTitleFull = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_full);
      if (tvTitleFull == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_time);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter order. The root cast assumes a
      // CoordinatorLayout root and throws ClassCastException otherwise.
      return new ViewPlayerBinding((CoordinatorLayout) rootView, bottomBar, bottomDownload,
          bottomLayout, bottomSheetLayout, cd, download, downloadView, fullBar, fullDownload,
          fullLayout, ivCd, ivClose, ivCover, ivCoverBg, ivCoverBig, ivCycle, ivLike, ivMore,
          ivNext, ivPrev, ivShuffle, ivStatusBottom, ivStatusFull, likeView, recySongTitle,
          rotateLayout, saveView, tvArtist, tvLike, tvLyrics, tvNext, tvPlayingTime, tvQuality,
          tvRelated, tvTitleFull, tvTotalTime);
    }
    // Reached only through a break. getResourceName converts the int ID into a package:type/entry
    // string, which is joined to the message with concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
