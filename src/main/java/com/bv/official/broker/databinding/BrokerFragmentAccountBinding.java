/*
 * Binds the broker_fragment_account layout, a NestedScrollView root containing two included
 * sub-layouts and a tip text view. bind finds layout_profile and layout_spread as plain views and
 * passes each to its own binding class, then finds tv_spread_tip. The nested objects are kept as
 * fields, so callers reach the sub-layouts' views through layoutProfile and layoutSpread.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;

public final class BrokerFragmentAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BrokerFragmentAccountProfileBinding layoutProfile;

  @NonNull
  public final BrokerFragmentAccountSpreadBinding layoutSpread;

  @NonNull
  public final AppCompatTextView tvSpreadTip;

  private BrokerFragmentAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull BrokerFragmentAccountProfileBinding layoutProfile,
      @NonNull BrokerFragmentAccountSpreadBinding layoutSpread,
      @NonNull AppCompatTextView tvSpreadTip) {
    this.rootView = rootView;
    this.layoutProfile = layoutProfile;
    this.layoutSpread = layoutSpread;
    this.tvSpreadTip = tvSpreadTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.broker_fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentAccountBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.layout_profile;
      // layout_profile is fetched as a plain View and is typed only by the nested binding class's
      // bind, so this class places no type rule on it.
      View layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      // The nested bind runs immediately, so anything it throws surfaces before layout_spread and
      // tv_spread_tip are looked up.
      BrokerFragmentAccountProfileBinding binding_layoutProfile = BrokerFragmentAccountProfileBinding.bind(layoutProfile);

      id = R.id.layout_spread;
      View layoutSpread = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpread == null) {
        break missingId;
      }
      // Same pattern as the profile block: the spread sub-layout is bound right after it is found,
      // before the tip text view is searched.
      BrokerFragmentAccountSpreadBinding binding_layoutSpread = BrokerFragmentAccountSpreadBinding.bind(layoutSpread);

      id = R.id.tv_spread_tip;
      AppCompatTextView tvSpreadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadTip == null) {
        break missingId;
      }

      // This cast requires a NestedScrollView root; all three references are set only once every
      // lookup and both nested binds have succeeded.
      return new BrokerFragmentAccountBinding((NestedScrollView) rootView, binding_layoutProfile,
          binding_layoutSpread, tvSpreadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
