/*
 * Gives typed access to the business_layout_share_bottom layout: two plain ImageViews, an
 * AppCompatImageView for the QR image and two TextViews under a ConstraintLayout root. inflate
 * creates the detached tree and attaches it only on request. bind then resolves the five children
 * in declaration order and constructs the binding once every one is present.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

public final class BusinessLayoutShareBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The plain ImageView and TextView types accept any subclass found under these ids, while ivQr
   * requires an AppCompatImageView. A view of an unrelated class fails with ClassCastException
   * when bind assigns the lookup result.
   */
  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvUrl;

  private BusinessLayoutShareBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoogle, @NonNull ImageView ivLogo, @NonNull AppCompatImageView ivQr,
      @NonNull TextView tvPlatform, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivGoogle = ivGoogle;
    this.ivLogo = ivLogo;
    this.ivQr = ivQr;
    this.tvPlatform = tvPlatform;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLayoutShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLayoutShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_layout_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLayoutShareBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_google, iv_logo, iv_qr, tv_platform, tv_url. The first null
    // breaks out with id set to that view's id, so each call reports only one missing view.
    missingId: {
      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      AppCompatImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new BusinessLayoutShareBottomBinding((ConstraintLayout) rootView, ivGoogle, ivLogo,
          ivQr, tvPlatform, tvUrl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
