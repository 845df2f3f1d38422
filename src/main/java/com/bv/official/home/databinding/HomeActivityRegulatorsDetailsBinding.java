/*
 * Binds the home_activity_regulators_details layout, whose ConstraintLayout root holds a toolbar,
 * a refresh layout, a scroll view and four included sub-layouts. For each included sub-layout bind
 * finds its root view by the include's id and hands it to that sub-layout's own binding class.
 * Each sub-layout binding checks its own children, so the returned object holds typed access to
 * views two levels deep. Lookups run in a fixed order and stop at the first failure, whether an
 * outer id is absent or a nested binding throws. Only when all seven outer lookups and four nested
 * binds succeed is the private constructor called.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.toolbar.UiToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeActivityRegulatorsDetailsBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout found under R.id.layout_broker; its own fields reach
   * the views inside it, and it is built by that class's bind.
   */
  @NonNull
  public final HomeActivityRegulatorsDetailsBrokerBinding layoutBroker;

  @NonNull
  public final HomeActivityRegulatorsDetailsHeaderBinding layoutHeader;

  @NonNull
  public final HomeActivityRegulatorsDetailsQaBinding layoutQa;

  @NonNull
  public final HomeActivityRegulatorsDetailsRegulatorBinding layoutRegulator;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final UiToolbar toolbar;

  /**
   * Takes the already-built nested bindings rather than their root views, so they are fully bound
   * before this object exists.
   */
  private HomeActivityRegulatorsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeActivityRegulatorsDetailsBrokerBinding layoutBroker,
      @NonNull HomeActivityRegulatorsDetailsHeaderBinding layoutHeader,
      @NonNull HomeActivityRegulatorsDetailsQaBinding layoutQa,
      @NonNull HomeActivityRegulatorsDetailsRegulatorBinding layoutRegulator,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull NestedScrollView svContent,
      @NonNull UiToolbar toolbar) {
    this.rootView = rootView;
    this.layoutBroker = layoutBroker;
    this.layoutHeader = layoutHeader;
    this.layoutQa = layoutQa;
    this.layoutRegulator = layoutRegulator;
    this.srlRefresh = srlRefresh;
    this.svContent = svContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below attaches when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_activity_regulators_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id set to the missing outer view's id; a failure inside a
    // nested bind throws from that bind instead, so it never reaches the message below.
    missingId: {
      id = R.id.layout_broker;
      // The included layout's root is fetched as a plain View by the include's id; its concrete
      // class is checked by the nested bind.
      View layoutBroker = ViewBindings.findChildViewById(rootView, id);
      if (layoutBroker == null) {
        break missingId;
      }
      // Runs before the next outer lookup, so a child missing inside the broker layout is reported
      // before any later outer view is checked.
      final HomeActivityRegulatorsDetailsBrokerBinding binding_layoutBroker = HomeActivityRegulatorsDetailsBrokerBinding.bind(layoutBroker);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      final HomeActivityRegulatorsDetailsHeaderBinding binding_layoutHeader = HomeActivityRegulatorsDetailsHeaderBinding.bind(layoutHeader);

      id = R.id.layout_qa;
      View layoutQa = ViewBindings.findChildViewById(rootView, id);
      if (layoutQa == null) {
        break missingId;
      }
      final HomeActivityRegulatorsDetailsQaBinding binding_layoutQa = HomeActivityRegulatorsDetailsQaBinding.bind(layoutQa);

      id = R.id.layout_regulator;
      View layoutRegulator = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegulator == null) {
        break missingId;
      }
      final HomeActivityRegulatorsDetailsRegulatorBinding binding_layoutRegulator = HomeActivityRegulatorsDetailsRegulatorBinding.bind(layoutRegulator);

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the layout's top element to be a ConstraintLayout, or ClassCastException
      // is thrown.
      return new HomeActivityRegulatorsDetailsBinding((ConstraintLayout) rootView,
          binding_layoutBroker, binding_layoutHeader, binding_layoutQa, binding_layoutRegulator,
          srlRefresh, svContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
