/*
 * Binds the home_rv_item_evaluation_detail_equipment_area layout and exposes its root and the
 * tvServerArea text view. inflate creates the layout and calls bind, bind finds the text view
 * under the root, and the private constructor stores both, so an instance exists only after the
 * lookup has succeeded.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

/**
 * Binding for home_rv_item_evaluation_detail_equipment_area; every listed view must exist or bind
     throws.
 */
public final class HomeRvItemEvaluationDetailEquipmentAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvServerArea;

  private HomeRvItemEvaluationDetailEquipmentAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvServerArea) {
    this.rootView = rootView;
    this.tvServerArea = tvServerArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRvItemEvaluationDetailEquipmentAreaBinding inflate(@NonNull LayoutInflater
      inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvItemEvaluationDetailEquipmentAreaBinding inflate(@NonNull LayoutInflater
      inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from that parent;
    // attaching happens only through addView, and only when requested.
    View root = inflater.inflate(R.layout.home_rv_item_evaluation_detail_equipment_area, parent,
        false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvItemEvaluationDetailEquipmentAreaBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and leads to the exception with the
    // current id.
    missingId: {
      id = R.id.tv_server_area;
      AppCompatTextView tvServerArea = ViewBindings.findChildViewById(rootView, id);
      if (tvServerArea == null) {
        break missingId;
      }

      // The root itself is cast, so bind accepts only a ConstraintLayout root.
      return new HomeRvItemEvaluationDetailEquipmentAreaBinding((ConstraintLayout) rootView,
          tvServerArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
