/*
 * Gives typed access to the quota page of the evaluation detail, a NestedScrollView root holding
 * seven included sections. These are the bottom section also used by the equipment and info pages,
 * and six chart sections named fluidity, slippage, speed, spread, stability and swap. bind finds
 * each include by id and wraps it at once in that section's own binding class, so this object is a
 * tree of nested bindings rather than a set of plain views. inflate always finishes through bind,
 * and a single absent include stops the whole bind with an exception.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

public final class HomeFragmentEvaluationDetailQuotaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same bottom-section binding type as the equipment and info pages hold, so code written against
   * HomeLayoutEvaluationDetailBottomBinding can serve each of these pages.
   */
  @NonNull
  public final HomeLayoutEvaluationDetailBottomBinding includeBottom;

  /**
   * Each chart field has a distinct binding class, so the child views of each chart are typed
   * separately.
   */
  @NonNull
  public final HomeLayoutEvaluationDetailQuotaChartFluidityBinding includeFluidity;

  @NonNull
  public final HomeLayoutEvaluationDetailQuotaChartSlippageBinding includeSlippage;

  @NonNull
  public final HomeLayoutEvaluationDetailQuotaChartSpeedBinding includeSpeed;

  @NonNull
  public final HomeLayoutEvaluationDetailQuotaChartSpreadBinding includeSpread;

  @NonNull
  public final HomeLayoutEvaluationDetailQuotaChartStabilityBinding includeStability;

  @NonNull
  public final HomeLayoutEvaluationDetailQuotaChartSwapBinding includeSwap;

  /**
   * Private; bind is its only caller, and it passes nested bindings, not raw views.
   */
  private HomeFragmentEvaluationDetailQuotaBinding(@NonNull NestedScrollView rootView,
      @NonNull HomeLayoutEvaluationDetailBottomBinding includeBottom,
      @NonNull HomeLayoutEvaluationDetailQuotaChartFluidityBinding includeFluidity,
      @NonNull HomeLayoutEvaluationDetailQuotaChartSlippageBinding includeSlippage,
      @NonNull HomeLayoutEvaluationDetailQuotaChartSpeedBinding includeSpeed,
      @NonNull HomeLayoutEvaluationDetailQuotaChartSpreadBinding includeSpread,
      @NonNull HomeLayoutEvaluationDetailQuotaChartStabilityBinding includeStability,
      @NonNull HomeLayoutEvaluationDetailQuotaChartSwapBinding includeSwap) {
    this.rootView = rootView;
    this.includeBottom = includeBottom;
    this.includeFluidity = includeFluidity;
    this.includeSlippage = includeSlippage;
    this.includeSpeed = includeSpeed;
    this.includeSpread = includeSpread;
    this.includeStability = includeStability;
    this.includeSwap = includeSwap;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentEvaluationDetailQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentEvaluationDetailQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_evaluation_detail_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentEvaluationDetailQuotaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The order is the bottom section first, then the six charts alphabetically; each include is
      // bound before the next id is searched.
      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // An exception thrown inside a nested bind leaves this method without reaching the
      // missing-id message below, so that message is not built for it.
      HomeLayoutEvaluationDetailBottomBinding binding_includeBottom = HomeLayoutEvaluationDetailBottomBinding.bind(includeBottom);

      id = R.id.include_fluidity;
      View includeFluidity = ViewBindings.findChildViewById(rootView, id);
      if (includeFluidity == null) {
        break missingId;
      }
      HomeLayoutEvaluationDetailQuotaChartFluidityBinding binding_includeFluidity = HomeLayoutEvaluationDetailQuotaChartFluidityBinding.bind(includeFluidity);

      id = R.id.include_slippage;
      View includeSlippage = ViewBindings.findChildViewById(rootView, id);
      if (includeSlippage == null) {
        break missingId;
      }
      HomeLayoutEvaluationDetailQuotaChartSlippageBinding binding_includeSlippage = HomeLayoutEvaluationDetailQuotaChartSlippageBinding.bind(includeSlippage);

      id = R.id.include_speed;
      View includeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (includeSpeed == null) {
        break missingId;
      }
      HomeLayoutEvaluationDetailQuotaChartSpeedBinding binding_includeSpeed = HomeLayoutEvaluationDetailQuotaChartSpeedBinding.bind(includeSpeed);

      // Worked case: with fluidity, slippage and speed present but include_spread absent, four
      // nested bindings, counting the bottom one, are already built when the break fires; they are
      // dropped, and the message names include_spread.
      id = R.id.include_spread;
      View includeSpread = ViewBindings.findChildViewById(rootView, id);
      if (includeSpread == null) {
        break missingId;
      }
      HomeLayoutEvaluationDetailQuotaChartSpreadBinding binding_includeSpread = HomeLayoutEvaluationDetailQuotaChartSpreadBinding.bind(includeSpread);

      id = R.id.include_stability;
      View includeStability = ViewBindings.findChildViewById(rootView, id);
      if (includeStability == null) {
        break missingId;
      }
      HomeLayoutEvaluationDetailQuotaChartStabilityBinding binding_includeStability = HomeLayoutEvaluationDetailQuotaChartStabilityBinding.bind(includeStability);

      id = R.id.include_swap;
      View includeSwap = ViewBindings.findChildViewById(rootView, id);
      if (includeSwap == null) {
        break missingId;
      }
      HomeLayoutEvaluationDetailQuotaChartSwapBinding binding_includeSwap = HomeLayoutEvaluationDetailQuotaChartSwapBinding.bind(includeSwap);

      // All seven sections are bound at this point; the cast needs the root to be a
      // NestedScrollView.
      return new HomeFragmentEvaluationDetailQuotaBinding((NestedScrollView) rootView,
          binding_includeBottom, binding_includeFluidity, binding_includeSlippage,
          binding_includeSpeed, binding_includeSpread, binding_includeStability,
          binding_includeSwap);
    }
    // id holds the include that came back null; lookups inside the nested binds run in their own
    // methods and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
