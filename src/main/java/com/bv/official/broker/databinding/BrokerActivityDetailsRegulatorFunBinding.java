/*
 * Binds the broker_activity_details_regulator_fun layout, whose ConstraintLayout root contains an
 * icon image and two texts, tvTitle and tvMsg. inflate produces the view tree and delegates to
 * bind. bind resolves iv_icon, tv_msg and tv_title in that order. It builds the immutable binding
 * only once all three resolve; otherwise it throws with the missing id's name.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;

public final class BrokerActivityDetailsRegulatorFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BrokerActivityDetailsRegulatorFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the returned root has no parent layout params until it is
   * added somewhere.
   */
  @NonNull
  public static BrokerActivityDetailsRegulatorFunBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDetailsRegulatorFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is. That way the inflater returns the
    // layout's own root, and bind runs on that root in both cases.
    View root = inflater.inflate(R.layout.broker_activity_details_regulator_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDetailsRegulatorFunBinding bind(@NonNull View rootView) {
    int id;
    // Same fail-fast pattern as elsewhere: id is set before each search so the error can name the
    // absent child.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BrokerActivityDetailsRegulatorFunBinding((ConstraintLayout) rootView, ivIcon,
          tvMsg, tvTitle);
    }
    // For example, if the layout lacked tv_msg, id would still hold tv_msg's id here and the
    // message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
