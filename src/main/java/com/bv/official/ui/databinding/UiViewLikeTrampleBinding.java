/*
 * Wraps the ui_view_like_trample layout: a ConstraintLayout root holding a count container with an
 * icon and a text view, plus a FrameLayout. Both inflate overloads end in bind, which resolves the
 * four children in a fixed order and throws on the first one missing, so a returned binding holds
 * no null view.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;

public final class UiViewLikeTrampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from rootView; bind looks it up by cl_count rather than
   * reusing the root.
   */
  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final FrameLayout flAnimation;

  @NonNull
  public final AppCompatImageView ivCount;

  @NonNull
  public final AppCompatTextView tvCount;

  private UiViewLikeTrampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCount, @NonNull FrameLayout flAnimation,
      @NonNull AppCompatImageView ivCount, @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.clCount = clCount;
    this.flAnimation = flAnimation;
    this.ivCount = ivCount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewLikeTrampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewLikeTrampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if asked for, is done by addView below,
    // so bind receives the inflated root.
    View root = inflater.inflate(R.layout.ui_view_like_trample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewLikeTrampleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_count, fl_animation, iv_count, tv_count. If fl_animation is absent the block
    // stops there, and the message names fl_animation even when iv_count is also absent.
    missingId: {
      id = R.id.cl_count;
      ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, id);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.fl_animation;
      FrameLayout flAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flAnimation == null) {
        break missingId;
      }

      id = R.id.iv_count;
      AppCompatImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new UiViewLikeTrampleBinding((ConstraintLayout) rootView, clCount, flAnimation,
          ivCount, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
