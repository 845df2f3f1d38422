/*
 * Binds the broker_fragment_account_profile layout to a typed holder: a LinearLayoutCompat root
 * plus fifteen BrokerTextView children, each kept in a final public field. Both inflate overloads
 * end in bind, which looks up every child by resource ID in a fixed order and passes them all to
 * the private constructor. A holder therefore exists only when every view was found. If a child is
 * absent, bind throws a NullPointerException naming the first missing ID instead of returning a
 * partial binding.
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

public final class BrokerFragmentAccountProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BrokerTextView btvCommission;

  @NonNull
  public final BrokerTextView btvCurrencies;

  @NonNull
  public final BrokerTextView btvDeposit;

  @NonNull
  public final BrokerTextView btvEa;

  @NonNull
  public final BrokerTextView btvHedging;

  @NonNull
  public final BrokerTextView btvInstrument;

  @NonNull
  public final BrokerTextView btvIslamic;

  @NonNull
  public final BrokerTextView btvLever;

  @NonNull
  public final BrokerTextView btvMargin;

  @NonNull
  public final BrokerTextView btvNegative;

  @NonNull
  public final BrokerTextView btvPlatform;

  @NonNull
  public final BrokerTextView btvScalping;

  @NonNull
  public final BrokerTextView btvSpread;

  @NonNull
  public final BrokerTextView btvStopLev;

  @NonNull
  public final BrokerTextView btvVolume;

  /**
   * Private, so bind is the only way to build one; it stores the references as given and checks
   * nothing itself, relying on bind having already rejected any null.
   */
  private BrokerFragmentAccountProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BrokerTextView btvCommission, @NonNull BrokerTextView btvCurrencies,
      @NonNull BrokerTextView btvDeposit, @NonNull BrokerTextView btvEa,
      @NonNull BrokerTextView btvHedging, @NonNull BrokerTextView btvInstrument,
      @NonNull BrokerTextView btvIslamic, @NonNull BrokerTextView btvLever,
      @NonNull BrokerTextView btvMargin, @NonNull BrokerTextView btvNegative,
      @NonNull BrokerTextView btvPlatform, @NonNull BrokerTextView btvScalping,
      @NonNull BrokerTextView btvSpread, @NonNull BrokerTextView btvStopLev,
      @NonNull BrokerTextView btvVolume) {
    this.rootView = rootView;
    this.btvCommission = btvCommission;
    this.btvCurrencies = btvCurrencies;
    this.btvDeposit = btvDeposit;
    this.btvEa = btvEa;
    this.btvHedging = btvHedging;
    this.btvInstrument = btvInstrument;
    this.btvIslamic = btvIslamic;
    this.btvLever = btvLever;
    this.btvMargin = btvMargin;
    this.btvNegative = btvNegative;
    this.btvPlatform = btvPlatform;
    this.btvScalping = btvScalping;
    this.btvSpread = btvSpread;
    this.btvStopLev = btvStopLev;
    this.btvVolume = btvVolume;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers can use that layout's
   * API without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is not attached, so the
   * caller must add getRoot() to a container.
   */
  @NonNull
  public static BrokerFragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive the root's layout params from it, but
    // attachment is left false and done by hand below, so root is the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.broker_fragment_account_profile, parent, false);
    if (attachToParent) {
      // Attaching needs a container, so callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentAccountProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still holding the ID that was not found.
    missingId: {
      id = R.id.btv_commission;
      BrokerTextView btvCommission = ViewBindings.findChildViewById(rootView, id);
      if (btvCommission == null) {
        break missingId;
      }

      id = R.id.btv_currencies;
      BrokerTextView btvCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (btvCurrencies == null) {
        break missingId;
      }

      id = R.id.btv_deposit;
      BrokerTextView btvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btvDeposit == null) {
        break missingId;
      }

      id = R.id.btv_ea;
      BrokerTextView btvEa = ViewBindings.findChildViewById(rootView, id);
      if (btvEa == null) {
        break missingId;
      }

      id = R.id.btv_hedging;
      BrokerTextView btvHedging = ViewBindings.findChildViewById(rootView, id);
      if (btvHedging == null) {
        break missingId;
      }

      id = R.id.btv_instrument;
      BrokerTextView btvInstrument = ViewBindings.findChildViewById(rootView, id);
      if (btvInstrument == null) {
        break missingId;
      }

      id = R.id.btv_islamic;
      BrokerTextView btvIslamic = ViewBindings.findChildViewById(rootView, id);
      if (btvIslamic == null) {
        break missingId;
      }

      id = R.id.btv_lever;
      BrokerTextView btvLever = ViewBindings.findChildViewById(rootView, id);
      if (btvLever == null) {
        break missingId;
      }

      id = R.id.btv_margin;
      BrokerTextView btvMargin = ViewBindings.findChildViewById(rootView, id);
      if (btvMargin == null) {
        break missingId;
      }

      id = R.id.btv_negative;
      BrokerTextView btvNegative = ViewBindings.findChildViewById(rootView, id);
      if (btvNegative == null) {
        break missingId;
      }

      id = R.id.btv_platform;
      BrokerTextView btvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (btvPlatform == null) {
        break missingId;
      }

      id = R.id.btv_scalping;
      BrokerTextView btvScalping = ViewBindings.findChildViewById(rootView, id);
      if (btvScalping == null) {
        break missingId;
      }

      id = R.id.btv_spread;
      BrokerTextView btvSpread = ViewBindings.findChildViewById(rootView, id);
      if (btvSpread == null) {
        break missingId;
      }

      id = R.id.btv_stop_lev;
      BrokerTextView btvStopLev = ViewBindings.findChildViewById(rootView, id);
      if (btvStopLev == null) {
        break missingId;
      }

      id = R.id.btv_volume;
      BrokerTextView btvVolume = ViewBindings.findChildViewById(rootView, id);
      if (btvVolume == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast only here, so a root of
      // the wrong class fails with ClassCastException after every child was found.
      return new BrokerFragmentAccountProfileBinding((LinearLayoutCompat) rootView, btvCommission,
          btvCurrencies, btvDeposit, btvEa, btvHedging, btvInstrument, btvIslamic, btvLever,
          btvMargin, btvNegative, btvPlatform, btvScalping, btvSpread, btvStopLev, btvVolume);
    }
    // getResourceName turns the number back into its "package:type/entry" name; e.g. if
    // btv_commission is found but btv_currencies is not, id is left at R.id.btv_currencies and the
    // message ends in "id/btv_currencies".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
