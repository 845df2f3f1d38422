/*
 * Binds the business_view_broker_vs_reviews_item layout. inflate builds the tree, and bind
 * collects five BrokerComparedProgressView instances, two text views and a divider beneath the
 * ConstraintLayout root. Each lookup must succeed before the next one runs. The binding is
 * constructed only when all eight are found, so no instance ever holds a null field.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.business.widget.broker.BrokerComparedProgressView;

public final class BusinessViewBrokerVsReviewsItemBinding implements ViewBinding {
  /**
   * Root of the bound tree. Each public field below points at a view that bind found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrokerComparedProgressView bpBusiness;

  @NonNull
  public final BrokerComparedProgressView bpCost;

  @NonNull
  public final BrokerComparedProgressView bpDeposit;

  @NonNull
  public final BrokerComparedProgressView bpPlatform;

  @NonNull
  public final BrokerComparedProgressView bpSupport;

  @NonNull
  public final AppCompatTextView tvTotalScore;

  @NonNull
  public final AppCompatTextView tvVg;

  @NonNull
  public final View viewDivider;

  /**
   * Arguments are matched by position, and the five progress views share one type. Swapping two of
   * them at the call site still compiles but binds the wrong views to those fields.
   */
  private BusinessViewBrokerVsReviewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrokerComparedProgressView bpBusiness,
      @NonNull BrokerComparedProgressView bpCost,
      @NonNull BrokerComparedProgressView bpDeposit,
      @NonNull BrokerComparedProgressView bpPlatform,
      @NonNull BrokerComparedProgressView bpSupport, @NonNull AppCompatTextView tvTotalScore,
      @NonNull AppCompatTextView tvVg, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bpBusiness = bpBusiness;
    this.bpCost = bpCost;
    this.bpDeposit = bpDeposit;
    this.bpPlatform = bpPlatform;
    this.bpSupport = bpSupport;
    this.tvTotalScore = tvTotalScore;
    this.tvVg = tvVg;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewBrokerVsReviewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewBrokerVsReviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, because an attaching inflate
    // would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.business_view_broker_vs_reviews_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessViewBrokerVsReviewsItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id tried. For example, a missing bp_deposit leaves id at
    // R.id.bp_deposit after bp_business and bp_cost were found, and that id is what the exception
    // reports.
    missingId: {
      id = R.id.bp_business;
      BrokerComparedProgressView bpBusiness = ViewBindings.findChildViewById(rootView, id);
      if (bpBusiness == null) {
        break missingId;
      }

      id = R.id.bp_cost;
      BrokerComparedProgressView bpCost = ViewBindings.findChildViewById(rootView, id);
      if (bpCost == null) {
        break missingId;
      }

      id = R.id.bp_deposit;
      BrokerComparedProgressView bpDeposit = ViewBindings.findChildViewById(rootView, id);
      if (bpDeposit == null) {
        break missingId;
      }

      id = R.id.bp_platform;
      BrokerComparedProgressView bpPlatform = ViewBindings.findChildViewById(rootView, id);
      if (bpPlatform == null) {
        break missingId;
      }

      id = R.id.bp_support;
      BrokerComparedProgressView bpSupport = ViewBindings.findChildViewById(rootView, id);
      if (bpSupport == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      AppCompatTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_vg;
      AppCompatTextView tvVg = ViewBindings.findChildViewById(rootView, id);
      if (tvVg == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new BusinessViewBrokerVsReviewsItemBinding((ConstraintLayout) rootView, bpBusiness,
          bpCost, bpDeposit, bpPlatform, bpSupport, tvTotalScore, tvVg, viewDivider);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the
    // exception text names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
