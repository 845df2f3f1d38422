/*
 * Binds the broker_activity_dynamic layout, a ConstraintLayout whose only required child is a
 * BinderDataListView exposed as bdlList. Both inflate overloads end in bind. bind looks up
 * bdl_list and either builds the binding or throws with that id's resource name.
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

public final class BrokerActivityDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BinderDataListView bdlList;

  private BrokerActivityDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull BinderDataListView bdlList) {
    this.rootView = rootView;
    this.bdlList = bdlList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than parent.
    // Attachment is done by addView only when requested.
    View root = inflater.inflate(R.layout.broker_activity_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDynamicBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block just sends a null result to the shared error path.
    missingId: {
      id = R.id.bdl_list;
      BinderDataListView bdlList = ViewBindings.findChildViewById(rootView, id);
      if (bdlList == null) {
        break missingId;
      }

      return new BrokerActivityDynamicBinding((ConstraintLayout) rootView, bdlList);
    }
    // This turns bdl_list's id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
