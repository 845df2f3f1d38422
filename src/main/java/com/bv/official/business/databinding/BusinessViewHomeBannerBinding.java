/*
 * Inflates the home banner layout straight into a caller-supplied parent and binds it. Unlike the
 * layouts with their own root, there is no parentless inflate: the parent is required and becomes
 * the binding's root. bind then finds the banner and the image view under that root, in that
 * order, throwing for the first one missing.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bv.official.business.R;

import java.util.Objects;

public final class BusinessViewHomeBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BGABanner bnrRightTime;

  @NonNull
  public final AppCompatImageView ivRightsSubscript;

  private BusinessViewHomeBannerBinding(@NonNull View rootView, @NonNull BGABanner bnrRightTime,
      @NonNull AppCompatImageView ivRightsSubscript) {
    this.rootView = rootView;
    this.bnrRightTime = bnrRightTime;
    this.ivRightsSubscript = ivRightsSubscript;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the layout's views to parent, so
    // bind is given parent itself and getRoot later returns that same parent.
    inflater.inflate(R.layout.business_view_home_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static BusinessViewHomeBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bnr_right_time;
      BGABanner bnrRightTime = ViewBindings.findChildViewById(rootView, id);
      if (bnrRightTime == null) {
        break missingId;
      }

      id = R.id.iv_rights_subscript;
      AppCompatImageView ivRightsSubscript = ViewBindings.findChildViewById(rootView, id);
      if (ivRightsSubscript == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, since it is whatever ViewGroup the caller
      // passed in.
      return new BusinessViewHomeBannerBinding(rootView, bnrRightTime, ivRightsSubscript);
    }
    // If the banner is present but the image is not, id is R.id.iv_rights_subscript here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
