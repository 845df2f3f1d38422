/*
 * Gives typed access to the home_layout_evaluation_filter_popup layout: confirm and reset buttons,
 * a close icon, a RecyclerView with a label, a WheelView with a label, a title and a divider.
 * inflate produces the tree and bind resolves its nine required children in order, throwing on the
 * first absent one, so callers never receive a partly filled binding.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.dialog.picker.WheelView;

public final class HomeLayoutEvaluationFilterPopupBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, stored privately and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btnConfirm;

  @NonNull
  public final UiButton btnReset;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final WheelView wvTime;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private HomeLayoutEvaluationFilterPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btnConfirm, @NonNull UiButton btnReset, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvArea, @NonNull TextView tvArea, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vDivider, @NonNull WheelView wvTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.ivClose = ivClose;
    this.rvArea = rvArea;
    this.tvArea = tvArea;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.wvTime = wvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and its layout_ attributes are not
   * applied.
   */
  @NonNull
  public static HomeLayoutEvaluationFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutEvaluationFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned view is this layout's root. If
    // attachToParent is true, parent must be non-null before addView runs.
    View root = inflater.inflate(R.layout.home_layout_evaluation_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the nine IDs is missing under rootView, and
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static HomeLayoutEvaluationFilterPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a break exits this block it identifies exactly the
    // view that was not found.
    missingId: {
      // If both buttons were missing, only btn_confirm would be reported, because it is checked
      // first and the block exits there.
      id = R.id.btn_confirm;
      UiButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      UiButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      id = R.id.wv_time;
      WheelView wvTime = ViewBindings.findChildViewById(rootView, id);
      if (wvTime == null) {
        break missingId;
      }

      return new HomeLayoutEvaluationFilterPopupBinding((ConstraintLayout) rootView, btnConfirm,
          btnReset, ivClose, rvArea, tvArea, tvTime, tvTitle, vDivider, wvTime);
    }
    // Reached only by a break. The qualified resource name, such as one ending in ":id/wv_time",
    // makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
