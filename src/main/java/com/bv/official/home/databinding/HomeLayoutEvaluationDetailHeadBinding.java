/*
 * Binds the home_layout_evaluation_detail_head layout, a ConstraintLayout root with 22 required
 * descendants exposed as public final fields. These are a Barrier and a Flow helper, an ImageView,
 * six LinearLayouts, an EvaluationScoreProgressBar, a StateView, ten TextViews and a plain View.
 * Both inflate overloads end in bind. bind looks up each descendant by id one after another and
 * calls the private constructor only when all 22 are found. A single missing id aborts the whole
 * binding with an exception, so no partly filled instance can exist.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.progress.EvaluationScoreProgressBar;
import com.github.nukc.stateview.StateView;

public final class HomeLayoutEvaluationDetailHeadBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the inflated or passed-in view itself, never a
   * looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Flow are ConstraintLayout helper views. They are looked up by id like any other
   * child, so the layout must give them ids or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView ivDealer;

  @NonNull
  public final LinearLayout llLiquidity;

  @NonNull
  public final LinearLayout llRolloverCost;

  @NonNull
  public final LinearLayout llSlippage;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSpreads;

  @NonNull
  public final LinearLayout llTrading;

  /**
   * Typed as the project's EvaluationScoreProgressBar. The lookup's generic result is cast to this
   * type on assignment, so the view under progress_score must be one.
   */
  @NonNull
  public final EvaluationScoreProgressBar progressScore;

  @NonNull
  public final StateView stateViewHead;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvLiquidityLevel;

  @NonNull
  public final TextView tvRolloverCostLevel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvSlippageLevel;

  @NonNull
  public final TextView tvSpeedLevel;

  @NonNull
  public final TextView tvSpreadsLevel;

  @NonNull
  public final TextView tvTradingLevel;

  /**
   * Declared as a plain View, so any view type under v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind. Arguments are stored as given with no checks,
   * relying on bind to have rejected null lookups. Many adjacent parameters share a type, such as
   * the runs of LinearLayouts and TextViews, so a swapped argument in bind would compile and
   * silently bind the wrong view.
   */
  private HomeLayoutEvaluationDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Flow flow, @NonNull ImageView ivDealer,
      @NonNull LinearLayout llLiquidity, @NonNull LinearLayout llRolloverCost,
      @NonNull LinearLayout llSlippage, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llSpreads, @NonNull LinearLayout llTrading,
      @NonNull EvaluationScoreProgressBar progressScore, @NonNull StateView stateViewHead,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDealerName,
      @NonNull TextView tvLiquidityLevel, @NonNull TextView tvRolloverCostLevel,
      @NonNull TextView tvScore, @NonNull TextView tvScoreTitle, @NonNull TextView tvSlippageLevel,
      @NonNull TextView tvSpeedLevel, @NonNull TextView tvSpreadsLevel,
      @NonNull TextView tvTradingLevel, @NonNull View vDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flow = flow;
    this.ivDealer = ivDealer;
    this.llLiquidity = llLiquidity;
    this.llRolloverCost = llRolloverCost;
    this.llSlippage = llSlippage;
    this.llSpeed = llSpeed;
    this.llSpreads = llSpreads;
    this.llTrading = llTrading;
    this.progressScore = progressScore;
    this.stateViewHead = stateViewHead;
    this.tvCompanyName = tvCompanyName;
    this.tvDealerName = tvDealerName;
    this.tvLiquidityLevel = tvLiquidityLevel;
    this.tvRolloverCostLevel = tvRolloverCostLevel;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvSlippageLevel = tvSlippageLevel;
    this.tvSpeedLevel = tvSpeedLevel;
    this.tvSpreadsLevel = tvSpreadsLevel;
    this.tvTradingLevel = tvTradingLevel;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static HomeLayoutEvaluationDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params. attachToRoot is false, so inflate returns the
    // layout root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.home_layout_evaluation_detail_head, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order follows the field list. If every view through tv_score_title exists but
      // tv_slippage_level does not, the 18th lookup breaks with id set to R.id.tv_slippage_level,
      // and the ids after it are never checked.
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The result is cast to the declared type on assignment.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iv_dealer;
      ImageView ivDealer = ViewBindings.findChildViewById(rootView, id);
      if (ivDealer == null) {
        break missingId;
      }

      id = R.id.ll_liquidity;
      LinearLayout llLiquidity = ViewBindings.findChildViewById(rootView, id);
      if (llLiquidity == null) {
        break missingId;
      }

      id = R.id.ll_rollover_cost;
      LinearLayout llRolloverCost = ViewBindings.findChildViewById(rootView, id);
      if (llRolloverCost == null) {
        break missingId;
      }

      id = R.id.ll_slippage;
      LinearLayout llSlippage = ViewBindings.findChildViewById(rootView, id);
      if (llSlippage == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_spreads;
      LinearLayout llSpreads = ViewBindings.findChildViewById(rootView, id);
      if (llSpreads == null) {
        break missingId;
      }

      id = R.id.ll_trading;
      LinearLayout llTrading = ViewBindings.findChildViewById(rootView, id);
      if (llTrading == null) {
        break missingId;
      }

      id = R.id.progress_score;
      EvaluationScoreProgressBar progressScore = ViewBindings.findChildViewById(rootView, id);
      if (progressScore == null) {
        break missingId;
      }

      id = R.id.state_view_head;
      StateView stateViewHead = ViewBindings.findChildViewById(rootView, id);
      if (stateViewHead == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_dealer_name;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tv_liquidity_level;
      TextView tvLiquidityLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidityLevel == null) {
        break missingId;
      }

      id = R.id.tv_rollover_cost_level;
      TextView tvRolloverCostLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRolloverCostLevel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_slippage_level;
      TextView tvSlippageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippageLevel == null) {
        break missingId;
      }

      id = R.id.tv_speed_level;
      TextView tvSpeedLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLevel == null) {
        break missingId;
      }

      id = R.id.tv_spreads_level;
      TextView tvSpreadsLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadsLevel == null) {
        break missingId;
      }

      id = R.id.tv_trading_level;
      TextView tvTradingLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingLevel == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds does control reach the constructor.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's order. rootView is cast rather than
      // looked up, so a root that is not a ConstraintLayout throws ClassCastException.
      return new HomeLayoutEvaluationDetailHeadBinding((ConstraintLayout) rootView, barrier, flow,
          ivDealer, llLiquidity, llRolloverCost, llSlippage, llSpeed, llSpreads, llTrading,
          progressScore, stateViewHead, tvCompanyName, tvDealerName, tvLiquidityLevel,
          tvRolloverCostLevel, tvScore, tvScoreTitle, tvSlippageLevel, tvSpeedLevel, tvSpreadsLevel,
          tvTradingLevel, vDivider);
    }
    // Reached only through a break. getResourceName renders the recorded id as its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
