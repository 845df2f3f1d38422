/*
 * Binds home_layout_evaluation_detail_bottom, a LinearLayoutCompat root holding a LinearLayout and
 * a TextView that are exposed as final fields. Inflation goes through bind, which finds both
 * children by id in a fixed order. It builds the binding only when both exist, and otherwise
 * throws naming the first id it found missing.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

public final class HomeLayoutEvaluationDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvArea;

  private HomeLayoutEvaluationDetailBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llArea, @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.llArea = llArea;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutEvaluationDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_evaluation_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutEvaluationDetailBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run ll_area first, then tv_area. If ll_area is present but tv_area is not, id
      // still holds R.id.tv_area at the break, so the message names tv_area.
      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayoutCompat throws
      // ClassCastException instead of the missing-view error.
      return new HomeLayoutEvaluationDetailBottomBinding((LinearLayoutCompat) rootView, llArea,
          tvArea);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
