/*
 * Binds the views of the home_activity_evaluation_ranking layout to typed final fields, so callers
 * reach them without repeated id lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up seven required child views in a fixed order and calls the private
 * constructor only when all are found, so every field of a returned object is non-null. A missing
 * child ends binding with a NullPointerException that names that child's resource id, and no
 * partial object is returned.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.listview.BinderDataListView;
import com.bv.official.ui.toolbar.UiToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class HomeActivityEvaluationRankingBinding implements ViewBinding {
  /**
   * Top element of the inflated layout, returned by getRoot; bind casts to CoordinatorLayout, so
   * the layout's top element must be of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BinderDataListView bdlRanking;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvListTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private HomeActivityEvaluationRankingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BinderDataListView bdlRanking,
      @NonNull ImageView ivRanking, @NonNull UiToolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvArea,
      @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bdlRanking = bdlRanking;
    this.ivRanking = ivRanking;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvArea = tvArea;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityEvaluationRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityEvaluationRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving attachment to the next step; attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.home_activity_evaluation_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityEvaluationRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view just
    // sought, so the error below names the first absent view in this order; e.g. if app_bar is
    // found but bdl_ranking is not, the message ends with a name of the form
    // package:id/bdl_ranking.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bdl_ranking;
      BinderDataListView bdlRanking = ViewBindings.findChildViewById(rootView, id);
      if (bdlRanking == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      // Needs a CoordinatorLayout root; any other root class throws ClassCastException here.
      return new HomeActivityEvaluationRankingBinding((CoordinatorLayout) rootView, appBar,
          bdlRanking, ivRanking, toolbar, toolbarLayout, tvArea, tvListTitle);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
