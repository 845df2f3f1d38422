/*
 * Binds the home_rv_item_evaluation_detail_equipment_server layout and exposes its three text
 * views, tvAccountType, tvServerDesc and tvServerName, alongside the root. Both inflate overloads
 * end in bind, which searches for the views in field order and builds the instance only when all
 * three are found.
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
 * Binding for home_rv_item_evaluation_detail_equipment_server; every listed view must exist or
     bind throws.
 */
public final class HomeRvItemEvaluationDetailEquipmentServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAccountType;

  @NonNull
  public final AppCompatTextView tvServerDesc;

  @NonNull
  public final AppCompatTextView tvServerName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HomeRvItemEvaluationDetailEquipmentServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAccountType, @NonNull AppCompatTextView tvServerDesc, @NonNull
      AppCompatTextView tvServerName) {
    this.rootView = rootView;
    this.tvAccountType = tvAccountType;
    this.tvServerDesc = tvServerDesc;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRvItemEvaluationDetailEquipmentServerBinding inflate(@NonNull LayoutInflater
      inflater) {
    // There is no parent, so the root's layout attributes are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvItemEvaluationDetailEquipmentServerBinding inflate(@NonNull LayoutInflater
      inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.home_rv_item_evaluation_detail_equipment_server,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvItemEvaluationDetailEquipmentServerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. If tv_server_desc is missing, the break happens with id
    // still set to it, and the message names that view.
    missingId: {
      id = R.id.tv_account_type;
      AppCompatTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_server_desc;
      AppCompatTextView tvServerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServerDesc == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      AppCompatTextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new HomeRvItemEvaluationDetailEquipmentServerBinding((ConstraintLayout) rootView,
          tvAccountType, tvServerDesc, tvServerName);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
