/*
 * Binds the home_activity_compared screen, a LinearLayoutCompat root with an app bar, a header
 * frame, tabs, a VS row, a selection list, a broker scroll area, a toolbar and an included
 * add-broker block. bind resolves the eight required children in field order. It turns the
 * included block into a HomeActivityBrokerVsRecommendBinding, so that block's button, grid and
 * text are reached through layoutAddBroker. The first absent ID stops binding with a
 * NullPointerException, so a caller gets either a complete binding or none.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.toolbar.UiToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class HomeActivityComparedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final TabLayout indTab;

  /**
   * Uses the same binding type as the broker-vs screen's recommend block. Each bind call wraps
   * whichever included view it is handed, so this field refers only to views inside this screen's
   * tree.
   */
  @NonNull
  public final HomeActivityBrokerVsRecommendBinding layoutAddBroker;

  @NonNull
  public final LinearLayoutCompat llVs;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final NestedScrollView slBroker;

  @NonNull
  public final UiToolbar toolbar;

  private HomeActivityComparedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout flHead, @NonNull TabLayout indTab,
      @NonNull HomeActivityBrokerVsRecommendBinding layoutAddBroker,
      @NonNull LinearLayoutCompat llVs, @NonNull RecyclerView rvSelect,
      @NonNull NestedScrollView slBroker, @NonNull UiToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flHead = flHead;
    this.indTab = indTab;
    this.layoutAddBroker = layoutAddBroker;
    this.llVs = llVs;
    this.rvSelect = rvSelect;
    this.slBroker = slBroker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityComparedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityComparedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_compared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returning bind(root) rather than parent means the binding always wraps this layout's own
    // root, even after it was added to parent just above.
    return bind(root);
  }

  @NonNull
  public static HomeActivityComparedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.ind_tab;
      TabLayout indTab = ViewBindings.findChildViewById(rootView, id);
      if (indTab == null) {
        break missingId;
      }

      id = R.id.layout_add_broker;
      View layoutAddBroker = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddBroker == null) {
        break missingId;
      }
      // Binding the include runs its checks first. A missing bt_submit inside it throws from the
      // nested bind, naming bt_submit, before ll_vs and the remaining IDs here are looked up.
      HomeActivityBrokerVsRecommendBinding binding_layoutAddBroker = HomeActivityBrokerVsRecommendBinding.bind(layoutAddBroker);

      id = R.id.ll_vs;
      LinearLayoutCompat llVs = ViewBindings.findChildViewById(rootView, id);
      if (llVs == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.sl_broker;
      NestedScrollView slBroker = ViewBindings.findChildViewById(rootView, id);
      if (slBroker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HomeActivityComparedBinding((LinearLayoutCompat) rootView, appBar, flHead, indTab,
          binding_layoutAddBroker, llVs, rvSelect, slBroker, toolbar);
    }
    // Reached only through a break, when id holds the last ID assigned. For example, if app_bar
    // through ll_vs were all found but rv_select was not, id is R.id.rv_select and the message
    // names rv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
