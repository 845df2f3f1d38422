/*
 * Binds the broker_activity_credit_profile layout, whose ConstraintLayout root holds a
 * BinderDataListView and a toolbar, to a two-field holder. inflate creates the tree and delegates
 * to bind, which finds both children or throws.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.ui.listview.BinderDataListView;
import com.bv.official.ui.toolbar.UiToolbar;

public final class BrokerActivityCreditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BinderDataListView bdlContent;

  @NonNull
  public final UiToolbar toolbar;

  private BrokerActivityCreditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BinderDataListView bdlContent, @NonNull UiToolbar toolbar) {
    this.rootView = rootView;
    this.bdlContent = bdlContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityCreditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityCreditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. It is added to parent only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.broker_activity_credit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityCreditProfileBinding bind(@NonNull View rootView) {
    int id;
    // bdl_content is searched first, so if both views are absent the error names bdl_content.
    missingId: {
      id = R.id.bdl_content;
      BinderDataListView bdlContent = ViewBindings.findChildViewById(rootView, id);
      if (bdlContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new BrokerActivityCreditProfileBinding((ConstraintLayout) rootView, bdlContent,
          toolbar);
    }
    // The id left by the last lookup is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
