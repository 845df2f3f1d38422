/*
 * Wraps broker_activity_deposit_details: a LinearLayoutCompat root with three BrokerTextView rows,
 * a UiTopTextView, an inner LinearLayoutCompat and a UiToolbar. Each inflate path ends in bind,
 * which checks the six ids in a fixed order. It builds the binding only when all six are found.
 * The first missing id stops the search and is the one named in the thrown NullPointerException.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.business.widget.broker.BrokerTextView;
import com.bv.official.ui.textview.UiTopTextView;
import com.bv.official.ui.toolbar.UiToolbar;

public final class BrokerActivityDepositDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BrokerTextView btvFee;

  @NonNull
  public final BrokerTextView btvRate;

  @NonNull
  public final BrokerTextView btvTime;

  @NonNull
  public final UiTopTextView btvType;

  /**
   * A child found by id ll_container, separate from rootView even though both are
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final UiToolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes a value for every field only after
   * each lookup has returned non-null.
   */
  private BrokerActivityDepositDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BrokerTextView btvFee, @NonNull BrokerTextView btvRate,
      @NonNull BrokerTextView btvTime, @NonNull UiTopTextView btvType,
      @NonNull LinearLayoutCompat llContainer, @NonNull UiToolbar toolbar) {
    this.rootView = rootView;
    this.btvFee = btvFee;
    this.btvRate = btvRate;
    this.btvTime = btvTime;
    this.btvType = btvType;
    this.llContainer = llContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityDepositDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDepositDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below means parent only shapes layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.broker_activity_deposit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDepositDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id already set to the view that was absent,
    // so one error path serves all six checks.
    missingId: {
      id = R.id.btv_fee;
      BrokerTextView btvFee = ViewBindings.findChildViewById(rootView, id);
      if (btvFee == null) {
        break missingId;
      }

      id = R.id.btv_rate;
      BrokerTextView btvRate = ViewBindings.findChildViewById(rootView, id);
      if (btvRate == null) {
        break missingId;
      }

      id = R.id.btv_time;
      BrokerTextView btvTime = ViewBindings.findChildViewById(rootView, id);
      if (btvTime == null) {
        break missingId;
      }

      id = R.id.btv_type;
      // The lookup is generic, so a view with id btv_type that is not a UiTopTextView fails with
      // ClassCastException at this assignment rather than returning null.
      UiTopTextView btvType = ViewBindings.findChildViewById(rootView, id);
      if (btvType == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; otherwise ClassCastException is
      // thrown even though every child was found.
      return new BrokerActivityDepositDetailsBinding((LinearLayoutCompat) rootView, btvFee, btvRate,
          btvTime, btvType, llContainer, toolbar);
    }
    // Example: if btv_rate and toolbar are both absent, the search stops at btv_rate with id equal
    // to R.id.btv_rate, so only btv_rate is reported and toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
