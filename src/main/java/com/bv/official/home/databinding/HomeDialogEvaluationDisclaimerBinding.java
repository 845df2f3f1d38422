/*
 * Gives typed access to the evaluation disclaimer dialog: a UiButton, title and content TextViews
 * and a divider view under a ConstraintLayout root. inflate builds the views and always finishes
 * in bind. bind fetches the four children by id in a fixed order and builds the object only after
 * all of them are found, so each final public field is set exactly once with a non-null view.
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
import com.bv.official.ui.button.UiButton;

public final class HomeDialogEvaluationDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btnKnow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private HomeDialogEvaluationDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btnKnow, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogEvaluationDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogEvaluationDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, addView attaches the root
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_dialog_evaluation_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogEvaluationDisclaimerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookup order is btn_know, tv_content, tv_title, v_divider; if tv_title and v_divider
      // are both absent, id still holds tv_title when the break fires, so the message names
      // tv_title alone.
      id = R.id.btn_know;
      UiButton btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new HomeDialogEvaluationDisclaimerBinding((ConstraintLayout) rootView, btnKnow,
          tvContent, tvTitle, vDivider);
    }
    // id keeps the last value assigned before the break, which is always the view that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
