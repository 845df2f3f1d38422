/*
 * Binds the mine_item_query_answer layout: a ConstraintLayout root with two Group helpers, an
 * image view, a UiRightTextView and five AppCompatTextViews. inflate creates the root and hands it
 * to bind. bind checks nine children in a fixed order and throws on the first absent one, naming
 * its id. The root itself is not looked up but reused as clItem, so the holder has eleven view
 * references, all non-null.
 */
package com.bv.official.mine.databinding;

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

import com.bv.official.mine.R;
import com.bv.official.ui.textview.UiRightTextView;

public final class MineItemQueryAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view under its layout id, so clItem and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * A ConstraintLayout Group, a child like the others, so it must be present under the root for
   * bind to succeed.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupWarning;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final UiRightTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvFailure;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvUnfollow;

  /**
   * Private, so holders are built only by bind, after each child has been found.
   */
  private MineItemQueryAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull Group group, @NonNull Group groupWarning,
      @NonNull AppCompatImageView ivWarning, @NonNull UiRightTextView tvContent,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvFailure,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvUnfollow) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.group = group;
    this.groupWarning = groupWarning;
    this.ivWarning = ivWarning;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvFailure = tvFailure;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvUnfollow = tvUnfollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemQueryAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQueryAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the root is attached below on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_query_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQueryAnswerBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out and report its id.
    int id;
    missingId: {
      // Not looked up: ViewBindings.findChildViewById searches only below the root, so the root's
      // own id could not be found that way.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Order matters for the error message. For example, if group is present but group_warning is
      // absent, id holds R.id.group_warning at the break. The message names that id, and
      // iv_warning through tv_unfollow are never looked up.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_warning;
      Group groupWarning = ViewBindings.findChildViewById(rootView, id);
      if (groupWarning == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The lookup is typed as UiRightTextView, so the view with this id must have that class.
      UiRightTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_failure;
      AppCompatTextView tvFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      AppCompatTextView tvUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollow == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so the constructor never receives a
      // null child.
      return new MineItemQueryAnswerBinding((ConstraintLayout) rootView, clItem, group,
          groupWarning, ivWarning, tvContent, tvDate, tvFailure, tvMoney, tvStatus, tvUnfollow);
    }
    // id is the first missing view's id; getResourceName turns it into a package:id/name string
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
