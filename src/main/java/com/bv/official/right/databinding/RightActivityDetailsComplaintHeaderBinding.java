/*
 * Binds a header layout made of two UiButton widgets, two BrokerTextView labels, two
 * ConstraintLayout containers, a progress icon and text, a divider view and a nested header
 * layout. The inflate overloads build the tree from the layout resource and hand its root to bind.
 * bind resolves every child by ID in a fixed order and throws on the first absent one. The nested
 * header is found as a plain View and passed to RightActivityDetailsQuestionHeaderBinding.bind, so
 * its inner views are resolved in the same call and reached through layoutHeader.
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

import com.bv.official.business.widget.broker.BrokerTextView;
import com.bv.official.right.R;
import com.bv.official.ui.button.UiButton;

public final class RightActivityDetailsComplaintHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btLeft;

  @NonNull
  public final UiButton btRight;

  @NonNull
  public final BrokerTextView btvAmount;

  @NonNull
  public final BrokerTextView btvType;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final AppCompatImageView ivProgressIcon;

  /**
   * Holds the nested binding object built by that class's bind; the included view is not kept as a
   * separate field here.
   */
  @NonNull
  public final RightActivityDetailsQuestionHeaderBinding layoutHeader;

  @NonNull
  public final AppCompatTextView tvProgressValue;

  @NonNull
  public final AppCompatTextView tvShowState;

  /**
   * Typed only as View, so any view class declared under this ID satisfies the lookup.
   */
  @NonNull
  public final View vDividerHor;

  private RightActivityDetailsComplaintHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btLeft, @NonNull UiButton btRight, @NonNull BrokerTextView btvAmount,
      @NonNull BrokerTextView btvType, @NonNull ConstraintLayout clAction,
      @NonNull ConstraintLayout clState, @NonNull AppCompatImageView ivProgressIcon,
      @NonNull RightActivityDetailsQuestionHeaderBinding layoutHeader,
      @NonNull AppCompatTextView tvProgressValue, @NonNull AppCompatTextView tvShowState,
      @NonNull View vDividerHor) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.btvAmount = btvAmount;
    this.btvType = btvType;
    this.clAction = clAction;
    this.clState = clState;
    this.ivProgressIcon = ivProgressIcon;
    this.layoutHeader = layoutHeader;
    this.tvProgressValue = tvProgressValue;
    this.tvShowState = tvShowState;
    this.vDividerHor = vDividerHor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsComplaintHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsComplaintHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment is left to the step below so the
    // returned root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.right_activity_details_complaint_header, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsComplaintHeaderBinding bind(@NonNull View rootView) {
      int id;
      // A failed lookup breaks out of this block, skipping the return; id keeps the last ID tried,
      // so the thrown message names the first missing view in lookup order, for example cl_state
      // when bt_left through cl_action exist.
      missingId: {
          id = R.id.bt_left;
          // findChildViewById searches rootView's descendants and yields null if the ID is absent;
          // a view of another class throws ClassCastException on assignment instead.
          UiButton btLeft = ViewBindings.findChildViewById(rootView, id);
          if (btLeft == null) {
              break missingId;
          }

          id = R.id.bt_right;
          UiButton btRight = ViewBindings.findChildViewById(rootView, id);
          if (btRight == null) {
              break missingId;
          }

          id = R.id.btv_amount;
          BrokerTextView btvAmount = ViewBindings.findChildViewById(rootView, id);
          if (btvAmount == null) {
              break missingId;
          }

          id = R.id.btv_type;
          BrokerTextView btvType = ViewBindings.findChildViewById(rootView, id);
          if (btvType == null) {
              break missingId;
          }

          id = R.id.cl_action;
          ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
          if (clAction == null) {
              break missingId;
          }

          id = R.id.cl_state;
          ConstraintLayout clState = ViewBindings.findChildViewById(rootView, id);
          if (clState == null) {
              break missingId;
          }

          id = R.id.iv_progress_icon;
          AppCompatImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
          if (ivProgressIcon == null) {
              break missingId;
          }

          id = R.id.layout_header;
          // The included layout is represented by its root view, so this lookup only confirms it
          // exists; the nested bind below resolves the views inside it.
          View layoutHeader = ViewBindings.findChildViewById(rootView, id);
          if (layoutHeader == null) {
              break missingId;
          }
          // Any exception thrown by the nested bind leaves this method immediately, before
          // tv_progress_value and the later lookups run.
          RightActivityDetailsQuestionHeaderBinding binding_layoutHeader = RightActivityDetailsQuestionHeaderBinding.bind(layoutHeader);

          id = R.id.tv_progress_value;
          AppCompatTextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
          if (tvProgressValue == null) {
              break missingId;
          }

          id = R.id.tv_show_state;
          AppCompatTextView tvShowState = ViewBindings.findChildViewById(rootView, id);
          if (tvShowState == null) {
              break missingId;
          }

          id = R.id.v_divider_hor;
          View vDividerHor = ViewBindings.findChildViewById(rootView, id);
          if (vDividerHor == null) {
              break missingId;
          }

          // The root is cast to ConstraintLayout only here, after every lookup has succeeded, so a
          // root of another type fails with ClassCastException at this point rather than before
          // the lookups.
          return new RightActivityDetailsComplaintHeaderBinding((ConstraintLayout) rootView, btLeft,
                  btRight, btvAmount, btvType, clAction, clState, ivProgressIcon,
                  binding_layoutHeader, tvProgressValue, tvShowState, vDividerHor);
      }
      // Reached only through a break; getResourceName converts the numeric ID into the
      // package:id/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
