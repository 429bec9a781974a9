/*
 * Binds R.layout.activity_feedback to nine typed view fields and its ConstraintLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind searches each id in turn
 * and throws naming the first absent one; otherwise it hands all the found views to the private
 * constructor, so every public field of a built instance is set.
 */
package com.obrenia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.pulsemusicplayer.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout detailLayout;

  @NonNull
  public final EditText editDetail;

  @NonNull
  public final ShapeEditText editEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout detailLayout, @NonNull EditText editDetail,
      @NonNull ShapeEditText editEmail, @NonNull ImageView ivBack, @NonNull TextView title,
      @NonNull TextView title2, @NonNull Toolbar toolbar, @NonNull TextView tvLength,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.editDetail = editDetail;
    this.editEmail = editEmail;
    this.ivBack = ivBack;
    this.title = title;
    this.title2 = title2;
    this.toolbar = toolbar;
    this.tvLength = tvLength;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root; attachToParent is honoured by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so that, after a break, it identifies the view that was
    // missing.
    missingId: {
      id = R.id.detail_layout;
      ShapeConstraintLayout detailLayout =
          (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.edit_detail;
      // The two edit fields are cast to different classes: edit_detail only has to be an EditText,
      // while edit_email must be a ShapeEditText or the cast throws ClassCastException.
      EditText editDetail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editDetail == null) {
        break missingId;
      }

      id = R.id.edit_email;
      ShapeEditText editEmail = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must use that class at the top.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, detailLayout, editDetail,
          editEmail, ivBack, title, title2, toolbar, tvLength, tvSubmit);
    }
    // getResourceName gives the full package:id/name form, so a missing tv_submit yields a message
    // ending in id/tv_submit with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
