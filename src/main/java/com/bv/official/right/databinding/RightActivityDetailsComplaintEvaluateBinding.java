/*
 * Binds the right_activity_details_complaint_evaluate layout: a ConstraintLayout root with a
 * submit button, a message field, a count-limit view, a title, a dialog toolbar, a
 * ConstraintLayout Group and two included layouts. The views with ids layout_loading and
 * layout_star are each found as a plain View and wrapped in their own binding class,
 * UiDialogLoadingBinding and RightActivityDetailsComplaintEvaluateStarBinding, whose fields give
 * access to the included children. inflate produces the root and hands it to bind, which checks
 * every id in order and either builds the instance or throws naming the first missing one.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.databinding.UiDialogLoadingBinding;
import com.bv.official.ui.textview.UiCountLimitView;
import com.bv.official.ui.toolbar.UiDialogToolbar;

public final class RightActivityDetailsComplaintEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btSubmit;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final LinearLayoutCompat flLoading;

  /**
   * A ConstraintLayout Group found by id like any other child, so the layout must declare
   * gp_header or bind throws.
   */
  @NonNull
  public final Group gpHeader;

  @NonNull
  public final UiDialogLoadingBinding layoutLoading;

  /**
   * Nested binding for the view with id layout_star, built after layout_loading and its binding
   * succeed and before toolbar is checked.
   */
  @NonNull
  public final RightActivityDetailsComplaintEvaluateStarBinding layoutStar;

  @NonNull
  public final UiDialogToolbar toolbar;

  @NonNull
  public final UiCountLimitView tvLimit;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RightActivityDetailsComplaintEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btSubmit, @NonNull AppCompatEditText etMessage,
      @NonNull LinearLayoutCompat flLoading, @NonNull Group gpHeader,
      @NonNull UiDialogLoadingBinding layoutLoading,
      @NonNull RightActivityDetailsComplaintEvaluateStarBinding layoutStar,
      @NonNull UiDialogToolbar toolbar, @NonNull UiCountLimitView tvLimit,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etMessage = etMessage;
    this.flLoading = flLoading;
    this.gpHeader = gpHeader;
    this.layoutLoading = layoutLoading;
    this.layoutStar = layoutStar;
    this.toolbar = toolbar;
    this.tvLimit = tvLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind; the same object on every call.
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsComplaintEvaluateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsComplaintEvaluateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_activity_details_complaint_evaluate, parent, false);
    // When attachToParent is true, parent must be non-null; bind runs after addView, so a bind
    // failure leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsComplaintEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; nine ids are checked, and the first null result breaks out
    // with id naming that view.
    missingId: {
      id = R.id.bt_submit;
      UiButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_message;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      LinearLayoutCompat flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.gp_header;
      Group gpHeader = ViewBindings.findChildViewById(rootView, id);
      if (gpHeader == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // The include is fetched as a plain View; its children are resolved by
      // UiDialogLoadingBinding.bind on the following line, not here.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      UiDialogLoadingBinding binding_layoutLoading = UiDialogLoadingBinding.bind(layoutLoading);

      id = R.id.layout_star;
      View layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }
      // If this nested bind throws for a child of its own, the exception leaves this method as it
      // is, without passing through the missing-id message below.
      RightActivityDetailsComplaintEvaluateStarBinding binding_layoutStar = RightActivityDetailsComplaintEvaluateStarBinding.bind(layoutStar);

      id = R.id.toolbar;
      UiDialogToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      UiCountLimitView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new RightActivityDetailsComplaintEvaluateBinding((ConstraintLayout) rootView, btSubmit,
          etMessage, flLoading, gpHeader, binding_layoutLoading, binding_layoutStar, toolbar,
          tvLimit, tvTitle);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
