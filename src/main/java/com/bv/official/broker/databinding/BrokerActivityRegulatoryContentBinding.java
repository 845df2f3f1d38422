/*
 * Binds the broker_activity_regulatory_content layout, a LinearLayoutCompat holding four
 * BrokerTextView rows, to public fields. Besides its own inflate entry points, bind is called by
 * BrokerActivityRegulatoryBinding on the cl_content view of the larger screen. The checks here
 * therefore also run whenever that screen is bound.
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

public final class BrokerActivityRegulatoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BrokerTextView dtvCountry;

  @NonNull
  public final BrokerTextView dtvNumber;

  @NonNull
  public final BrokerTextView dtvStatus;

  @NonNull
  public final BrokerTextView dtvTime;

  private BrokerActivityRegulatoryContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BrokerTextView dtvCountry, @NonNull BrokerTextView dtvNumber,
      @NonNull BrokerTextView dtvStatus, @NonNull BrokerTextView dtvTime) {
    this.rootView = rootView;
    this.dtvCountry = dtvCountry;
    this.dtvNumber = dtvNumber;
    this.dtvStatus = dtvStatus;
    this.dtvTime = dtvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityRegulatoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityRegulatoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The regulatory screen binding does not go through this method; it calls bind on the
    // cl_content view that was already inflated with its own layout.
    View root = inflater.inflate(R.layout.broker_activity_regulatory_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityRegulatoryContentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // The four ids are checked in the order country, number, status, time. If, for example,
      // dtv_number and dtv_time are both absent, only dtv_number is reported.
      id = R.id.dtv_country;
      BrokerTextView dtvCountry = ViewBindings.findChildViewById(rootView, id);
      if (dtvCountry == null) {
        break missingId;
      }

      id = R.id.dtv_number;
      BrokerTextView dtvNumber = ViewBindings.findChildViewById(rootView, id);
      if (dtvNumber == null) {
        break missingId;
      }

      id = R.id.dtv_status;
      BrokerTextView dtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (dtvStatus == null) {
        break missingId;
      }

      id = R.id.dtv_time;
      BrokerTextView dtvTime = ViewBindings.findChildViewById(rootView, id);
      if (dtvTime == null) {
        break missingId;
      }

      // The root cast makes a LinearLayoutCompat root a requirement, including for the cl_content
      // view passed in from the parent screen.
      return new BrokerActivityRegulatoryContentBinding((LinearLayoutCompat) rootView, dtvCountry,
          dtvNumber, dtvStatus, dtvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
