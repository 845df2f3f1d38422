/*
 * Binds the views of the home_layout_evaluation_detail_quota_chart_spread layout to typed fields.
 * The two inflate methods inflate that layout and hand its root to bind, which can also be called
 * directly on a root inflated elsewhere. bind resolves sixteen child views by id in a fixed order
 * and passes them to the private constructor, so a binding exists only when all sixteen were
 * found. The first missing view ends the call with a NullPointerException naming its resource.
 * Nothing else is stored besides these view references.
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

/**
 * As a ViewBinding, it exposes its root through getRoot for code that works with any binding.
 */
public final class HomeLayoutEvaluationDetailQuotaChartSpreadBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's BVBarChart; this class only finds it, and the caller sets it up and
   * gives it data.
   */
  @NonNull
  public final BVBarChart chartSpread;

  @NonNull
  public final ConstraintLayout clAverageSpread;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clWorstSpread;

  @NonNull
  public final NestedScrollableHost nshSymbol;

  /**
   * No adapter or layout manager is attached here; the caller must set both before any rows can
   * appear.
   */
  @NonNull
  public final RecyclerView rvSymbol;

  /**
   * Located by id like the rest; this class never switches its state.
   */
  @NonNull
  public final StateView stateViewSpread;

  @NonNull
  public final TextView tvAverageMultiple;

  @NonNull
  public final TextView tvAverageSpread;

  @NonNull
  public final TextView tvAverageSpreadTitle;

  @NonNull
  public final TextView tvLegendSpreadAverage;

  @NonNull
  public final TextView tvSpreadsLevel;

  @NonNull
  public final TextView tvTransactionSpread;

  @NonNull
  public final TextView tvWorstSpread;

  @NonNull
  public final TextView tvWorstTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLegendSpreadAverage;

  /**
   * Private so that only bind creates instances; since bind passes only views it found and the
   * fields are final, each field is non-null for the life of the binding.
   */
  private HomeLayoutEvaluationDetailQuotaChartSpreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BVBarChart chartSpread, @NonNull ConstraintLayout clAverageSpread,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clWorstSpread,
      @NonNull NestedScrollableHost nshSymbol, @NonNull RecyclerView rvSymbol,
      @NonNull StateView stateViewSpread, @NonNull TextView tvAverageMultiple,
      @NonNull TextView tvAverageSpread, @NonNull TextView tvAverageSpreadTitle,
      @NonNull TextView tvLegendSpreadAverage, @NonNull TextView tvSpreadsLevel,
      @NonNull TextView tvTransactionSpread, @NonNull TextView tvWorstSpread,
      @NonNull TextView tvWorstTitle, @NonNull View vLegendSpreadAverage) {
    this.rootView = rootView;
    this.chartSpread = chartSpread;
    this.clAverageSpread = clAverageSpread;
    this.clChart = clChart;
    this.clWorstSpread = clWorstSpread;
    this.nshSymbol = nshSymbol;
    this.rvSymbol = rvSymbol;
    this.stateViewSpread = stateViewSpread;
    this.tvAverageMultiple = tvAverageMultiple;
    this.tvAverageSpread = tvAverageSpread;
    this.tvAverageSpreadTitle = tvAverageSpreadTitle;
    this.tvLegendSpreadAverage = tvLegendSpreadAverage;
    this.tvSpreadsLevel = tvSpreadsLevel;
    this.tvTransactionSpread = tvTransactionSpread;
    this.tvWorstSpread = tvWorstSpread;
    this.tvWorstTitle = tvWorstTitle;
    this.vLegendSpreadAverage = vLegendSpreadAverage;
  }

  /**
   * Returns the root handed to the constructor, either inflated by inflate or supplied to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_ attributes have nothing to apply to until it is placed in
   * a container.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSpreadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSpreadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the layout root itself comes back, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.home_layout_evaluation_detail_quota_chart_spread, parent, false);
    if (attachToParent) {
      // Attaching happens here instead; parent must be non-null when attachToParent is true, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fixed order of checks below only decides which id is reported when several views are
   * absent.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartSpreadBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still set.
    int id;
    // All sixteen failed lookups leave through this single label, so the error path after it is
    // written once.
    missingId: {
      id = R.id.chart_spread;
      // findChildViewById searches only the views under rootView, so each id must belong to a
      // descendant rather than to the root.
      BVBarChart chartSpread = ViewBindings.findChildViewById(rootView, id);
      if (chartSpread == null) {
        break missingId;
      }

      id = R.id.cl_average_spread;
      ConstraintLayout clAverageSpread = ViewBindings.findChildViewById(rootView, id);
      if (clAverageSpread == null) {
        break missingId;
      }

      // R.id constants are module-wide, so this cl_chart is the same constant the slippage and
      // speed bindings look up, just in a different tree.
      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_worst_spread;
      ConstraintLayout clWorstSpread = ViewBindings.findChildViewById(rootView, id);
      if (clWorstSpread == null) {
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

      id = R.id.state_view_spread;
      StateView stateViewSpread = ViewBindings.findChildViewById(rootView, id);
      if (stateViewSpread == null) {
        break missingId;
      }

      id = R.id.tv_average_multiple;
      TextView tvAverageMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageMultiple == null) {
        break missingId;
      }

      id = R.id.tv_average_spread;
      TextView tvAverageSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpread == null) {
        break missingId;
      }

      id = R.id.tv_average_spread_title;
      TextView tvAverageSpreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpreadTitle == null) {
        break missingId;
      }

      id = R.id.tv_legend_spread_average;
      TextView tvLegendSpreadAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendSpreadAverage == null) {
        break missingId;
      }

      id = R.id.tv_spreads_level;
      TextView tvSpreadsLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadsLevel == null) {
        break missingId;
      }

      id = R.id.tv_transaction_spread;
      TextView tvTransactionSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSpread == null) {
        break missingId;
      }

      id = R.id.tv_worst_spread;
      TextView tvWorstSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvWorstSpread == null) {
        break missingId;
      }

      id = R.id.tv_worst_title;
      TextView tvWorstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorstTitle == null) {
        break missingId;
      }

      id = R.id.v_legend_spread_average;
      View vLegendSpreadAverage = ViewBindings.findChildViewById(rootView, id);
      if (vLegendSpreadAverage == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found their view.
      return new HomeLayoutEvaluationDetailQuotaChartSpreadBinding((ConstraintLayout) rootView,
          chartSpread, clAverageSpread, clChart, clWorstSpread, nshSymbol, rvSymbol,
          stateViewSpread, tvAverageMultiple, tvAverageSpread, tvAverageSpreadTitle,
          tvLegendSpreadAverage, tvSpreadsLevel, tvTransactionSpread, tvWorstSpread, tvWorstTitle,
          vLegendSpreadAverage);
    }
    // id still holds the failed lookup's constant; for example, if tv_worst_title is absent,
    // fourteen checks pass first and the name resolves to the form package:id/tv_worst_title.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it, with the full resource name
    // in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
