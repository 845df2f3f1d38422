/*
 * Holds typed references to the views of the home_layout_evaluation_detail_quota_chart_stability
 * layout, so callers can reach the combined chart, the StateView, the summary containers and the
 * text and legend views without looking each one up. Both inflate overloads build the view tree
 * and pass its root to bind. bind checks fourteen child IDs in a fixed order and throws on the
 * first one it cannot find. It can also be called directly on a tree inflated elsewhere. Once
 * built, an instance never changes, and getRoot returns the ConstraintLayout under which all the
 * other views were found.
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
import com.bv.official.ui.chart.BVCombinedChart;
import com.github.nukc.stateview.StateView;

public final class HomeLayoutEvaluationDetailQuotaChartStabilityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind fills it by casting the view it was given, so
   * it is the same object the caller passed in or that inflate produced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BVCombinedChart chartStability;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clStabilitySummary;

  @NonNull
  public final StateView stateViewStability;

  @NonNull
  public final TextView tvAverageDropout;

  @NonNull
  public final TextView tvAverageDropoutTitle;

  @NonNull
  public final TextView tvBetterBroker;

  @NonNull
  public final TextView tvLegendStabilityAverage;

  @NonNull
  public final TextView tvLegendStabilityIndustry;

  @NonNull
  public final TextView tvReconnectCost;

  @NonNull
  public final TextView tvStabilityLevel;

  @NonNull
  public final TextView tvTransactionStability;

  @NonNull
  public final View vLegendStabilityAverage;

  @NonNull
  public final View vLegendStabilityIndustry;

  /**
   * Private, so instances come only from bind, which has already rejected any null view. The
   * constructor just stores the references.
   */
  private HomeLayoutEvaluationDetailQuotaChartStabilityBinding(
      @NonNull ConstraintLayout rootView, @NonNull BVCombinedChart chartStability,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clStabilitySummary,
      @NonNull StateView stateViewStability, @NonNull TextView tvAverageDropout,
      @NonNull TextView tvAverageDropoutTitle, @NonNull TextView tvBetterBroker,
      @NonNull TextView tvLegendStabilityAverage, @NonNull TextView tvLegendStabilityIndustry,
      @NonNull TextView tvReconnectCost, @NonNull TextView tvStabilityLevel,
      @NonNull TextView tvTransactionStability, @NonNull View vLegendStabilityAverage,
      @NonNull View vLegendStabilityIndustry) {
    this.rootView = rootView;
    this.chartStability = chartStability;
    this.clChart = clChart;
    this.clStabilitySummary = clStabilitySummary;
    this.stateViewStability = stateViewStability;
    this.tvAverageDropout = tvAverageDropout;
    this.tvAverageDropoutTitle = tvAverageDropoutTitle;
    this.tvBetterBroker = tvBetterBroker;
    this.tvLegendStabilityAverage = tvLegendStabilityAverage;
    this.tvLegendStabilityIndustry = tvLegendStabilityIndustry;
    this.tvReconnectCost = tvReconnectCost;
    this.tvStabilityLevel = tvStabilityLevel;
    this.tvTransactionStability = tvTransactionStability;
    this.vLegendStabilityAverage = vLegendStabilityAverage;
    this.vLegendStabilityIndustry = vLegendStabilityIndustry;
  }

  /**
   * Required by ViewBinding. Because the field is private, this is the only way to get the root
   * back, for example to add it to a container after an unattached inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into
   * LayoutParams and the view is left unattached. The caller has to add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartStabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartStabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it, but always with
    // attach set to false. With attach set to true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.home_layout_evaluation_detail_quota_chart_stability, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast in the return throws ClassCastException
   * otherwise, and that check happens only after every lookup has succeeded.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailQuotaChartStabilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and a failed lookup breaks out of this
    // labeled block. The code below the block therefore always sees the ID that was just not
    // found. Reaching the return means all fourteen views exist.
    missingId: {
      // The order decides only which ID gets reported. If cl_chart and tv_reconnect_cost were both
      // absent, the block breaks at cl_chart, and tv_reconnect_cost is never looked up or named.
      id = R.id.chart_stability;
      BVCombinedChart chartStability = ViewBindings.findChildViewById(rootView, id);
      if (chartStability == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_stability_summary;
      ConstraintLayout clStabilitySummary = ViewBindings.findChildViewById(rootView, id);
      if (clStabilitySummary == null) {
        break missingId;
      }

      id = R.id.state_view_stability;
      StateView stateViewStability = ViewBindings.findChildViewById(rootView, id);
      if (stateViewStability == null) {
        break missingId;
      }

      id = R.id.tv_average_dropout;
      TextView tvAverageDropout = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDropout == null) {
        break missingId;
      }

      id = R.id.tv_average_dropout_title;
      TextView tvAverageDropoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDropoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_better_broker;
      TextView tvBetterBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvBetterBroker == null) {
        break missingId;
      }

      id = R.id.tv_legend_stability_average;
      TextView tvLegendStabilityAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendStabilityAverage == null) {
        break missingId;
      }

      id = R.id.tv_legend_stability_industry;
      TextView tvLegendStabilityIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendStabilityIndustry == null) {
        break missingId;
      }

      id = R.id.tv_reconnect_cost;
      TextView tvReconnectCost = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectCost == null) {
        break missingId;
      }

      id = R.id.tv_stability_level;
      TextView tvStabilityLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvStabilityLevel == null) {
        break missingId;
      }

      id = R.id.tv_transaction_stability;
      TextView tvTransactionStability = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStability == null) {
        break missingId;
      }

      id = R.id.v_legend_stability_average;
      View vLegendStabilityAverage = ViewBindings.findChildViewById(rootView, id);
      if (vLegendStabilityAverage == null) {
        break missingId;
      }

      id = R.id.v_legend_stability_industry;
      View vLegendStabilityIndustry = ViewBindings.findChildViewById(rootView, id);
      if (vLegendStabilityIndustry == null) {
        break missingId;
      }

      return new HomeLayoutEvaluationDetailQuotaChartStabilityBinding((ConstraintLayout) rootView,
          chartStability, clChart, clStabilitySummary, stateViewStability, tvAverageDropout,
          tvAverageDropoutTitle, tvBetterBroker, tvLegendStabilityAverage,
          tvLegendStabilityIndustry, tvReconnectCost, tvStabilityLevel, tvTransactionStability,
          vLegendStabilityAverage, vLegendStabilityIndustry);
    }
    // Runs only after a break. getResourceName turns the integer ID back into its qualified name,
    // so the cl_chart case above produces a message ending in ":id/cl_chart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
