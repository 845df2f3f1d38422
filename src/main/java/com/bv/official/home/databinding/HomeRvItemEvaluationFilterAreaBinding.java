/*
 * Holds the root and the tvArea text view of the home_rv_item_evaluation_filter_area layout.
 * inflate creates the layout and calls bind, and bind looks up tvArea below the root before the
 * private constructor stores both references.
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
 * Binding for home_rv_item_evaluation_filter_area; every listed view must exist or bind throws.
 */
public final class HomeRvItemEvaluationFilterAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvArea;

  private HomeRvItemEvaluationFilterAreaBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatTextView tvArea) {
    this.rootView = rootView;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRvItemEvaluationFilterAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvItemEvaluationFilterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the parent is used only as a source of layout params.
    View root = inflater.inflate(R.layout.home_rv_item_evaluation_filter_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvItemEvaluationFilterAreaBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return to the shared throw.
    missingId: {
      id = R.id.tv_area;
      AppCompatTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // Casts the root, so it must be a ConstraintLayout.
      return new HomeRvItemEvaluationFilterAreaBinding((ConstraintLayout) rootView, tvArea);
    }
    // Converts the id left by the failed lookup, R.id.tv_area, into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
