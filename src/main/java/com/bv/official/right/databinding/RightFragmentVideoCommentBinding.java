/*
 * Binds the right_fragment_video_comment layout, a ConstraintLayout with a CommentBottomTextView
 * and a FrameLayout as required children. inflate creates the tree and passes the root to bind.
 * bind checks cb_bottom and then fl_comment, and builds the binding only when both exist.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.common.CommentBottomTextView;
import com.bv.official.right.R;

public final class RightFragmentVideoCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentBottomTextView cbBottom;

  @NonNull
  public final FrameLayout flComment;

  private RightFragmentVideoCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentBottomTextView cbBottom, @NonNull FrameLayout flComment) {
    this.rootView = rootView;
    this.cbBottom = cbBottom;
    this.flComment = flComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. attachToParent is false, so the null parent is
    // never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_fragment_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentVideoCommentBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out to the lines after this block, where id still holds the ID that
    // was just looked up.
    missingId: {
      id = R.id.cb_bottom;
      CommentBottomTextView cbBottom = ViewBindings.findChildViewById(rootView, id);
      if (cbBottom == null) {
        break missingId;
      }

      // Checked after cbBottom, so if both are absent the error names cb_bottom.
      id = R.id.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after both children are found, so a wrong root
      // type surfaces only once the lookups pass.
      return new RightFragmentVideoCommentBinding((ConstraintLayout) rootView, cbBottom,
          flComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
