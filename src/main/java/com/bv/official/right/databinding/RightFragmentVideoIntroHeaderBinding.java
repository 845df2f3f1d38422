/*
 * Gives typed access to the ConstraintLayout root and the five text views of
 * right_fragment_video_intro_header. inflate builds the tree using the parent's layout params and
 * hands it to bind. bind looks each view up by id in a fixed order and constructs the instance
 * only when all are found. A tree inflated elsewhere can be passed to bind directly.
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

import com.bv.official.right.R;

/**
 * Binding for right_fragment_video_intro_header; every listed view must exist or bind throws.
 */
public final class RightFragmentVideoIntroHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only through bind, so every field is non-null whenever an instance exists.
   */
  private RightFragmentVideoIntroHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatTextView tvCommentCount, @NonNull AppCompatTextView tvContent, @NonNull
      AppCompatTextView tvMore, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView
      tvTitle) {
    this.rootView = rootView;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentVideoIntroHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params declared on the root in XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentVideoIntroHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflating, so the binding root stays the header
    // view. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.right_fragment_video_intro_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentVideoIntroHeaderBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_comment_count;
      // Lookups stop at the first null. For example, if tv_content is missing, tv_more and the
      // views after it are never searched.
      AppCompatTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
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

      // Throws ClassCastException if the header's root is not a ConstraintLayout.
      return new RightFragmentVideoIntroHeaderBinding((ConstraintLayout) rootView,
          tvCommentCount, tvContent, tvMore, tvTime, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
