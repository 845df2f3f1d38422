/*
 * Binds the home_activity_evaluation_home screen, a ConstraintLayout root whose scroll content
 * includes a header image, text labels, a ranking list, two RecyclerViews and a StateView over the
 * categories area, plus a toolbar. With twelve required children it has the most lookups of these
 * bindings. bind resolves them one by one in field order and stops at the first absent ID with a
 * NullPointerException. Nothing here is a nested binding, so every field is a direct view found
 * under the root.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.listview.BinderDataListView;
import com.bv.official.ui.toolbar.UiToolbar;
import com.github.nukc.stateview.StateView;

public final class HomeActivityEvaluationHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BinderDataListView bdlOverallRanking;

  @NonNull
  public final FrameLayout flCategories;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvBestTraders;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final StateView stateViewCategories;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBaseTraders;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvOverallRanking;

  /**
   * Parameters follow field order, and several share a type: two RecyclerViews and four TextViews.
   * Swapping two of those arguments would still compile but bind the wrong views, so bind must
   * pass them in exactly this order.
   */
  private HomeActivityEvaluationHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BinderDataListView bdlOverallRanking, @NonNull FrameLayout flCategories,
      @NonNull ImageView ivHead, @NonNull RecyclerView rvBestTraders,
      @NonNull RecyclerView rvCategories, @NonNull StateView stateViewCategories,
      @NonNull NestedScrollView svContent, @NonNull UiToolbar toolbar, @NonNull TextView tvArea,
      @NonNull TextView tvBaseTraders, @NonNull TextView tvCategories,
      @NonNull TextView tvOverallRanking) {
    this.rootView = rootView;
    this.bdlOverallRanking = bdlOverallRanking;
    this.flCategories = flCategories;
    this.ivHead = ivHead;
    this.rvBestTraders = rvBestTraders;
    this.rvCategories = rvCategories;
    this.stateViewCategories = stateViewCategories;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
    this.tvBaseTraders = tvBaseTraders;
    this.tvCategories = tvCategories;
    this.tvOverallRanking = tvOverallRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityEvaluationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityEvaluationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Because the root is added only after
    // inflating with attachToRoot false, the inflate call returns this layout's root, not parent.
    View root = inflater.inflate(R.layout.home_activity_evaluation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityEvaluationHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bdl_overall_ranking;
      // findChildViewById is generic, and the assignment fixes its type. If the view under
      // bdl_overall_ranking is another class, the implicit cast throws ClassCastException instead
      // of reporting a missing ID.
      BinderDataListView bdlOverallRanking = ViewBindings.findChildViewById(rootView, id);
      if (bdlOverallRanking == null) {
        break missingId;
      }

      id = R.id.fl_categories;
      FrameLayout flCategories = ViewBindings.findChildViewById(rootView, id);
      if (flCategories == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_best_traders;
      RecyclerView rvBestTraders = ViewBindings.findChildViewById(rootView, id);
      if (rvBestTraders == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      // rv_categories and rv_best_traders are both RecyclerViews, so only their IDs keep them
      // apart. If the layout lacked rv_categories, bind would stop here with id set to
      // R.id.rv_categories and would never look up state_view_categories.
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.state_view_categories;
      StateView stateViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (stateViewCategories == null) {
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

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_base_traders;
      TextView tvBaseTraders = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTraders == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_overall_ranking;
      TextView tvOverallRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallRanking == null) {
        break missingId;
      }

      return new HomeActivityEvaluationHomeBinding((ConstraintLayout) rootView, bdlOverallRanking,
          flCategories, ivHead, rvBestTraders, rvCategories, stateViewCategories, svContent,
          toolbar, tvArea, tvBaseTraders, tvCategories, tvOverallRanking);
    }
    // The label missingId and this local String share a name without clashing, since Java keeps
    // statement labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
