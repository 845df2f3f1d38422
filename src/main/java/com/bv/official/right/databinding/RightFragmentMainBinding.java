/*
 * Holds typed references to the views of the right_fragment_main layout, including an app bar
 * inside a coordinator layout, a refresh container, a large toolbar, an indicator, a pager and a
 * nested content section. bind looks up each required id in order. The content section is found as
 * a plain view and then handed to RightFragmentMainContentBinding.bind, and layoutContent stores
 * that binding object rather than the view. Instances come only from bind through the private
 * constructor, and a missing id ends in NullPointerException naming it.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.right.R;
import com.bv.official.ui.indicator.UiCommonIndicator;
import com.bv.official.ui.toolbar.UiLargeToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RightFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout cooLayout;

  @NonNull
  public final UiCommonIndicator indTab;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * A nested binding rather than a view; it wraps the view bind found under layout_content.
   */
  @NonNull
  public final RightFragmentMainContentBinding layoutContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final UiLargeToolbar toolbar;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 vpRight;

  /**
   * Private, so every argument, including the nested binding, has already been produced by bind.
   */
  private RightFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout cooLayout,
      @NonNull UiCommonIndicator indTab, @NonNull AppCompatImageView ivEdit,
      @NonNull RightFragmentMainContentBinding layoutContent,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull UiLargeToolbar toolbar,
      @NonNull View vDivider, @NonNull ViewPager2 vpRight) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cooLayout = cooLayout;
    this.indTab = indTab;
    this.ivEdit = ivEdit;
    this.layoutContent = layoutContent;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.vDivider = vDivider;
    this.vpRight = vpRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view, not parent, because attachToRoot is false. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.right_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view. For example, if
    // v_divider is missing, every earlier lookup succeeds and id is R.id.v_divider when the block
    // exits.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coo_layout;
      CoordinatorLayout cooLayout = ViewBindings.findChildViewById(rootView, id);
      if (cooLayout == null) {
        break missingId;
      }

      id = R.id.ind_tab;
      UiCommonIndicator indTab = ViewBindings.findChildViewById(rootView, id);
      if (indTab == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Fetched as a plain View because its children are looked up by the nested binding in the
      // next step.
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // This runs before srl_refresh and the later ids are checked. Any exception thrown while
      // binding the content section therefore leaves this method with those ids unchecked, and the
      // missing-id message below is never built.
      RightFragmentMainContentBinding binding_layoutContent = RightFragmentMainContentBinding.bind(layoutContent);

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiLargeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vp_right;
      ViewPager2 vpRight = ViewBindings.findChildViewById(rootView, id);
      if (vpRight == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new RightFragmentMainBinding((ConstraintLayout) rootView, appBar, cooLayout, indTab,
          ivEdit, binding_layoutContent, srlRefresh, toolbar, vDivider, vpRight);
    }
    // For the v_divider example the message ends with <package>:id/v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
