/*
 * Gives typed access to the five BrokerTextView children of the broker_fragment_service_profile
 * layout, under a LinearLayoutCompat root. The inflate overloads create the tree and delegate to
 * bind, which can also wrap an existing tree. bind requires all five views and either returns a
 * holder with every field set or throws on the first missing one.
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

public final class BrokerFragmentServiceProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BrokerTextView dtvAddress;

  @NonNull
  public final BrokerTextView dtvCreProfile;

  @NonNull
  public final BrokerTextView dtvFounded;

  @NonNull
  public final BrokerTextView dtvType;

  @NonNull
  public final BrokerTextView dtvZone;

  /**
   * Only bind constructs this, after all five lookups have succeeded.
   */
  private BrokerFragmentServiceProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BrokerTextView dtvAddress, @NonNull BrokerTextView dtvCreProfile,
      @NonNull BrokerTextView dtvFounded, @NonNull BrokerTextView dtvType,
      @NonNull BrokerTextView dtvZone) {
    this.rootView = rootView;
    this.dtvAddress = dtvAddress;
    this.dtvCreProfile = dtvCreProfile;
    this.dtvFounded = dtvFounded;
    this.dtvType = dtvType;
    this.dtvZone = dtvZone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentServiceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentServiceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while false defers
    // attaching to the check below.
    @NonNull View root = inflater.inflate(R.layout.broker_fragment_service_profile, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentServiceProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the absent view. If
    // dtv_address and dtv_cre_profile are found but dtv_founded is not, the message names
    // dtv_founded.
    int id;
    // The five lookups run in the order dtv_address, dtv_cre_profile, dtv_founded, dtv_type,
    // dtv_zone. Only when none is null is the return reached.
    missingId: {
      id = R.id.dtv_address;
      BrokerTextView dtvAddress = ViewBindings.findChildViewById(rootView, id);
      if (dtvAddress == null) {
        break missingId;
      }

      id = R.id.dtv_cre_profile;
      BrokerTextView dtvCreProfile = ViewBindings.findChildViewById(rootView, id);
      if (dtvCreProfile == null) {
        break missingId;
      }

      id = R.id.dtv_founded;
      BrokerTextView dtvFounded = ViewBindings.findChildViewById(rootView, id);
      if (dtvFounded == null) {
        break missingId;
      }

      id = R.id.dtv_type;
      BrokerTextView dtvType = ViewBindings.findChildViewById(rootView, id);
      if (dtvType == null) {
        break missingId;
      }

      id = R.id.dtv_zone;
      BrokerTextView dtvZone = ViewBindings.findChildViewById(rootView, id);
      if (dtvZone == null) {
        break missingId;
      }

      // Casting requires the layout's top view to be a LinearLayoutCompat. Otherwise this throws
      // ClassCastException.
      return new BrokerFragmentServiceProfileBinding((LinearLayoutCompat) rootView, dtvAddress,
          dtvCreProfile, dtvFounded, dtvType, dtvZone);
    }
    // Resolves the missing id to a resource name of the form package:id/entry for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
