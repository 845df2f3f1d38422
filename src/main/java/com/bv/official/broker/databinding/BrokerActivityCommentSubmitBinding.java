/*
 * Holds typed references to the twenty child views of the broker_activity_comment_submit layout
 * under its ConstraintLayout root: a submit button, five star views, a scrollable text input, a
 * toolbar, eleven text views and a divider. Callers get an instance from one of the inflate
 * overloads, which create the tree and then call bind, or from bind directly on a tree they
 * inflated themselves. bind walks the ids in a fixed order and either builds the instance or
 * throws for the first view it cannot find. The references are final and set once, so the object
 * only mirrors the tree it was bound to.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.star.UiBrokerStarView;
import com.bv.official.ui.textview.EditTextWithScrollView;
import com.bv.official.ui.toolbar.UiToolbar;

/**
 * The constructor is private, so instances come only from bind, and each field below is non-null
 * once an object exists.
 */
public final class BrokerActivityCommentSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btSubmit;

  @NonNull
  public final UiBrokerStarView bvCost;

  @NonNull
  public final UiBrokerStarView bvDeposit;

  @NonNull
  public final UiBrokerStarView bvPlatforms;

  @NonNull
  public final UiBrokerStarView bvRating;

  @NonNull
  public final UiBrokerStarView bvSupport;

  @NonNull
  public final EditTextWithScrollView etContent;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAccountValue;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCountryValue;

  @NonNull
  public final AppCompatTextView tvDeposit;

  @NonNull
  public final AppCompatTextView tvPlatforms;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final AppCompatTextView tvUsage;

  @NonNull
  public final AppCompatTextView tvUsageValue;

  /**
   * This field is typed as plain View, so any view class carrying the v_divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Arguments follow the field order, and bind passes them in exactly this sequence, so adding a
   * view means changing both.
   */
  private BrokerActivityCommentSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btSubmit, @NonNull UiBrokerStarView bvCost,
      @NonNull UiBrokerStarView bvDeposit, @NonNull UiBrokerStarView bvPlatforms,
      @NonNull UiBrokerStarView bvRating, @NonNull UiBrokerStarView bvSupport,
      @NonNull EditTextWithScrollView etContent, @NonNull UiToolbar toolbar,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvAccountValue,
      @NonNull AppCompatTextView tvCost, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvCountryValue, @NonNull AppCompatTextView tvDeposit,
      @NonNull AppCompatTextView tvPlatforms, @NonNull AppCompatTextView tvRating,
      @NonNull AppCompatTextView tvSupport, @NonNull AppCompatTextView tvUsage,
      @NonNull AppCompatTextView tvUsageValue, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.bvCost = bvCost;
    this.bvDeposit = bvDeposit;
    this.bvPlatforms = bvPlatforms;
    this.bvRating = bvRating;
    this.bvSupport = bvSupport;
    this.etContent = etContent;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvAccountValue = tvAccountValue;
    this.tvCost = tvCost;
    this.tvCountry = tvCountry;
    this.tvCountryValue = tvCountryValue;
    this.tvDeposit = tvDeposit;
    this.tvPlatforms = tvPlatforms;
    this.tvRating = tvRating;
    this.tvSupport = tvSupport;
    this.tvUsage = tvUsage;
    this.tvUsageValue = tvUsageValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityCommentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityCommentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled by addView below, so the
    // parent is only used for layout params, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.broker_activity_comment_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityCommentSubmitBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed lookup jump straight to the error path after the block,
    // skipping the constructor call.
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest in this
      // sequence is reported.
      id = R.id.bt_submit;
      UiButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.bv_cost;
      UiBrokerStarView bvCost = ViewBindings.findChildViewById(rootView, id);
      if (bvCost == null) {
        break missingId;
      }

      id = R.id.bv_deposit;
      UiBrokerStarView bvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (bvDeposit == null) {
        break missingId;
      }

      id = R.id.bv_platforms;
      UiBrokerStarView bvPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (bvPlatforms == null) {
        break missingId;
      }

      id = R.id.bv_rating;
      UiBrokerStarView bvRating = ViewBindings.findChildViewById(rootView, id);
      if (bvRating == null) {
        break missingId;
      }

      id = R.id.bv_support;
      UiBrokerStarView bvSupport = ViewBindings.findChildViewById(rootView, id);
      if (bvSupport == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditTextWithScrollView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The toolbar id is also looked up by the comment binding in this package, but the search is
      // scoped to this root, so only the toolbar inside this tree matches.
      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_value;
      AppCompatTextView tvAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountValue == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      AppCompatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_value;
      AppCompatTextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      AppCompatTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_platforms;
      AppCompatTextView tvPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatforms == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_support;
      AppCompatTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      AppCompatTextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.tv_usage_value;
      AppCompatTextView tvUsageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type fails
      // here with a ClassCastException after all twenty lookups have succeeded.
      return new BrokerActivityCommentSubmitBinding((ConstraintLayout) rootView, btSubmit, bvCost,
          bvDeposit, bvPlatforms, bvRating, bvSupport, etContent, toolbar, tvAccount, tvAccountValue,
          tvCost, tvCountry, tvCountryValue, tvDeposit, tvPlatforms, tvRating, tvSupport, tvUsage,
          tvUsageValue, vDivider);
    }
    // Example: if the first eight lookups succeed and tv_account is absent, id holds that id, and
    // getResourceName turns it into a name of the form package:id/tv_account for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
