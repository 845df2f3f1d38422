/*
 * Binds the home_layout_evaluation_detail_quota_chart_fluidity layout, a ConstraintLayout root
 * with 15 required descendants. Among them are a BVBarChart, two nested ConstraintLayouts, a
 * NestedScrollableHost, a RecyclerView, a StateView, seven TextViews and two plain Views. Either
 * inflate overload produces the root and hands it to bind, which resolves every child by id in a
 * fixed order and throws on the first one missing. The result exposes the children as public final
 * fields and the root through getRoot.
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
import com.bv.official.ui.chart.BVBarChart;
import com.bv.official.ui.layout.NestedScrollableHost;
import com.github.nukc.stateview.StateView;

public final class HomeLayoutEvaluationDetailQuotaChartFluidityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BVBarChart chartFluidity;

  /**
   * clChart and clFluiditySummary are ConstraintLayouts found inside the root ConstraintLayout,
   * and are distinct from the root held privately.
   */
  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clFluiditySummary;

  /**
   * Lookups search the whole subtree from the root, so rvSymbol is found directly even if it sits
   * inside this host.
   */
  @NonNull
  public final NestedScrollableHost nshSymbol;

  @NonNull
  public final RecyclerView rvSymbol;

  @NonNull
  public final StateView stateViewFluidity;

  @NonNull
  public final TextView tvAverageDropoutTitle;

  @NonNull
  public final TextView tvAverageFrequency;

  @NonNull
  public final TextView tvBetterBroker;

  @NonNull
  public final TextView tvFluidityLevel;

  @NonNull
  public final TextView tvLegendFluidityAverage;

  @NonNull
  public final TextView tvLegendFluidityIndustry;

  @NonNull
  public final TextView tvTransactionFluidity;

  /**
   * vLegendFluidityAverage and vLegendFluidityIndustry are declared as plain View, so their
   * lookups accept any view type.
   */
  @NonNull
  public final View vLegendFluidityAverage;

  @NonNull
  public final View vLegendFluidityIndustry;

  /**
   * Private and check-free, so callers get instances only through bind. Two ConstraintLayouts,
   * seven TextViews and two Views sit in runs of the same type. The argument order in bind must
   * therefore match this list exactly, or fields would silently swap.
   */
  private HomeLayoutEvaluationDetailQuotaChartFluidityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BVBarChart chartFluidity, @NonNull ConstraintLayout clChart,
      @NonNull ConstraintLayout clFluiditySummary, @NonNull NestedScrollableHost nshSymbol,
      @NonNull RecyclerView rvSymbol, @NonNull StateView stateViewFluidity,
      @NonNull TextView tvAverageDropoutTitle, @NonNull TextView tvAverageFrequency,
      @NonNull TextView tvBetterBroker, @NonNull TextView tvFluidityLevel,
      @NonNull TextView tvLegendFluidityAverage, @NonNull TextView tvLegendFluidityIndustry,
      @NonNull TextView tvTransactionFluidity, @NonNull View vLegendFluidityAverage,
      @NonNull View vLegendFluidityIndustry) {
    this.rootView = rootView;
    this.chartFluidity = chartFluidity;
    this.clChart = clChart;
    this.clFluiditySummary = clFluiditySummary;
    this.nshSymbol = nshSymbol;
    this.rvSymbol = rvSymbol;
    this.stateViewFluidity = stateViewFluidity;
    this.tvAverageDropoutTitle = tvAverageDropoutTitle;
    this.tvAverageFrequency = tvAverageFrequency;
    this.tvBetterBroker = tvBetterBroker;
    this.tvFluidityLevel = tvFluidityLevel;
    this.tvLegendFluidityAverage = tvLegendFluidityAverage;
    this.tvLegendFluidityIndustry = tvLegendFluidityIndustry;
    this.tvTransactionFluidity = tvTransactionFluidity;
    this.vLegendFluidityAverage = vLegendFluidityAverage;
    this.vLegendFluidityIndustry = vLegendFluidityIndustry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartFluidityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartFluidityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself. With true it would
    // return parent, and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.home_layout_evaluation_detail_quota_chart_fluidity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; addView places the root after the
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartFluidityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Suppose chart_fluidity, cl_chart and cl_fluidity_summary resolve but nsh_symbol does not.
      // The break then comes on the fourth lookup with id equal to R.id.nsh_symbol, and the
      // remaining eleven ids are never checked.
      id = R.id.chart_fluidity;
      BVBarChart chartFluidity = ViewBindings.findChildViewById(rootView, id);
      if (chartFluidity == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_fluidity_summary;
      ConstraintLayout clFluiditySummary = ViewBindings.findChildViewById(rootView, id);
      if (clFluiditySummary == null) {
        break missingId;
      }

      id = R.id.nsh_symbol;
      NestedScrollableHost nshSymbol = ViewBindings.findChildViewById(rootView, id);
      if (nshSymbol == null) {
        break missingId;
      }

      id = R.id.rv_symbol;
      // Typed as the base RecyclerView, so a subclass under rv_symbol also satisfies the
      // assignment.
      RecyclerView rvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rvSymbol == null) {
        break missingId;
      }

      id = R.id.state_view_fluidity;
      StateView stateViewFluidity = ViewBindings.findChildViewById(rootView, id);
      if (stateViewFluidity == null) {
        break missingId;
      }

      id = R.id.tv_average_dropout_title;
      TextView tvAverageDropoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDropoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_average_frequency;
      TextView tvAverageFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageFrequency == null) {
        break missingId;
      }

      id = R.id.tv_better_broker;
      TextView tvBetterBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvBetterBroker == null) {
        break missingId;
      }

      id = R.id.tv_fluidity_level;
      TextView tvFluidityLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFluidityLevel == null) {
        break missingId;
      }

      id = R.id.tv_legend_fluidity_average;
      TextView tvLegendFluidityAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendFluidityAverage == null) {
        break missingId;
      }

      id = R.id.tv_legend_fluidity_industry;
      TextView tvLegendFluidityIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendFluidityIndustry == null) {
        break missingId;
      }

      id = R.id.tv_transaction_fluidity;
      TextView tvTransactionFluidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionFluidity == null) {
        break missingId;
      }

      id = R.id.v_legend_fluidity_average;
      View vLegendFluidityAverage = ViewBindings.findChildViewById(rootView, id);
      if (vLegendFluidityAverage == null) {
        break missingId;
      }

      // This is the last of the 15 lookups; passing it is the only way to reach the constructor.
      id = R.id.v_legend_fluidity_industry;
      View vLegendFluidityIndustry = ViewBindings.findChildViewById(rootView, id);
      if (vLegendFluidityIndustry == null) {
        break missingId;
      }

      // rootView is cast instead of looked up, so a root other than a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      return new HomeLayoutEvaluationDetailQuotaChartFluidityBinding((ConstraintLayout) rootView,
          chartFluidity, clChart, clFluiditySummary, nshSymbol, rvSymbol, stateViewFluidity,
          tvAverageDropoutTitle, tvAverageFrequency, tvBetterBroker, tvFluidityLevel,
          tvLegendFluidityAverage, tvLegendFluidityIndustry, tvTransactionFluidity,
          vLegendFluidityAverage, vLegendFluidityIndustry);
    }
    // Only reached via a break, with id holding the failed lookup. getResourceName converts it to
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
