/*
 * Gives typed access to the equipment page of the evaluation detail, a NestedScrollView root
 * holding a RecyclerView, a line view and an included bottom section. The bottom section is
 * wrapped in its own HomeLayoutEvaluationDetailBottomBinding, so callers reach its children
 * through includeBottom rather than through this class. inflate always ends in bind, which
 * resolves the three children in order and throws if any of them is absent.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

public final class HomeFragmentEvaluationDetailEquipmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed access to the included bottom layout, whose root is the view found under include_bottom.
   */
  @NonNull
  public final HomeLayoutEvaluationDetailBottomBinding includeBottom;

  @NonNull
  public final RecyclerView rvEquipment;

  @NonNull
  public final View vLine;

  private HomeFragmentEvaluationDetailEquipmentBinding(@NonNull NestedScrollView rootView,
      @NonNull HomeLayoutEvaluationDetailBottomBinding includeBottom,
      @NonNull RecyclerView rvEquipment, @NonNull View vLine) {
    this.rootView = rootView;
    this.includeBottom = includeBottom;
    this.rvEquipment = rvEquipment;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentEvaluationDetailEquipmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentEvaluationDetailEquipmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does that when asked, so a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.home_fragment_evaluation_detail_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentEvaluationDetailEquipmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // The nested bind runs before rv_equipment is looked up, so an exception from the included
      // layout propagates out of this method before a missing RecyclerView or line could be
      // reported.
      HomeLayoutEvaluationDetailBottomBinding binding_includeBottom = HomeLayoutEvaluationDetailBottomBinding.bind(includeBottom);

      id = R.id.rv_equipment;
      RecyclerView rvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (rvEquipment == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView, or this cast throws ClassCastException.
      return new HomeFragmentEvaluationDetailEquipmentBinding((NestedScrollView) rootView,
          binding_includeBottom, rvEquipment, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
