/*
 * Gives typed access to the views of the download item layout: an image, a progress bar, three
 * status text views and a title. inflate creates the view from the layout and defers to bind. bind
 * checks the six children in a fixed order and either returns a fully populated instance or
 * throws, naming the first one absent. No field can be null in a constructed instance, so callers
 * may use every view without checks. The root appears twice, as rootView and as
 * itemDownloadLayout.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDownloadBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout itemDownloadLayout;

    public final ImageFilterView ivImage;

    public final ProgressBar progressBar;

    public final TextView statusDownloading;

    public final TextView statusFailed;

    public final TextView statusWaiting;

    public final TextView tvTitle;

    private ItemDownloadBinding(
            ConstraintLayout rootView, ConstraintLayout itemDownloadLayout,
            ImageFilterView ivImage, ProgressBar progressBar,
            TextView statusDownloading, TextView statusFailed, TextView statusWaiting, TextView tvTitle
    ) {
        this.rootView = rootView;
        this.itemDownloadLayout = itemDownloadLayout;
        this.ivImage = ivImage;
        this.progressBar = progressBar;
        this.statusDownloading = statusDownloading;
        this.statusFailed = statusFailed;
        this.statusWaiting = statusWaiting;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemDownloadBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the item gets no layout params from a container and stays detached.
        return inflate(layoutInflater, null, false);
    }

    public static ItemDownloadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the item itself. The requested attach
        // is done separately by addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_download, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemDownloadBinding bind(View view) {
        // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
        // before any child is searched.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i is updated before each lookup, so when, say, status_failed is absent, the message
        // names status_failed even though the three earlier views were found.
        int i = R.id.iv_image;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (imageFilterView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                i = R.id.status_downloading;
                TextView downloadingView = (TextView) ViewBindings.findChildViewById(view, R.id.status_downloading);
                if (downloadingView != null) {
                    i = R.id.status_failed;
                    TextView failedView = (TextView) ViewBindings.findChildViewById(view, R.id.status_failed);
                    if (failedView != null) {
                        i = R.id.status_waiting;
                        TextView waitingView = (TextView) ViewBindings.findChildViewById(view, R.id.status_waiting);
                        if (waitingView != null) {
                            i = R.id.tv_title;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (titleView != null) {
                                // rootView and itemDownloadLayout both receive the same cast root.
                                return new ItemDownloadBinding(constraintLayout, constraintLayout, imageFilterView, progressBar, downloadingView, failedView, waitingView, titleView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
