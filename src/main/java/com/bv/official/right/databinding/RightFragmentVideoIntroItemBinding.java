/*
 * Wraps right_fragment_video_intro_item: a ConstraintLayout root holding a cover image and three
 * text views, exposed as final fields. inflate creates the tree, and bind resolves each child by
 * id. bind throws if any child is absent, and otherwise the private constructor stores them.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;

/**
 * Binding for right_fragment_video_intro_item; every listed view must exist or bind throws.
 */
public final class RightFragmentVideoIntroItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  /**
   * Only bind calls this, after confirming that all four children exist.
   */
  private RightFragmentVideoIntroItemBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatImageView ivCover, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView
      tvTitle, @NonNull AppCompatTextView tvVideoTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentVideoIntroItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentVideoIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards if asked, so the returned binding's
    // root is this item, never parent.
    View root = inflater.inflate(R.layout.right_fragment_video_intro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentVideoIntroItemBinding bind(@NonNull View rootView) {
    // Still holds the id being looked up when a break leaves the block; the error message uses it.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // Children are found in the order iv_cover, tv_time, tv_title, tv_video_time; the first
      // missing one ends the search.
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.tv_video_time;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root cast fails if the layout's top view is not a ConstraintLayout.
      return new RightFragmentVideoIntroItemBinding((ConstraintLayout) rootView, ivCover,
          tvTime, tvTitle, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
