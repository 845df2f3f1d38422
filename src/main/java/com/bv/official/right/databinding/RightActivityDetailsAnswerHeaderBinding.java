/*
 * Inflates or binds the right_activity_details_answer_header layout and exposes its
 * ConstraintLayout root with one PlatformImageView and three AppCompatTextView children as final
 * fields. Callers enter through inflate, which delegates to bind, or call bind directly on a view
 * they inflated themselves. bind checks the four ids in a fixed order and throws on the first one
 * that is absent, so a returned instance has no null view.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.image.PlatformImageView;
import com.bv.official.right.R;

public final class RightActivityDetailsAnswerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlatformImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RightActivityDetailsAnswerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlatformImageView ivAvatar, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_activity_details_answer_header, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; the inflater call above
    // never attaches the view on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsAnswerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_avatar, tv_name, tv_time, tv_title; if both tv_name and tv_title
    // are missing, the break fires while id holds tv_name, so only that name appears in the
    // exception.
    missingId: {
      id = R.id.iv_avatar;
      PlatformImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // after all four lookups have passed.
      return new RightActivityDetailsAnswerHeaderBinding((ConstraintLayout) rootView, ivAvatar,
          tvName, tvTime, tvTitle);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
