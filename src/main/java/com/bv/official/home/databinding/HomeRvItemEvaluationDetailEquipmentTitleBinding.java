/*
 * Binds the home_rv_item_evaluation_detail_equipment_title layout, giving typed access to its
 * tvDesc and tvTitle text views and to its root. inflate builds the layout and forwards the root
 * to bind; bind finds the two views below the root and passes them to the private constructor.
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
 * Binding for home_rv_item_evaluation_detail_equipment_title; every listed view must exist or bind
     throws.
 */
public final class HomeRvItemEvaluationDetailEquipmentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeRvItemEvaluationDetailEquipmentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRvItemEvaluationDetailEquipmentTitleBinding inflate(@NonNull LayoutInflater
      inflater) {
    // Inflates the view detached, with no parent to apply the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvItemEvaluationDetailEquipmentTitleBinding inflate(@NonNull LayoutInflater
      inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_rv_item_evaluation_detail_equipment_title,
        parent, false);
    // Attaching is done here rather than by the inflater, and parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvItemEvaluationDetailEquipmentTitleBinding bind(@NonNull View rootView) {
    int id;
    // tv_desc is checked before tv_title, so when both are missing the message names tv_desc.
    missingId: {
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups have found a view; the root is cast to ConstraintLayout.
      return new HomeRvItemEvaluationDetailEquipmentTitleBinding((ConstraintLayout) rootView,
          tvDesc, tvTitle);
    }
    // The message carries the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
