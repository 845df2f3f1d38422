/*
 * Holds typed references to the views of the home_fragment_main layout, so callers need no
 * findViewById calls. Each inflate overload creates the view tree and hands it to bind. bind looks
 * up each required child by id, wraps the two included layouts in their own binding classes, and
 * builds a holder whose fields are final and non-null. A missing view stops the process with a
 * NullPointerException that names its id, and getRoot returns the layout's top ConstraintLayout.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included layout, created by calling HomeLayoutMainRecommendBrokerBinding.bind
   * on the include's root view, so that layout's children are reached through this object.
   */
  @NonNull
  public final HomeLayoutMainRecommendBrokerBinding includedRecommendBroker;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Also wraps an included layout; its bind runs inside this class's bind, so a view missing there
   * throws from there with that layout's id.
   */
  @NonNull
  public final HomeFragmentMainContentBinding layoutContent;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final AppCompatTextView tvSearch;

  private HomeFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeLayoutMainRecommendBrokerBinding includedRecommendBroker,
      @NonNull AppCompatImageView ivLogo, @NonNull HomeFragmentMainContentBinding layoutContent,
      @NonNull NestedScrollView nsvView, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.includedRecommendBroker = includedRecommendBroker;
    this.ivLogo = ivLogo;
    this.layoutContent = layoutContent;
    this.nsvView = nsvView;
    this.srlRefresh = srlRefresh;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies LayoutParams and attaching is
    // done separately below; parent must be non-null whenever attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.home_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found; e.g. if iv_logo is absent, id equals R.id.iv_logo and the
    // message names that view.
    missingId: {
      id = R.id.included_recommend_broker;
      View includedRecommendBroker = ViewBindings.findChildViewById(rootView, id);
      if (includedRecommendBroker == null) {
        break missingId;
      }
      // Binding the include at this point means its own required views are checked before the rest
      // of this layout's lookups run.
      HomeLayoutMainRecommendBrokerBinding binding_includedRecommendBroker = HomeLayoutMainRecommendBrokerBinding.bind(includedRecommendBroker);

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      HomeFragmentMainContentBinding binding_layoutContent = HomeFragmentMainContentBinding.bind(layoutContent);

      id = R.id.nsv_view;
      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new HomeFragmentMainBinding((ConstraintLayout) rootView, binding_includedRecommendBroker,
          ivLogo, binding_layoutContent, nsvView, srlRefresh, tvSearch);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
