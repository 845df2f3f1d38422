/*
 * Binds the home_rv_item_evaluation_info_order layout and exposes tvOrderEvaluation, tvOrderId and
 * the root. inflate builds the layout and passes its root to bind; bind finds both text views
 * below that root and only then calls the private constructor.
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
 * Binding for home_rv_item_evaluation_info_order; every listed view must exist or bind throws.
 */
public final class HomeRvItemEvaluationInfoOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOrderEvaluation;

  @NonNull
  public final AppCompatTextView tvOrderId;

  /**
   * Private; its only caller is bind, after both lookups have succeeded.
   */
  private HomeRvItemEvaluationInfoOrderBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatTextView tvOrderEvaluation, @NonNull AppCompatTextView tvOrderId) {
    this.rootView = rootView;
    this.tvOrderEvaluation = tvOrderEvaluation;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRvItemEvaluationInfoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvItemEvaluationInfoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_rv_item_evaluation_info_order, parent, false);
    // This is the only place the root is attached, and parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvItemEvaluationInfoOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, tv_order_evaluation and then tv_order_id. id always holds the one
    // being searched, so the throw names the first missing view.
    missingId: {
      id = R.id.tv_order_evaluation;
      AppCompatTextView tvOrderEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HomeRvItemEvaluationInfoOrderBinding((ConstraintLayout) rootView,
          tvOrderEvaluation, tvOrderId);
    }
    // getResourceName gives the full name, ending in id/ followed by the entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
