/*
 * Holds typed references to the six children of a header layout whose root is a ConstraintLayout.
 * The two inflate overloads create the view and hand it to bind. bind checks the children one at a
 * time and either builds the binding or throws naming the first absent id. Nothing is cached
 * between calls: each bind searches the tree again and returns a new instance.
 */
package com.bv.official.home.databinding;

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

import com.bv.official.business.widget.broker.BrokerSortTypeView;
import com.bv.official.business.widget.image.PlatformImageView;
import com.bv.official.home.R;

public final class HomeActivityRegulatorsDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlatformImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final BrokerSortTypeView regLevel;

  @NonNull
  public final AppCompatTextView tvRegulatorTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so any view class that carries the id v_fake satisfies bind.
   */
  @NonNull
  public final View vFake;

  private HomeActivityRegulatorsDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlatformImageView ivLogo, @NonNull AppCompatImageView ivPicture,
      @NonNull BrokerSortTypeView regLevel, @NonNull AppCompatTextView tvRegulatorTip,
      @NonNull AppCompatTextView tvTitle, @NonNull View vFake) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivPicture = ivPicture;
    this.regLevel = regLevel;
    this.tvRegulatorTip = tvRegulatorTip;
    this.tvTitle = tvTitle;
    this.vFake = vFake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The returned root is detached, so the caller must add it to a container before it can be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root pointing at the inflated header rather than at the parent, which is what
    // bind needs to search beneath and cast.
    View root = inflater.inflate(R.layout.home_activity_regulators_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      PlatformImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.reg_level;
      // Only presence and class are checked. A view under reg_level that is not a
      // BrokerSortTypeView throws ClassCastException at this assignment.
      BrokerSortTypeView regLevel = ViewBindings.findChildViewById(rootView, id);
      if (regLevel == null) {
        break missingId;
      }

      id = R.id.tv_regulator_tip;
      AppCompatTextView tvRegulatorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulatorTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_fake;
      // Because the target type is View, this check fails only when no view with the id v_fake
      // exists under the root.
      View vFake = ViewBindings.findChildViewById(rootView, id);
      if (vFake == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast still requires the root to
      // be a ConstraintLayout.
      return new HomeActivityRegulatorsDetailsHeaderBinding((ConstraintLayout) rootView, ivLogo,
          ivPicture, regLevel, tvRegulatorTip, tvTitle, vFake);
    }
    // The ids are checked in the order iv_logo, iv_picture, reg_level, tv_regulator_tip, tv_title,
    // v_fake. So a layout missing only v_fake passes five lookups before it is reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
