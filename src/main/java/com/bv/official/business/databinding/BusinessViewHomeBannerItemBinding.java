/*
 * Wraps the home banner item layout in a typed holder: a ConstraintLayout root plus a banner image
 * and a play image. Both inflate overloads load business_view_home_banner_item and pass the result
 * to bind. bind takes clRoot from the root itself, then looks up the two images in order, throwing
 * for the first one missing. As a result, rootView and clRoot always refer to the same object.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

public final class BusinessViewHomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, exposed as a named field; it is never looked up among the
   * children.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView crvBanner;

  @NonNull
  public final AppCompatImageView ivPlay;

  private BusinessViewHomeBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView crvBanner,
      @NonNull AppCompatImageView ivPlay) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.crvBanner = crvBanner;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the two-step attach;
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.business_view_home_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessViewHomeBannerItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, so it cannot trigger the missing-view
      // path; a root that is not a ConstraintLayout throws ClassCastException before either image
      // is searched for.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.crv_banner;
      AppCompatImageView crvBanner = ViewBindings.findChildViewById(rootView, id);
      if (crvBanner == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new BusinessViewHomeBannerItemBinding((ConstraintLayout) rootView, clRoot, crvBanner,
          ivPlay);
    }
    // With crv_banner found and iv_play missing, id is R.id.iv_play and the message names it in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
