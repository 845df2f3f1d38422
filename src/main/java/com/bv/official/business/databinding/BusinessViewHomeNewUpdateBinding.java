/*
 * Inflates the home update layout into a caller-supplied parent and binds four children found
 * under it: an icon container, a right image, and time and tip text views. There is no parentless
 * inflate, because the parent is required and becomes the binding's root. bind checks the children
 * in a fixed order and returns the holder only when all four exist; otherwise it throws, naming
 * the first one missing.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

import java.util.Objects;

public final class BusinessViewHomeNewUpdateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flIcons;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTip;

  private BusinessViewHomeNewUpdateBinding(@NonNull View rootView, @NonNull FrameLayout flIcons,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.flIcons = flIcons;
    this.ivRight = ivRight;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewHomeNewUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the layout's views into parent, so bind runs on parent and the
    // binding's root is that same parent.
    inflater.inflate(R.layout.business_view_home_new_update, parent);
    return bind(parent);
  }

  @NonNull
  public static BusinessViewHomeNewUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fl_icons;
      FrameLayout flIcons = ViewBindings.findChildViewById(rootView, id);
      if (flIcons == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is kept as a plain View without a cast, since it is the caller's own ViewGroup.
      return new BusinessViewHomeNewUpdateBinding(rootView, flIcons, ivRight, tvTime, tvTip);
    }
    // Lookups stop at the first absence, so a layout missing both tv_time and tv_tip reports
    // tv_time, the one stored in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
