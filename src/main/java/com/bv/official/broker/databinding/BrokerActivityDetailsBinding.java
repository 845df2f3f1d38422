/*
 * Wraps broker_activity_details: a ConstraintLayout root with toolbar icons, a scrolling content
 * column, a bottom bar and four included sections, each exposed as its own nested binding. bind
 * first finds the four include roots and passes each to the matching binding's bind, then looks up
 * eleven plain views. The binding is built only after all fifteen lookups succeed. A view missing
 * inside an include is reported by that nested bind's exception, before any later outer id is
 * checked.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;

public final class BrokerActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A full binding for the included comment section, so its views are reached as
   * binderComment.rvComment and so on instead of by id on this root.
   */
  @NonNull
  public final BrokerActivityDetailsCommentBinding binderComment;

  @NonNull
  public final BrokerActivityDetailsHeaderBinding binderHeader;

  @NonNull
  public final BrokerActivityDetailsRegulatorBinding binderRegulatory;

  @NonNull
  public final BrokerActivityDetailsViolationBinding binderViolation;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flStatusView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llPk;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvToolbar;

  /**
   * Private; bind is the only caller, and it passes nested bindings already bound to their include
   * roots.
   */
  private BrokerActivityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrokerActivityDetailsCommentBinding binderComment,
      @NonNull BrokerActivityDetailsHeaderBinding binderHeader,
      @NonNull BrokerActivityDetailsRegulatorBinding binderRegulatory,
      @NonNull BrokerActivityDetailsViolationBinding binderViolation,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clToolbar,
      @NonNull FrameLayout flStatusView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivStar,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llPk,
      @NonNull NestedScrollView svContent, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    this.binderComment = binderComment;
    this.binderHeader = binderHeader;
    this.binderRegulatory = binderRegulatory;
    this.binderViolation = binderViolation;
    this.clBottom = clBottom;
    this.clToolbar = clToolbar;
    this.flStatusView = flStatusView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.llContent = llContent;
    this.llPk = llPk;
    this.svContent = svContent;
    this.tvComment = tvComment;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached via addView below; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.broker_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed outer lookup breaks here with id naming that view, and the code after the block
    // turns it into the exception.
    missingId: {
      id = R.id.binder_comment;
      // Found as a plain View because only the include's id is checked at this level; its root
      // type is checked by the nested bind's own cast.
      View binderComment = ViewBindings.findChildViewById(rootView, id);
      if (binderComment == null) {
        break missingId;
      }
      // Runs as soon as the include is found, so a missing rv_comment inside it throws from
      // BrokerActivityDetailsCommentBinding.bind with that id, and binder_header and everything
      // after are never looked up.
      BrokerActivityDetailsCommentBinding binderCommentBinding = BrokerActivityDetailsCommentBinding.bind(binderComment);

      id = R.id.binder_header;
      View binderHeader = ViewBindings.findChildViewById(rootView, id);
      if (binderHeader == null) {
        break missingId;
      }
      BrokerActivityDetailsHeaderBinding binderHeaderBinding = BrokerActivityDetailsHeaderBinding.bind(binderHeader);

      id = R.id.binder_regulatory;
      View binderRegulatory = ViewBindings.findChildViewById(rootView, id);
      if (binderRegulatory == null) {
        break missingId;
      }
      BrokerActivityDetailsRegulatorBinding binderRegulatoryBinding = BrokerActivityDetailsRegulatorBinding.bind(binderRegulatory);

      id = R.id.binder_violation;
      View binderViolation = ViewBindings.findChildViewById(rootView, id);
      if (binderViolation == null) {
        break missingId;
      }
      // After this line all four included sections are fully bound, each having passed its own
      // required-id checks.
      BrokerActivityDetailsViolationBinding binderViolationBinding = BrokerActivityDetailsViolationBinding.bind(binderViolation);

      // From here each view is looked up directly; findChildViewById searches the views under
      // rootView, so these may sit deep inside containers such as svContent or clToolbar.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.fl_status_view;
      FrameLayout flStatusView = ViewBindings.findChildViewById(rootView, id);
      if (flStatusView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_pk;
      LinearLayoutCompat llPk = ViewBindings.findChildViewById(rootView, id);
      if (llPk == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      AppCompatTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the four nested bindings have already
      // been built by this point.
      return new BrokerActivityDetailsBinding((ConstraintLayout) rootView, binderCommentBinding,
          binderHeaderBinding, binderRegulatoryBinding, binderViolationBinding, clBottom, clToolbar,
          flStatusView, ivBack, ivShare, ivStar, llContent, llPk, svContent, tvComment, tvToolbar);
    }
    // Example: if iv_share is missing but iv_back is present, id was last set to R.id.iv_share, so
    // the message names iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
