/*
 * Gives typed access to the three BrokerTextView children of the broker_fragment_service_other
 * layout, whose root is a LinearLayoutCompat. The inflate overloads build the tree and pass it to
 * bind. bind returns a holder only when all three are present and otherwise throws, naming the
 * first missing id.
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

public final class BrokerFragmentServiceOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BrokerTextView dtvCustomer;

  @NonNull
  public final BrokerTextView dtvLanguageSupport;

  @NonNull
  public final BrokerTextView dtvLanguageWeb;

  /**
   * Private, so every holder comes from bind with all three views already checked for null.
   */
  private BrokerFragmentServiceOtherBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BrokerTextView dtvCustomer, @NonNull BrokerTextView dtvLanguageSupport,
      @NonNull BrokerTextView dtvLanguageWeb) {
    this.rootView = rootView;
    this.dtvCustomer = dtvCustomer;
    this.dtvLanguageSupport = dtvLanguageSupport;
    this.dtvLanguageWeb = dtvLanguageWeb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentServiceOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentServiceOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets matching layout params. Attaching is decided separately
    // by attachToParent.
    @NonNull View root = inflater.inflate(R.layout.broker_fragment_service_other, parent, false);
    if (attachToParent) {
      // Only runs for a true attachToParent, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentServiceOtherBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it names the view that could not be found.
    int id;
    // The views are checked in the order dtv_customer, dtv_language_support, dtv_language_web. A
    // null at any step jumps to the throw.
    missingId: {
      id = R.id.dtv_customer;
      BrokerTextView dtvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (dtvCustomer == null) {
        break missingId;
      }

      id = R.id.dtv_language_support;
      BrokerTextView dtvLanguageSupport = ViewBindings.findChildViewById(rootView, id);
      if (dtvLanguageSupport == null) {
        break missingId;
      }

      id = R.id.dtv_language_web;
      BrokerTextView dtvLanguageWeb = ViewBindings.findChildViewById(rootView, id);
      if (dtvLanguageWeb == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayoutCompat for this cast to succeed.
      return new BrokerFragmentServiceOtherBinding((LinearLayoutCompat) rootView, dtvCustomer,
          dtvLanguageSupport, dtvLanguageWeb);
    }
    // Converts the failing id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
