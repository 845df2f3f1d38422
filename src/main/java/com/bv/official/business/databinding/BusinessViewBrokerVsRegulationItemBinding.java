/*
 * Binds the business_view_broker_vs_regulation_item layout. inflate creates the tree under a
 * FrameLayout root and passes it to bind, which resolves a BrokerSortTypeView, two text views and
 * a divider into final fields. Both entry points yield the same kind of object. Calling bind alone
 * suits a tree inflated elsewhere, provided its root is a FrameLayout and every child id is
 * present.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.business.widget.broker.BrokerSortTypeView;

public final class BusinessViewBrokerVsRegulationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrokerSortTypeView tvLevel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final View viewDivider;

  private BusinessViewBrokerVsRegulationItemBinding(@NonNull FrameLayout rootView,
      @NonNull BrokerSortTypeView tvLevel, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNum, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewDivider = viewDivider;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the FrameLayout
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewBrokerVsRegulationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to turn the root's layout attributes into
    // layout params, and the result stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewBrokerVsRegulationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_view_broker_vs_regulation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessViewBrokerVsRegulationItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name. If both tv_name and tv_num are absent, bind
    // stops at tv_name and only that id is reported.
    missingId: {
      id = R.id.tv_level;
      BrokerSortTypeView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new BusinessViewBrokerVsRegulationItemBinding((FrameLayout) rootView, tvLevel, tvName,
          tvNum, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
