/*
 * Binds business_activity_select_broker_empty, whose root is a NestedScrollView containing two
 * text views, tv_result and tv_result_tip. inflate builds the tree detached, attaches it to parent
 * on request and passes the root to bind. bind checks both ids in order and throws for the first
 * one that is absent.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

public final class BusinessActivitySelectBrokerEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultTip;

  private BusinessActivitySelectBrokerEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvView, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvResultTip) {
    this.rootView = rootView;
    this.nsvView = nsvView;
    this.tvResult = tvResult;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivitySelectBrokerEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivitySelectBrokerEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_activity_select_broker_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivitySelectBrokerEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first and involves no lookup, so a root that is not a NestedScrollView
      // fails with ClassCastException, never through the missing-id path.
      NestedScrollView nsvView = (NestedScrollView) rootView;

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      AppCompatTextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      return new BusinessActivitySelectBrokerEmptyBinding((NestedScrollView) rootView, nsvView,
          tvResult, tvResultTip);
    }
    // Reached only through a break, when id holds tv_result or tv_result_tip, whichever was tried
    // last; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
