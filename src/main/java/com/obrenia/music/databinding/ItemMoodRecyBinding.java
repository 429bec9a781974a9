/*
 * Wraps the mood row layout: a ConstraintLayout root holding a RecyclerView and a title. inflate
 * passes the new view to bind, which returns an instance only when both children exist and
 * otherwise throws naming the first missing ID.
 */
package com.obrenia.music.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMoodRecyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyMood;

    public final TextView tvTitle;

    private ItemMoodRecyBinding(ConstraintLayout rootView, RecyclerView recyMood, TextView tvTitle) {
        this.rootView = rootView;
        this.recyMood = recyMood;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMoodRecyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMoodRecyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the row root as the result; addView attaches it only when asked
        // and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_mood_recy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMoodRecyBinding bind(View view) {
        // i holds recy_mood first, then tv_title; with the list present but no title, the
        // exception names tv_title.
        int i = R.id.recy_mood;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recy_mood);
        if (recyclerView != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (textView != null) {
                // The root is cast only after both children are found.
                return new ItemMoodRecyBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
