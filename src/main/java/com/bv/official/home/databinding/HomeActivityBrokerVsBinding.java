/*
 * Holds typed references to the views of the home_activity_broker_vs layout, so callers reach them
 * without repeated findViewById calls. Both inflate methods build the view tree and hand its root
 * to bind. bind looks up each required child by ID and binds the nested recommend block through
 * HomeActivityBrokerVsRecommendBinding. If any required view is absent, it throws a
 * NullPointerException that names the first missing ID. Every field is final and set once in the
 * private constructor, so an instance only refers to the one tree it was built from.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.toolbar.UiToolbar;

public final class HomeActivityBrokerVsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBrokers;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HomeActivityBrokerVsRecommendBinding layoutRecommend;

  @NonNull
  public final UiToolbar toolbar;

  private HomeActivityBrokerVsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrokers, @NonNull ConstraintLayout clContent,
      @NonNull HomeActivityBrokerVsRecommendBinding layoutRecommend,
      @NonNull UiToolbar toolbar) {
    this.rootView = rootView;
    this.clBrokers = clBrokers;
    this.clContent = clContent;
    this.layoutRecommend = layoutRecommend;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBrokerVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBrokerVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent only supplies layout parameters and
    // the call returns this layout's root rather than parent. The root is attached separately
    // below. With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.home_activity_broker_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBrokerVsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first missing
    // view. For example, if cl_brokers is found but cl_content is not, id holds R.id.cl_content
    // and the message names that ID.
    missingId: {
      id = R.id.cl_brokers;
      ConstraintLayout clBrokers = ViewBindings.findChildViewById(rootView, id);
      if (clBrokers == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      View layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }
      // The included block is checked by its own bind, which throws for its own missing children
      // before toolbar is looked up here.
      HomeActivityBrokerVsRecommendBinding binding_layoutRecommend = HomeActivityBrokerVsRecommendBinding.bind(layoutRecommend);

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HomeActivityBrokerVsBinding((ConstraintLayout) rootView, clBrokers, clContent,
          binding_layoutRecommend, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
