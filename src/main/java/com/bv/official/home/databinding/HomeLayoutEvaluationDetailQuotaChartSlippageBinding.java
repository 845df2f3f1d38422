/*
 * Binds the views of the home_layout_evaluation_detail_quota_chart_slippage layout to typed
 * fields, so callers can use them without their own findViewById calls. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which resolves twenty child views by id and hands them to the private
 * constructor. A binding therefore exists only when every listed view was found, and the first
 * missing one ends the call with a NullPointerException naming its resource. An instance holds
 * nothing but the view references it was built with.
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
import com.bv.official.ui.chart.BVScatterChart;
import com.bv.official.ui.layout.NestedScrollableHost;
import com.github.nukc.stateview.StateView;

/**
 * Implements ViewBinding, whose getRoot lets other code reach the inflated root without knowing
 * this concrete class.
 */
public final class HomeLayoutEvaluationDetailQuotaChartSlippageBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException and no binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's BVScatterChart; this class only finds it, and setting up or filling the
   * chart is left to whoever holds the binding.
   */
  @NonNull
  public final BVScatterChart chartSlippage;

  @NonNull
  public final ConstraintLayout clAverageSlippage;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clPositiveSlippage;

  @NonNull
  public final NestedScrollableHost nshSymbol;

  /**
   * No adapter or layout manager is set here; the caller must supply both before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView rvSymbol;

  /**
   * Found like any other child; this class never changes its state, that is the caller's job.
   */
  @NonNull
  public final StateView stateViewSlippage;

  @NonNull
  public final TextView tvAverageSlippage;

  @NonNull
  public final TextView tvAverageSlippageTitle;

  @NonNull
  public final TextView tvLegendSlippageAverage;

  @NonNull
  public final TextView tvLegendSlippageIndustry;

  @NonNull
  public final TextView tvLegendSlippageNone;

  @NonNull
  public final TextView tvPositiveSlippage;

  @NonNull
  public final TextView tvPositiveTitle;

  @NonNull
  public final TextView tvSlippageLevel;

  @NonNull
  public final TextView tvSlippageProbability;

  @NonNull
  public final TextView tvTransactionSlippage;

  /**
   * These three are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vLegendSlippageAverage;

  @NonNull
  public final View vLegendSlippageIndustry;

  @NonNull
  public final View vLegendSlippageNone;

  /**
   * Private so that bind is the only way to build an instance; since bind passes only views it
   * actually found and the fields are final, every field stays non-null for the life of the
   * binding.
   */
  private HomeLayoutEvaluationDetailQuotaChartSlippageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BVScatterChart chartSlippage, @NonNull ConstraintLayout clAverageSlippage,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clPositiveSlippage,
      @NonNull NestedScrollableHost nshSymbol, @NonNull RecyclerView rvSymbol,
      @NonNull StateView stateViewSlippage, @NonNull TextView tvAverageSlippage,
      @NonNull TextView tvAverageSlippageTitle, @NonNull TextView tvLegendSlippageAverage,
      @NonNull TextView tvLegendSlippageIndustry, @NonNull TextView tvLegendSlippageNone,
      @NonNull TextView tvPositiveSlippage, @NonNull TextView tvPositiveTitle,
      @NonNull TextView tvSlippageLevel, @NonNull TextView tvSlippageProbability,
      @NonNull TextView tvTransactionSlippage, @NonNull View vLegendSlippageAverage,
      @NonNull View vLegendSlippageIndustry, @NonNull View vLegendSlippageNone) {
    this.rootView = rootView;
    this.chartSlippage = chartSlippage;
    this.clAverageSlippage = clAverageSlippage;
    this.clChart = clChart;
    this.clPositiveSlippage = clPositiveSlippage;
    this.nshSymbol = nshSymbol;
    this.rvSymbol = rvSymbol;
    this.stateViewSlippage = stateViewSlippage;
    this.tvAverageSlippage = tvAverageSlippage;
    this.tvAverageSlippageTitle = tvAverageSlippageTitle;
    this.tvLegendSlippageAverage = tvLegendSlippageAverage;
    this.tvLegendSlippageIndustry = tvLegendSlippageIndustry;
    this.tvLegendSlippageNone = tvLegendSlippageNone;
    this.tvPositiveSlippage = tvPositiveSlippage;
    this.tvPositiveTitle = tvPositiveTitle;
    this.tvSlippageLevel = tvSlippageLevel;
    this.tvSlippageProbability = tvSlippageProbability;
    this.tvTransactionSlippage = tvTransactionSlippage;
    this.vLegendSlippageAverage = vLegendSlippageAverage;
    this.vLegendSlippageIndustry = vLegendSlippageIndustry;
    this.vLegendSlippageNone = vLegendSlippageNone;
  }

  /**
   * Returns the root passed to the constructor, which is either the view inflate created or the
   * one handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes take no effect until it is added to a parent.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSlippageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSlippageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout root itself rather
    // than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.home_layout_evaluation_detail_quota_chart_slippage, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here; parent must be non-null whenever attachToParent is true,
      // or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one by one in a fixed order; the order matters only in deciding which id is
   * reported when several views are absent.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSlippageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still set.
    int id;
    // The labeled block gives every failed lookup a single exit, so the error path after it is
    // written once.
    missingId: {
      id = R.id.chart_slippage;
      // findChildViewById searches the views below rootView, so each id must belong to a
      // descendant, not to the root itself.
      BVScatterChart chartSlippage = ViewBindings.findChildViewById(rootView, id);
      if (chartSlippage == null) {
        break missingId;
      }

      id = R.id.cl_average_slippage;
      ConstraintLayout clAverageSlippage = ViewBindings.findChildViewById(rootView, id);
      if (clAverageSlippage == null) {
        break missingId;
      }

      // R.id constants are shared across the module's layouts, so this is the same cl_chart
      // constant the speed and spread bindings use; only the view tree searched differs.
      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_positive_slippage;
      ConstraintLayout clPositiveSlippage = ViewBindings.findChildViewById(rootView, id);
      if (clPositiveSlippage == null) {
        break missingId;
      }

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

      id = R.id.state_view_slippage;
      StateView stateViewSlippage = ViewBindings.findChildViewById(rootView, id);
      if (stateViewSlippage == null) {
        break missingId;
      }

      id = R.id.tv_average_slippage;
      TextView tvAverageSlippage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSlippage == null) {
        break missingId;
      }

      id = R.id.tv_average_slippage_title;
      TextView tvAverageSlippageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSlippageTitle == null) {
        break missingId;
      }

      id = R.id.tv_legend_slippage_average;
      TextView tvLegendSlippageAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendSlippageAverage == null) {
        break missingId;
      }

      id = R.id.tv_legend_slippage_industry;
      TextView tvLegendSlippageIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendSlippageIndustry == null) {
        break missingId;
      }

      id = R.id.tv_legend_slippage_none;
      TextView tvLegendSlippageNone = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendSlippageNone == null) {
        break missingId;
      }

      id = R.id.tv_positive_slippage;
      TextView tvPositiveSlippage = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveSlippage == null) {
        break missingId;
      }

      id = R.id.tv_positive_title;
      TextView tvPositiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_slippage_level;
      TextView tvSlippageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippageLevel == null) {
        break missingId;
      }

      id = R.id.tv_slippage_probability;
      TextView tvSlippageProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippageProbability == null) {
        break missingId;
      }

      id = R.id.tv_transaction_slippage;
      TextView tvTransactionSlippage = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSlippage == null) {
        break missingId;
      }

      id = R.id.v_legend_slippage_average;
      View vLegendSlippageAverage = ViewBindings.findChildViewById(rootView, id);
      if (vLegendSlippageAverage == null) {
        break missingId;
      }

      id = R.id.v_legend_slippage_industry;
      View vLegendSlippageIndustry = ViewBindings.findChildViewById(rootView, id);
      if (vLegendSlippageIndustry == null) {
        break missingId;
      }

      id = R.id.v_legend_slippage_none;
      View vLegendSlippageNone = ViewBindings.findChildViewById(rootView, id);
      if (vLegendSlippageNone == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed.
      return new HomeLayoutEvaluationDetailQuotaChartSlippageBinding((ConstraintLayout) rootView,
          chartSlippage, clAverageSlippage, clChart, clPositiveSlippage, nshSymbol, rvSymbol,
          stateViewSlippage, tvAverageSlippage, tvAverageSlippageTitle, tvLegendSlippageAverage,
          tvLegendSlippageIndustry, tvLegendSlippageNone, tvPositiveSlippage, tvPositiveTitle,
          tvSlippageLevel, tvSlippageProbability, tvTransactionSlippage, vLegendSlippageAverage,
          vLegendSlippageIndustry, vLegendSlippageNone);
    }
    // id still holds the constant of the lookup that failed; for example, if rv_symbol is absent,
    // the five checks before it pass, id is left at R.id.rv_symbol, and the name comes back in the
    // form package:id/rv_symbol.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; the message carries the full
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
