/*
 * Wraps broker_activity_details_comment, a ConstraintLayout section used on its own through
 * inflate and, through bind, as the binder_comment include of BrokerActivityDetailsBinding. It
 * exposes a RecyclerView, a TagView, three text views, a status image and clEmpty. bind checks the
 * seven ids in order and throws on the first one absent, so a binding always holds all seven
 * views.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.ui.tag.TagView;

public final class BrokerActivityDetailsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TagView tagKind;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; every instance comes from bind after all seven lookups returned non-null.
   */
  private BrokerActivityDetailsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull AppCompatImageView ivStatus,
      @NonNull RecyclerView rvComment, @NonNull TagView tagKind, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivStatus = ivStatus;
    this.rvComment = rvComment;
    this.tagKind = tagKind;
    this.tvHint = tvHint;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.broker_activity_details_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDetailsCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to that view's id, skipping all later lookups.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      // When this binding is built from the details screen, this search covers only the include's
      // subtree, since rootView is the view found by id binder_comment.
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tag_kind;
      // findChildViewById is generic, so a view with id tag_kind that is not a TagView throws
      // ClassCastException at this assignment instead of giving null.
      TagView tagKind = ViewBindings.findChildViewById(rootView, id);
      if (tagKind == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // tv_title is searched under this section's root only, so a view with the same id elsewhere
      // in the details screen does not satisfy it.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed in, whether inflated here or the include from the details screen, must be
      // a ConstraintLayout or this cast fails.
      return new BrokerActivityDetailsCommentBinding((ConstraintLayout) rootView, clEmpty, ivStatus,
          rvComment, tagKind, tvHint, tvMore, tvTitle);
    }
    // Example: a layout lacking tv_more but holding everything before it reaches here with id
    // equal to R.id.tv_more, so the message ends in its package:id/tv_more name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
