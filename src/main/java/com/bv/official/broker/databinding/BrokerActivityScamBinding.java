/*
 * Gives typed access to the broker_activity_scam layout's BinderDataListView and UiToolbar under a
 * LinearLayoutCompat root, with the same shape as the news screen binding. Callers either inflate
 * a fresh tree or pass an existing one to bind. bind checks bdl_content, then toolbar, and throws
 * naming the first missing id.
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

public final class BrokerActivityScamBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BinderDataListView bdlContent;

  @NonNull
  public final UiToolbar toolbar;

  private BrokerActivityScamBinding(@NonNull LinearLayoutCompat rootView,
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
  public static BrokerActivityScamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityScamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater in every case. Attachment happens through addView, so the
    // root is added at most once, and the returned binding wraps that same root object.
    View root = inflater.inflate(R.layout.broker_activity_scam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityScamBinding bind(@NonNull View rootView) {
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

      // Both children must be found before construction, so the fields are never null; the root
      // must be a LinearLayoutCompat or the cast throws.
      return new BrokerActivityScamBinding((LinearLayoutCompat) rootView, bdlContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
