/*
 * Ties the broker_activity_news layout to typed references for its list view and toolbar, under a
 * LinearLayoutCompat root. Callers either inflate, which builds the view tree and then hands it to
 * bind, or call bind directly on an existing tree. bind resolves every required child by id and
 * throws if one is absent, so a returned object always holds both child references and the root.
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
import com.bv.official.ui.listview.BinderDataListView;
import com.bv.official.ui.toolbar.UiToolbar;

public final class BrokerActivityNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BinderDataListView bdlContent;

  @NonNull
  public final UiToolbar toolbar;

  private BrokerActivityNewsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BinderDataListView bdlContent, @NonNull UiToolbar toolbar) {
    this.rootView = rootView;
    this.bdlContent = bdlContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout
    // parameters without adding it. Adding is done separately below, so one path serves both the
    // attached and the detached case.
    View root = inflater.inflate(R.layout.broker_activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityNewsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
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

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type fails
      // here with a ClassCastException.
      return new BrokerActivityNewsBinding((LinearLayoutCompat) rootView, bdlContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
