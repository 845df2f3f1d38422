/*
 * Binds the views of the home_layout_evaluation_detail_quota_chart_swap layout: a line chart, a
 * RecyclerView inside a NestedScrollableHost, a StateView, two summary containers, and the
 * average, level and legend texts and markers. inflate builds the tree and delegates to bind. bind
 * resolves fifteen required IDs one after another and either returns a fully filled, immutable
 * binding or throws for the first ID it cannot find.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.chart.BVLineChart;
import com.bv.official.ui.layout.NestedScrollableHost;
import com.github.nukc.stateview.StateView;

public final class HomeLayoutEvaluationDetailQuotaChartSwapBinding implements ViewBinding {
  /**
   * The cast root from bind. Every public view below was found under it, and getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BVLineChart chartSwap;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clSwapSummary;

  /**
   * Kept as its own reference, separate from rvSymbol, even though the RecyclerView is presumably
   * nested in it. bind only checks that both IDs exist under the root, not how they are arranged.
   */
  @NonNull
  public final NestedScrollableHost nshSymbol;

  @NonNull
  public final RecyclerView rvSymbol;

  @NonNull
  public final StateView stateViewSwap;

  @NonNull
  public final TextView tvAverageSwap;

  @NonNull
  public final TextView tvAverageSwapTitle;

  @NonNull
  public final TextView tvBetterBroker;

  @NonNull
  public final TextView tvLegendSwapAverage;

  @NonNull
  public final TextView tvLegendSwapIndustry;

  @NonNull
  public final TextView tvSwapLevel;

  @NonNull
  public final TextView tvTransactionSwap;

  @NonNull
  public final View vLegendSwapAverage;

  @NonNull
  public final View vLegendSwapIndustry;

  /**
   * Reached only from bind, after all fifteen lookups have returned non-null views.
   */
  private HomeLayoutEvaluationDetailQuotaChartSwapBinding(@NonNull ConstraintLayout rootView,
      @NonNull BVLineChart chartSwap, @NonNull ConstraintLayout clChart,
      @NonNull ConstraintLayout clSwapSummary, @NonNull NestedScrollableHost nshSymbol,
      @NonNull RecyclerView rvSymbol, @NonNull StateView stateViewSwap,
      @NonNull TextView tvAverageSwap, @NonNull TextView tvAverageSwapTitle,
      @NonNull TextView tvBetterBroker, @NonNull TextView tvLegendSwapAverage,
      @NonNull TextView tvLegendSwapIndustry, @NonNull TextView tvSwapLevel,
      @NonNull TextView tvTransactionSwap, @NonNull View vLegendSwapAverage,
      @NonNull View vLegendSwapIndustry) {
    this.rootView = rootView;
    this.chartSwap = chartSwap;
    this.clChart = clChart;
    this.clSwapSummary = clSwapSummary;
    this.nshSymbol = nshSymbol;
    this.rvSymbol = rvSymbol;
    this.stateViewSwap = stateViewSwap;
    this.tvAverageSwap = tvAverageSwap;
    this.tvAverageSwapTitle = tvAverageSwapTitle;
    this.tvBetterBroker = tvBetterBroker;
    this.tvLegendSwapAverage = tvLegendSwapAverage;
    this.tvLegendSwapIndustry = tvLegendSwapIndustry;
    this.tvSwapLevel = tvSwapLevel;
    this.tvTransactionSwap = tvTransactionSwap;
    this.vLegendSwapAverage = vLegendSwapAverage;
    this.vLegendSwapIndustry = vLegendSwapIndustry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The root gets no
   * parent-derived LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSwapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSwapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true. This makes inflate return the
    // layout's own root, which is what bind needs. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.home_layout_evaluation_detail_quota_chart_swap, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated instance of this layout. The cast at the end requires the root
   * to be a ConstraintLayout.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSwapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below skips the return and falls through to the exception. At that
    // point, id holds the ID of the view that was missing.
    missingId: {
      id = R.id.chart_swap;
      BVLineChart chartSwap = ViewBindings.findChildViewById(rootView, id);
      if (chartSwap == null) {
        break missingId;
      }

      // R.id.cl_chart and R.id.tv_better_broker are the same constants the stability binding uses,
      // because IDs are shared by name. The exception message names the ID but not the layout it
      // was expected in.
      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_swap_summary;
      ConstraintLayout clSwapSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSwapSummary == null) {
        break missingId;
      }

      // Both the host and the RecyclerView are required. Removing either from the layout makes
      // bind throw, even if the rest of the screen would work.
      id = R.id.nsh_symbol;
      NestedScrollableHost nshSymbol = ViewBindings.findChildViewById(rootView, id);
      if (nshSymbol == null) {
        break missingId;
      }

      id = R.id.rv_symbol;
      RecyclerView rvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rvSymbol == null) {
        break missingId;
      }

      id = R.id.state_view_swap;
      StateView stateViewSwap = ViewBindings.findChildViewById(rootView, id);
      if (stateViewSwap == null) {
        break missingId;
      }

      id = R.id.tv_average_swap;
      TextView tvAverageSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSwap == null) {
        break missingId;
      }

      id = R.id.tv_average_swap_title;
      TextView tvAverageSwapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSwapTitle == null) {
        break missingId;
      }

      id = R.id.tv_better_broker;
      TextView tvBetterBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvBetterBroker == null) {
        break missingId;
      }

      id = R.id.tv_legend_swap_average;
      TextView tvLegendSwapAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendSwapAverage == null) {
        break missingId;
      }

      id = R.id.tv_legend_swap_industry;
      TextView tvLegendSwapIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendSwapIndustry == null) {
        break missingId;
      }

      id = R.id.tv_swap_level;
      TextView tvSwapLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapLevel == null) {
        break missingId;
      }

      id = R.id.tv_transaction_swap;
      TextView tvTransactionSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSwap == null) {
        break missingId;
      }

      id = R.id.v_legend_swap_average;
      View vLegendSwapAverage = ViewBindings.findChildViewById(rootView, id);
      if (vLegendSwapAverage == null) {
        break missingId;
      }

      id = R.id.v_legend_swap_industry;
      View vLegendSwapIndustry = ViewBindings.findChildViewById(rootView, id);
      if (vLegendSwapIndustry == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several of the
      // parameters have the same type, so a swap would still compile but would assign the wrong
      // views.
      return new HomeLayoutEvaluationDetailQuotaChartSwapBinding((ConstraintLayout) rootView,
          chartSwap, clChart, clSwapSummary, nshSymbol, rvSymbol, stateViewSwap, tvAverageSwap,
          tvAverageSwapTitle, tvBetterBroker, tvLegendSwapAverage, tvLegendSwapIndustry,
          tvSwapLevel, tvTransactionSwap, vLegendSwapAverage, vLegendSwapIndustry);
    }
    // Converts the ID of the failed lookup into its resource name. If rv_symbol were missing, for
    // example, the message would end in ":id/rv_symbol".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
