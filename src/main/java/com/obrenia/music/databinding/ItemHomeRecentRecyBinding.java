/*
 * Wraps the home recent row layout, a LinearLayout root holding one RecyclerView. inflate creates
 * the view and passes it to bind, which returns an instance holding that list or throws if it is
 * absent.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecentRecyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyRecent;

    private ItemHomeRecentRecyBinding(LinearLayout rootView, RecyclerView recyRecent) {
        this.rootView = rootView;
        this.recyRecent = recyRecent;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemHomeRecentRecyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHomeRecentRecyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false returns the LinearLayout itself. Attachment, if asked for, is done by
        // addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_home_recent_recy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemHomeRecentRecyBinding bind(View view) {
        // With a single required child no running ID variable is needed; the error below names
        // recy_recent directly.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recy_recent);
        if (recyclerView != null) {
            // The root is cast only after the list is found.
            return new ItemHomeRecentRecyBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recy_recent)));
    }
}
