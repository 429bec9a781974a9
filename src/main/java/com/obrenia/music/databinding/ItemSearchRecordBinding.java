/*
 * Holds typed references to the item_search_record layout: the root ConstraintLayout, two image
 * views and a title text. bind checks that each child exists under the given root and throws if
 * one does not. Both inflate overloads inflate the layout and pass its root to bind, so every
 * binding built here from an inflater goes through that one check.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSearchRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout itemSearchRecordLayout;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final TextView title;

    private ItemSearchRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemSearchRecordLayout, @NonNull ImageView iv1,
            @NonNull ImageView iv2, @NonNull TextView title) {
        this.rootView = rootView;
        this.itemSearchRecordLayout = itemSearchRecordLayout;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchRecordBinding bind(@NonNull View rootView) {
        // The root itself is exposed as itemSearchRecordLayout, so this field and getRoot return
        // the same object. The cast runs before any lookup, so a root of another type fails with
        // ClassCastException before any missing child is checked.
        ConstraintLayout itemSearchRecordLayout = (ConstraintLayout) rootView;
        int id;
        // Lookups run iv1, iv2, title in that order; a break jumps to the throw with id still
        // holding the failed lookup, so the message names the first absent view.
        missingId: {
            id = R.id.iv1;
            ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemSearchRecordBinding((ConstraintLayout) rootView,
                    itemSearchRecordLayout, iv1, iv2, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the inflated root itself reaches bind; with
        // attachToParent true the caller must also pass a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_search_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
