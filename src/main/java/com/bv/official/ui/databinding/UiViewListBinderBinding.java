/*
 * Wraps the ui_view_list_binder layout, whose root is a SmartRefreshLayout containing a
 * FrameLayout, a RecyclerView and a StateView. bind checks the three children by id and treats the
 * root itself as the refresh layout, so refreshLayout and getRoot() return the same object.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;
import com.github.nukc.stateview.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UiViewListBinderBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flContext;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final StateView stateView;

  private UiViewListBinderBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flContext, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvData, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.flContext = flContext;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewListBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewListBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if asked for, is done by addView below,
    // so bind receives the inflated root.
    View root = inflater.inflate(R.layout.ui_view_list_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewListBinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_context;
      FrameLayout flContext = ViewBindings.findChildViewById(rootView, id);
      if (flContext == null) {
        break missingId;
      }

      // This cast runs before rv_data and stateView are searched, so a root of another type fails
      // with ClassCastException even when those children are missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others, so the layout must declare stateView with exactly
      // that spelling.
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new UiViewListBinderBinding((SmartRefreshLayout) rootView, flContext, refreshLayout,
          rvData, stateView);
    }
    // id here is fl_context, rv_data or stateView, whichever lookup failed first; the refresh
    // layout never reaches this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
