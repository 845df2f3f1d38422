/*
 * Binds the views of the home_layout_evaluation_detail_quota_chart_speed layout to typed fields.
 * Both inflate methods inflate that layout and end in bind, which can also be called directly on a
 * root inflated elsewhere. bind resolves fourteen child views by id in a fixed order and passes
 * them to the private constructor, so an instance exists only when all of them were found. A
 * missing view ends the call with a NullPointerException that names the first absent id.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.chart.BVLineChart;
import com.github.nukc.stateview.StateView;

/**
 * Its getRoot is the ViewBinding hook for reaching the inflated root generically.
 */
public final class HomeLayoutEvaluationDetailQuotaChartSpeedBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so this field is only ever set when the layout
   * root really is one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's BVLineChart; this class only finds it and leaves configuring and
   * filling the chart to the caller.
   */
  @NonNull
  public final BVLineChart chartSpeed;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clSpeedSummary;

  /**
   * Found by id like the other views; this class never changes its state.
   */
  @NonNull
  public final StateView stateViewSpeed;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvAverageSpeedTitle;

  @NonNull
  public final TextView tvBetterBroker;

  @NonNull
  public final TextView tvLegendSpeedAverage;

  @NonNull
  public final TextView tvLegendSpeedIndustry;

  @NonNull
  public final TextView tvSpeedLevel;

  @NonNull
  public final TextView tvSpeedSummary;

  @NonNull
  public final TextView tvTransactionSpeed;

  /**
   * Typed as plain View, so only View methods are available on these two without a cast.
   */
  @NonNull
  public final View vLegendSpeedAverage;

  @NonNull
  public final View vLegendSpeedIndustry;

  /**
   * Private, so bind is the only way to build an instance, and every final field therefore holds a
   * view that was found.
   */
  private HomeLayoutEvaluationDetailQuotaChartSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BVLineChart chartSpeed, @NonNull ConstraintLayout clChart,
      @NonNull ConstraintLayout clSpeedSummary, @NonNull StateView stateViewSpeed,
      @NonNull TextView tvAverageSpeed, @NonNull TextView tvAverageSpeedTitle,
      @NonNull TextView tvBetterBroker, @NonNull TextView tvLegendSpeedAverage,
      @NonNull TextView tvLegendSpeedIndustry, @NonNull TextView tvSpeedLevel,
      @NonNull TextView tvSpeedSummary, @NonNull TextView tvTransactionSpeed,
      @NonNull View vLegendSpeedAverage, @NonNull View vLegendSpeedIndustry) {
    this.rootView = rootView;
    this.chartSpeed = chartSpeed;
    this.clChart = clChart;
    this.clSpeedSummary = clSpeedSummary;
    this.stateViewSpeed = stateViewSpeed;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvAverageSpeedTitle = tvAverageSpeedTitle;
    this.tvBetterBroker = tvBetterBroker;
    this.tvLegendSpeedAverage = tvLegendSpeedAverage;
    this.tvLegendSpeedIndustry = tvLegendSpeedIndustry;
    this.tvSpeedLevel = tvSpeedLevel;
    this.tvSpeedSummary = tvSpeedSummary;
    this.tvTransactionSpeed = tvTransactionSpeed;
    this.vLegendSpeedAverage = vLegendSpeedAverage;
    this.vLegendSpeedIndustry = vLegendSpeedIndustry;
  }

  /**
   * Returns the root given to the constructor, the same view on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout_ attributes have no parent to apply to
   * until the view is added somewhere.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSpeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSpeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the layout root itself is returned; a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.home_layout_evaluation_detail_quota_chart_speed, parent, false);
    if (attachToParent) {
      // Attaching is done manually, and parent must be non-null when attachToParent is true or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of the checks below only decides which id is named when more than one view is missing.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSpeedBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still set.
    int id;
    // One labeled exit for all fourteen failed lookups keeps the error path below in a single
    // place.
    missingId: {
      id = R.id.chart_speed;
      // findChildViewById looks only at views below rootView, so this id must sit on a descendant,
      // not on the root.
      BVLineChart chartSpeed = ViewBindings.findChildViewById(rootView, id);
      if (chartSpeed == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_speed_summary;
      ConstraintLayout clSpeedSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedSummary == null) {
        break missingId;
      }

      id = R.id.state_view_speed;
      StateView stateViewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (stateViewSpeed == null) {
        break missingId;
      }

      id = R.id.tv_average_speed;
      TextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_average_speed_title;
      TextView tvAverageSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeedTitle == null) {
        break missingId;
      }

      // Each lookup repeats the same three steps: record the id, search for the view, leave the
      // block if it is absent.
      id = R.id.tv_better_broker;
      TextView tvBetterBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvBetterBroker == null) {
        break missingId;
      }

      id = R.id.tv_legend_speed_average;
      TextView tvLegendSpeedAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendSpeedAverage == null) {
        break missingId;
      }

      id = R.id.tv_legend_speed_industry;
      TextView tvLegendSpeedIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendSpeedIndustry == null) {
        break missingId;
      }

      id = R.id.tv_speed_level;
      TextView tvSpeedLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLevel == null) {
        break missingId;
      }

      id = R.id.tv_speed_summary;
      TextView tvSpeedSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSummary == null) {
        break missingId;
      }

      id = R.id.tv_transaction_speed;
      TextView tvTransactionSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSpeed == null) {
        break missingId;
      }

      id = R.id.v_legend_speed_average;
      View vLegendSpeedAverage = ViewBindings.findChildViewById(rootView, id);
      if (vLegendSpeedAverage == null) {
        break missingId;
      }

      id = R.id.v_legend_speed_industry;
      View vLegendSpeedIndustry = ViewBindings.findChildViewById(rootView, id);
      if (vLegendSpeedIndustry == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups returned null.
      return new HomeLayoutEvaluationDetailQuotaChartSpeedBinding((ConstraintLayout) rootView,
          chartSpeed, clChart, clSpeedSummary, stateViewSpeed, tvAverageSpeed, tvAverageSpeedTitle,
          tvBetterBroker, tvLegendSpeedAverage, tvLegendSpeedIndustry, tvSpeedLevel, tvSpeedSummary,
          tvTransactionSpeed, vLegendSpeedAverage, vLegendSpeedIndustry);
    }
    // id still holds the failed lookup's constant; for example, if tv_speed_level is absent, nine
    // checks pass first and the name resolves to the form package:id/tv_speed_level.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception carries that resource name, so callers need no catch clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
