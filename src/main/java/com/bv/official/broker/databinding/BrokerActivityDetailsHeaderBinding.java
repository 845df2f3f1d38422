/*
 * Wraps broker_activity_details_header, the ConstraintLayout section that
 * BrokerActivityDetailsBinding binds through its binder_header include. bind looks up seventeen
 * child ids in a fixed order and throws a NullPointerException naming the first one missing.
 * clTopContent is not looked up at all: it is the root view itself, so it and getRoot return the
 * same object. Both inflate overloads funnel into bind, so inflated and included headers go
 * through identical checks.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.business.widget.image.PlatformImageView;
import com.bv.official.ui.star.UiBrokerStarView;

public final class BrokerActivityDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper, yet its id is still required here, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barr;

  @NonNull
  public final UiBrokerStarView bvStar;

  @NonNull
  public final ConstraintLayout clDealerWaring;

  @NonNull
  public final ConstraintLayout clTab;

  /**
   * The same object as rootView; changes made through clTopContent and through getRoot affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout clTopContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final PlatformImageView ivLogo;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final AppCompatTextView tvAddFollow;

  @NonNull
  public final AppCompatTextView tvCloseMsg;

  @NonNull
  public final AppCompatTextView tvCloseTitle;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvRisk;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWeb;

  /**
   * Declared as plain View, so any view class with id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; bind passes rootView twice, as the root and as clTopContent.
   */
  private BrokerActivityDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barr, @NonNull UiBrokerStarView bvStar,
      @NonNull ConstraintLayout clDealerWaring, @NonNull ConstraintLayout clTab,
      @NonNull ConstraintLayout clTopContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivHead, @NonNull PlatformImageView ivLogo,
      @NonNull RecyclerView rvScore, @NonNull AppCompatTextView tvAddFollow,
      @NonNull AppCompatTextView tvCloseMsg, @NonNull AppCompatTextView tvCloseTitle,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvRisk, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWeb, @NonNull View vLine) {
    this.rootView = rootView;
    this.barr = barr;
    this.bvStar = bvStar;
    this.clDealerWaring = clDealerWaring;
    this.clTab = clTab;
    this.clTopContent = clTopContent;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.rvScore = rvScore;
    this.tvAddFollow = tvAddFollow;
    this.tvCloseMsg = tvCloseMsg;
    this.tvCloseTitle = tvCloseTitle;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvRisk = tvRisk;
    this.tvTitle = tvTitle;
    this.tvWeb = tvWeb;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the view is added to parent below,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.broker_activity_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDetailsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps out of this block with id naming that view; clTopContent has no id
    // check inside it.
    missingId: {
      id = R.id.barr;
      Barrier barr = ViewBindings.findChildViewById(rootView, id);
      if (barr == null) {
        break missingId;
      }

      id = R.id.bv_star;
      UiBrokerStarView bvStar = ViewBindings.findChildViewById(rootView, id);
      if (bvStar == null) {
        break missingId;
      }

      id = R.id.cl_dealer_waring;
      ConstraintLayout clDealerWaring = ViewBindings.findChildViewById(rootView, id);
      if (clDealerWaring == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      // Taken from rootView with no lookup, so no missing-id check applies; like the final cast,
      // it needs a ConstraintLayout root or ClassCastException is thrown here.
      ConstraintLayout clTopContent = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      PlatformImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_score;
      // Requires a RecyclerView under id rv_score; another view type with this id fails the
      // implicit cast on assignment.
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.tv_add_follow;
      AppCompatTextView tvAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFollow == null) {
        break missingId;
      }

      id = R.id.tv_close_msg;
      AppCompatTextView tvCloseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseMsg == null) {
        break missingId;
      }

      id = R.id.tv_close_title;
      AppCompatTextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      AppCompatTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_web;
      AppCompatTextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView appears both as the root and, through clTopContent, as a field, so the binding
      // holds two references to one view.
      return new BrokerActivityDetailsHeaderBinding((ConstraintLayout) rootView, barr, bvStar,
          clDealerWaring, clTab, clTopContent, ivClose, ivHead, ivLogo, rvScore, tvAddFollow,
          tvCloseMsg, tvCloseTitle, tvEmail, tvPhone, tvRisk, tvTitle, tvWeb, vLine);
    }
    // Example: if tv_email and v_line are both missing, the search stops at tv_email with id equal
    // to R.id.tv_email, so only tv_email is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
