/*
 * Binds the business_view_comment layout under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind, which resolves twenty-four child views into final public fields. These
 * include a UiBrokerStarView, two CircleImageViews, two UiPriorityLinearLayouts, a constraint
 * Group and thirteen text views. The binding holds no other state and never looks views up again.
 * Any absent child aborts bind with a NullPointerException naming its id, so no instance is built
 * half-filled.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.ui.priority.UiPriorityLinearLayout;
import com.bv.official.ui.star.UiBrokerStarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BusinessViewCommentBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned typed by getRoot. All twenty-four public fields refer to views
   * found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiBrokerStarView bvStar;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final AppCompatImageView commentReplyIcon;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is found and stored like the
   * other children.
   */
  @NonNull
  public final Group groupCommentOperation;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivReplyAvatar;

  @NonNull
  public final UiPriorityLinearLayout plLayout;

  @NonNull
  public final UiPriorityLinearLayout plReplyLayout;

  @NonNull
  public final AppCompatImageView replyIcon;

  @NonNull
  public final AppCompatTextView tvCommentFail;

  @NonNull
  public final AppCompatTextView tvCommentReplyNumber;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvHate;

  @NonNull
  public final AppCompatTextView tvHateReply;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLikeReply;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReplyContent;

  @NonNull
  public final AppCompatTextView tvReplyName;

  @NonNull
  public final AppCompatTextView tvReplyTime;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vClick;

  @NonNull
  public final View vDivider;

  /**
   * Thirteen parameters share the AppCompatTextView type, so only their position ties each one to
   * its field. The call in bind must list them in this same order.
   */
  private BusinessViewCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiBrokerStarView bvStar, @NonNull ConstraintLayout clReply,
      @NonNull AppCompatImageView commentReplyIcon, @NonNull Group groupCommentOperation,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivReplyAvatar,
      @NonNull UiPriorityLinearLayout plLayout, @NonNull UiPriorityLinearLayout plReplyLayout,
      @NonNull AppCompatImageView replyIcon, @NonNull AppCompatTextView tvCommentFail,
      @NonNull AppCompatTextView tvCommentReplyNumber, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvHate, @NonNull AppCompatTextView tvHateReply,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvLikeReply,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvReplyContent, @NonNull AppCompatTextView tvReplyName,
      @NonNull AppCompatTextView tvReplyTime, @NonNull AppCompatTextView tvTime,
      @NonNull View vClick, @NonNull View vDivider) {
    this.rootView = rootView;
    this.bvStar = bvStar;
    this.clReply = clReply;
    this.commentReplyIcon = commentReplyIcon;
    this.groupCommentOperation = groupCommentOperation;
    this.ivAvatar = ivAvatar;
    this.ivReplyAvatar = ivReplyAvatar;
    this.plLayout = plLayout;
    this.plReplyLayout = plReplyLayout;
    this.replyIcon = replyIcon;
    this.tvCommentFail = tvCommentFail;
    this.tvCommentReplyNumber = tvCommentReplyNumber;
    this.tvContent = tvContent;
    this.tvHate = tvHate;
    this.tvHateReply = tvHateReply;
    this.tvLike = tvLike;
    this.tvLikeReply = tvLikeReply;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyName = tvReplyName;
    this.tvReplyTime = tvReplyTime;
    this.tvTime = tvTime;
    this.vClick = vClick;
    this.vDivider = vDivider;
  }

  /**
   * The narrower return type lets callers use the root as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The result stands alone until the caller adds
   * getRoot to a container.
   */
  @NonNull
  public static BusinessViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind needs.
    // The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.business_view_comment, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessViewCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of id names, from bv_star to v_divider. If tv_like and
    // tv_time are both missing, the break at tv_like comes first and only tv_like is named.
    missingId: {
      id = R.id.bv_star;
      UiBrokerStarView bvStar = ViewBindings.findChildViewById(rootView, id);
      if (bvStar == null) {
        break missingId;
      }

      // Every lookup starts at rootView and findChildViewById searches each child's subtree. A
      // view nested inside clReply or another container is therefore still found here.
      id = R.id.cl_reply;
      ConstraintLayout clReply = ViewBindings.findChildViewById(rootView, id);
      if (clReply == null) {
        break missingId;
      }

      id = R.id.comment_reply_icon;
      AppCompatImageView commentReplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyIcon == null) {
        break missingId;
      }

      // The result is assigned to a Group variable, so a layout that gives group_comment_operation
      // a view of another type fails with ClassCastException rather than a missing-view error.
      id = R.id.group_comment_operation;
      Group groupCommentOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupCommentOperation == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reply_avatar;
      CircleImageView ivReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAvatar == null) {
        break missingId;
      }

      id = R.id.pl_layout;
      UiPriorityLinearLayout plLayout = ViewBindings.findChildViewById(rootView, id);
      if (plLayout == null) {
        break missingId;
      }

      id = R.id.pl_reply_layout;
      UiPriorityLinearLayout plReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (plReplyLayout == null) {
        break missingId;
      }

      id = R.id.reply_icon;
      AppCompatImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment_fail;
      AppCompatTextView tvCommentFail = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentFail == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_number;
      AppCompatTextView tvCommentReplyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyNumber == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hate;
      AppCompatTextView tvHate = ViewBindings.findChildViewById(rootView, id);
      if (tvHate == null) {
        break missingId;
      }

      id = R.id.tv_hate_reply;
      AppCompatTextView tvHateReply = ViewBindings.findChildViewById(rootView, id);
      if (tvHateReply == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_reply;
      AppCompatTextView tvLikeReply = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeReply == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      AppCompatTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      AppCompatTextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      AppCompatTextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which matches the @NonNull fields. The root
      // cast still throws ClassCastException if the root is not a ConstraintLayout.
      return new BusinessViewCommentBinding((ConstraintLayout) rootView, bvStar, clReply,
          commentReplyIcon, groupCommentOperation, ivAvatar, ivReplyAvatar, plLayout, plReplyLayout,
          replyIcon, tvCommentFail, tvCommentReplyNumber, tvContent, tvHate, tvHateReply, tvLike,
          tvLikeReply, tvMore, tvName, tvReplyContent, tvReplyName, tvReplyTime, tvTime, vClick,
          vDivider);
    }
    // id is the value set just before the failing lookup. For example, with tv_more absent and
    // every earlier id found, id is R.id.tv_more, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, when bind runs, rather than later when a field would first be
    // used, since the fields are final and never hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
