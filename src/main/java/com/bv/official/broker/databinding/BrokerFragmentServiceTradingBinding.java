/*
 * Binds the views of the broker_fragment_service_trading layout, whose root must be a
 * LinearLayoutCompat holding two BrokerTextView children, dtv_mt4 and dtv_mt5. Both inflate
 * overloads end in bind, which looks each id up once, in that order, and either returns a binding
 * holding the root and both children or throws on the first id it cannot find.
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

public final class BrokerFragmentServiceTradingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BrokerTextView dtvMt4;

  @NonNull
  public final BrokerTextView dtvMt5;

  private BrokerFragmentServiceTradingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BrokerTextView dtvMt4, @NonNull BrokerTextView dtvMt5) {
    this.rootView = rootView;
    this.dtvMt4 = dtvMt4;
    this.dtvMt5 = dtvMt5;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentServiceTradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentServiceTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, while parent still supplies
    // its layout params; attaching happens next, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.broker_fragment_service_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentServiceTradingBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports exactly that one: with dtv_mt4 found and
    // dtv_mt5 absent, the message ends in the resource name of dtv_mt5.
    missingId: {
      id = R.id.dtv_mt4;
      BrokerTextView dtvMt4 = ViewBindings.findChildViewById(rootView, id);
      if (dtvMt4 == null) {
        break missingId;
      }

      id = R.id.dtv_mt5;
      BrokerTextView dtvMt5 = ViewBindings.findChildViewById(rootView, id);
      if (dtvMt5 == null) {
        break missingId;
      }

      return new BrokerFragmentServiceTradingBinding((LinearLayoutCompat) rootView, dtvMt4, dtvMt5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
