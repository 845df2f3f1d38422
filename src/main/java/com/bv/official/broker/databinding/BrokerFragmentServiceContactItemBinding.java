/*
 * Gives typed access to the views of the broker_fragment_service_contact_item layout. The inflate
 * overloads create the tree and delegate to bind. bind resolves two BrokerContactView children, an
 * image view and a text view, all required. The result is one holder with four fixed references,
 * or a NullPointerException that names the first absent id.
 */
package com.bv.official.broker.databinding;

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

import com.bv.official.broker.R;
import com.bv.official.business.widget.broker.BrokerContactView;

public final class BrokerFragmentServiceContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrokerContactView brokerContactEmail;

  @NonNull
  public final BrokerContactView brokerContactPhone;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatTextView tvCountry;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private BrokerFragmentServiceContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrokerContactView brokerContactEmail,
      @NonNull BrokerContactView brokerContactPhone, @NonNull AppCompatImageView ivCountry,
      @NonNull AppCompatTextView tvCountry) {
    this.rootView = rootView;
    this.brokerContactEmail = brokerContactEmail;
    this.brokerContactPhone = brokerContactPhone;
    this.ivCountry = ivCountry;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentServiceContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params. The caller is responsible for adding
    // getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentServiceContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the root take layout params that match parent
    // without being added yet.
    @NonNull View root = inflater.inflate(R.layout.broker_fragment_service_contact_item, parent, false);
    if (attachToParent) {
      // A true attachToParent must come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentServiceContactItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the exception reports the right view.
    int id;
    // Any failed lookup exits this block and skips the return. broker_contact_email is checked
    // first and tv_country last, so if several views are missing only the earliest one is
    // reported.
    missingId: {
      id = R.id.broker_contact_email;
      BrokerContactView brokerContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (brokerContactEmail == null) {
        break missingId;
      }

      id = R.id.broker_contact_phone;
      BrokerContactView brokerContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (brokerContactPhone == null) {
        break missingId;
      }

      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different top-level view class makes this throw
      // ClassCastException.
      return new BrokerFragmentServiceContactItemBinding((ConstraintLayout) rootView,
          brokerContactEmail, brokerContactPhone, ivCountry, tvCountry);
    }
    // Looks up the readable resource name of the failing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
