/*
 * Binds the item_associate row (two image views and a text view inside a ConstraintLayout root) to
 * final fields. Either inflate overload builds the tree from item_associate and passes the root to
 * bind. bind reuses the root as itemAssociateLayout, finds the three children in the order iv1,
 * iv2, tv, and throws naming the first one absent. The returned holder keeps the same view
 * references for its whole life.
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

public final class ItemAssociateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view, not a separate child; this field and rootView point to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout itemAssociateLayout;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tv;

  private ItemAssociateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAssociateLayout, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull TextView tv) {
    this.rootView = rootView;
    this.itemAssociateLayout = itemAssociateLayout;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_associate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociateBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type fails with ClassCastException
      // first.
      ConstraintLayout itemAssociateLayout = (ConstraintLayout) rootView;

      // If iv1 is present but iv2 is not, the break leaves id = R.id.iv2 and only iv2 is reported;
      // tv is never searched.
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

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemAssociateBinding((ConstraintLayout) rootView, itemAssociateLayout, iv1, iv2,
          tv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
