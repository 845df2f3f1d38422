/*
 * Binds the home_activity_evaluation_detail screen, whose CoordinatorLayout root holds an app bar,
 * an included head section, a tab indicator, a bottom StateView, a toolbar and a ViewPager2. bind
 * checks these six children in that order and binds the head through
 * HomeLayoutEvaluationDetailHeadBinding.bind. It throws a NullPointerException naming the first ID
 * that is absent. The resulting object only stores view references and attaches no listeners.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.home.R;
import com.bv.official.ui.indicator.UiCommonIndicator;
import com.bv.official.ui.toolbar.UiToolbar;
import com.github.nukc.stateview.StateView;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeActivityEvaluationDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed wrapper for the included head view, so the head's children are reached through
   * includeHead rather than as fields of this class.
   */
  @NonNull
  public final HomeLayoutEvaluationDetailHeadBinding includeHead;

  @NonNull
  public final UiCommonIndicator indTab;

  @NonNull
  public final StateView stateViewBottom;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final ViewPager2 vpDetail;

  private HomeActivityEvaluationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull HomeLayoutEvaluationDetailHeadBinding includeHead,
      @NonNull UiCommonIndicator indTab, @NonNull StateView stateViewBottom,
      @NonNull UiToolbar toolbar, @NonNull ViewPager2 vpDetail) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.includeHead = includeHead;
    this.indTab = indTab;
    this.stateViewBottom = stateViewBottom;
    this.toolbar = toolbar;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root with no parent layout parameters
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_evaluation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityEvaluationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.include_head;
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // Any exception from the head's bind propagates unchanged, so a view missing inside the head
      // is reported by its own ID before ind_tab is checked.
      HomeLayoutEvaluationDetailHeadBinding binding_includeHead = HomeLayoutEvaluationDetailHeadBinding.bind(includeHead);

      id = R.id.ind_tab;
      UiCommonIndicator indTab = ViewBindings.findChildViewById(rootView, id);
      if (indTab == null) {
        break missingId;
      }

      id = R.id.state_view_bottom;
      StateView stateViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (stateViewBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_detail;
      ViewPager2 vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a tree whose top view is another type
      // fails with ClassCastException even when every child ID was found.
      return new HomeActivityEvaluationDetailBinding((CoordinatorLayout) rootView, appBar,
          binding_includeHead, indTab, stateViewBottom, toolbar, vpDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
