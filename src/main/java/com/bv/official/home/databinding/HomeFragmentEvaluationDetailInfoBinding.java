/*
 * Gives typed access to the information page of the evaluation detail: twenty-one child references
 * under a NestedScrollView root. They cover account, server, deposit currency and order text, an
 * order RecyclerView, four divider views, a ConstraintLayout Group and an included bottom section.
 * inflate builds the view tree and always passes it to bind, which looks up every child by id in a
 * fixed order and returns an object only when all of them were found. A single absent id aborts
 * the whole bind, so each field here needs a matching id in the layout.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

public final class HomeFragmentEvaluationDetailInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references as one unit; which
   * views those are is decided by the layout.
   */
  @NonNull
  public final Group groupOrder;

  /**
   * Wraps the included bottom section; its own children are reached through this nested binding.
   */
  @NonNull
  public final HomeLayoutEvaluationDetailBottomBinding includeBottom;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvAccountIdTitle;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAccountTypeTitle;

  @NonNull
  public final TextView tvDepositCurrency;

  @NonNull
  public final TextView tvDepositCurrencyTitle;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderTip;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvServerTitle;

  @NonNull
  public final View vAccountDivider;

  @NonNull
  public final View vDivider;

  /**
   * Maps to the id v_divider_1; the field name drops the underscore before the digit.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vOrderDivider;

  /**
   * Private and called only from bind, after every argument has been checked against null; the
   * arguments arrive in the same alphabetical-by-id order that the lookups use.
   */
  private HomeFragmentEvaluationDetailInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupOrder, @NonNull HomeLayoutEvaluationDetailBottomBinding includeBottom,
      @NonNull RecyclerView rvOrder, @NonNull TextView tvAccountDesc, @NonNull TextView tvAccountId,
      @NonNull TextView tvAccountIdTitle, @NonNull TextView tvAccountTip,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvAccountType,
      @NonNull TextView tvAccountTypeTitle, @NonNull TextView tvDepositCurrency,
      @NonNull TextView tvDepositCurrencyTitle, @NonNull TextView tvOrderDesc,
      @NonNull TextView tvOrderTip, @NonNull TextView tvOrderTitle, @NonNull TextView tvServer,
      @NonNull TextView tvServerTitle, @NonNull View vAccountDivider, @NonNull View vDivider,
      @NonNull View vDivider1, @NonNull View vOrderDivider) {
    this.rootView = rootView;
    this.groupOrder = groupOrder;
    this.includeBottom = includeBottom;
    this.rvOrder = rvOrder;
    this.tvAccountDesc = tvAccountDesc;
    this.tvAccountId = tvAccountId;
    this.tvAccountIdTitle = tvAccountIdTitle;
    this.tvAccountTip = tvAccountTip;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAccountType = tvAccountType;
    this.tvAccountTypeTitle = tvAccountTypeTitle;
    this.tvDepositCurrency = tvDepositCurrency;
    this.tvDepositCurrencyTitle = tvDepositCurrencyTitle;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderTip = tvOrderTip;
    this.tvOrderTitle = tvOrderTitle;
    this.tvServer = tvServer;
    this.tvServerTitle = tvServerTitle;
    this.vAccountDivider = vAccountDivider;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
    this.vOrderDivider = vOrderDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentEvaluationDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root keeps no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentEvaluationDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_evaluation_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentEvaluationDetailInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookups run in id order, starting with group_order; each one assigns id first, so a
      // break leaves the failing id behind for the message.
      id = R.id.group_order;
      Group groupOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupOrder == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // Binds the included bottom layout as soon as it is found, before the remaining nineteen
      // lookups; an exception from that nested bind propagates out of this method.
      HomeLayoutEvaluationDetailBottomBinding binding_includeBottom = HomeLayoutEvaluationDetailBottomBinding.bind(includeBottom);

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      // findChildViewById returns the view under a generic type, so if the layout put a
      // non-TextView under one of these ids, the assignment throws ClassCastException instead of
      // taking the missing-id path.
      id = R.id.tv_account_desc;
      TextView tvAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_account_id_title;
      TextView tvAccountIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_account_type_title;
      TextView tvAccountTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_deposit_currency;
      TextView tvDepositCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositCurrency == null) {
        break missingId;
      }

      id = R.id.tv_deposit_currency_title;
      TextView tvDepositCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_desc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_tip;
      TextView tvOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTip == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_server_title;
      TextView tvServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTitle == null) {
        break missingId;
      }

      // The four divider lookups only need some View with the id, so any widget type satisfies
      // them.
      id = R.id.v_account_divider;
      View vAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAccountDivider == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Worked case: if v_divider_1 and v_order_divider are both absent, id is v_divider_1 at the
      // break, and the message is "Missing required view with ID: " followed by its
      // package:id/v_divider_1 resource name.
      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_order_divider;
      View vOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root must be a NestedScrollView
      // for the cast to hold.
      return new HomeFragmentEvaluationDetailInfoBinding((NestedScrollView) rootView, groupOrder,
          binding_includeBottom, rvOrder, tvAccountDesc, tvAccountId, tvAccountIdTitle, tvAccountTip,
          tvAccountTitle, tvAccountType, tvAccountTypeTitle, tvDepositCurrency,
          tvDepositCurrencyTitle, tvOrderDesc, tvOrderTip, tvOrderTitle, tvServer, tvServerTitle,
          vAccountDivider, vDivider, vDivider1, vOrderDivider);
    }
    // getResourceName turns the integer id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
