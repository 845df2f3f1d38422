/*
 * Binds the broker_activity_right layout, a ConstraintLayout with a single BinderDataListView, to
 * the bdlList field. Because there is only one required child, bind uses a plain if and throws
 * directly instead of using the labeled block seen in the other bindings.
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

public final class BrokerActivityRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BinderDataListView bdlList;

  private BrokerActivityRightBinding(@NonNull ConstraintLayout rootView,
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
  public static BrokerActivityRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below controls attachment; bind then runs on the
    // new root either way.
    View root = inflater.inflate(R.layout.broker_activity_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityRightBinding bind(@NonNull View rootView) {
    // If bdl_list is absent, the NullPointerException carries its resource name. If the view
    // exists but has another class, the assignment cast throws ClassCastException instead.
    int id = R.id.bdl_list;
    BinderDataListView bdlList = ViewBindings.findChildViewById(rootView, id);
    if (bdlList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root, so bdlList is known to be non-null by the time it
    // is stored.
    return new BrokerActivityRightBinding((ConstraintLayout) rootView, bdlList);
  }
}
