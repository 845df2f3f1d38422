/*
 * Gives the comment details screen typed access to its bottom comment bar, a frame container for
 * comment content, a close image and a title. inflate builds the tree from the comment-details
 * layout and hands its root to bind. bind resolves the four children in order and returns them
 * together, or throws for the first absent id.
 */
package com.bv.official.business.databinding;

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

import com.bv.official.business.R;
import com.bv.official.business.widget.common.CommentBottomTextView;

public final class BusinessFragmentCommentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the custom bottom view; bind requires the view with this id to be castable to that type.
   */
  @NonNull
  public final CommentBottomTextView cbBottom;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BusinessFragmentCommentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentBottomTextView cbBottom, @NonNull FrameLayout flComment,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbBottom = cbBottom;
    this.flComment = flComment;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessFragmentCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach stays false; the root is added
    // to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.business_fragment_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentCommentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block and skips construction, so a partly
    // filled instance is never created.
    missingId: {
      id = R.id.cb_bottom;
      CommentBottomTextView cbBottom = ViewBindings.findChildViewById(rootView, id);
      if (cbBottom == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BusinessFragmentCommentDetailsBinding((ConstraintLayout) rootView, cbBottom,
          flComment, ivClose, tvTitle);
    }
    // For example, a missing close icon leaves id as R.id.iv_close, and that name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
