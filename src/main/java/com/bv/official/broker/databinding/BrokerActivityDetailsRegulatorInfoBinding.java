/*
 * Binds the broker_activity_details_regulator_info layout, whose root is itself a
 * BrokerRegulatorView. bind does no id lookups at all. It only checks for null and casts, so
 * rootView and dsvItem end up as the same object.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bv.official.broker.R;
import com.bv.official.business.widget.broker.BrokerRegulatorView;

public final class BrokerActivityDetailsRegulatorInfoBinding implements ViewBinding {
  @NonNull
  private final BrokerRegulatorView rootView;

  /**
   * This is the same instance as rootView, exposed to callers under its own name.
   */
  @NonNull
  public final BrokerRegulatorView dsvItem;

  private BrokerActivityDetailsRegulatorInfoBinding(@NonNull BrokerRegulatorView rootView,
      @NonNull BrokerRegulatorView dsvItem) {
    this.rootView = rootView;
    this.dsvItem = dsvItem;
  }

  @Override
  @NonNull
  public BrokerRegulatorView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityDetailsRegulatorInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDetailsRegulatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.broker_activity_details_regulator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDetailsRegulatorInfoBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type. This binding has no
    // missing-id path.
    BrokerRegulatorView dsvItem = (BrokerRegulatorView) rootView;

    return new BrokerActivityDetailsRegulatorInfoBinding((BrokerRegulatorView) rootView, dsvItem);
  }
}
