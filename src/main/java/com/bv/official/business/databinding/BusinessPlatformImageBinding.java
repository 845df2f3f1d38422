/*
 * Binds the business_platform_image layout, whose content is inflated directly into a
 * caller-supplied parent. inflate attaches the layout to the parent and passes the parent to bind,
 * so the binding's root is that parent and ivPlatform and tvStatus are found beneath it.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

import java.util.Objects;

public final class BusinessPlatformImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final AppCompatTextView tvStatus;

  private BusinessPlatformImageBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivPlatform, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivPlatform = ivPlatform;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessPlatformImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent". This layout is always
    // inflated into a parent, and there is no overload without one.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the views land in it and bind searches the
    // parent for them.
    inflater.inflate(R.layout.business_platform_image, parent);
    return bind(parent);
  }

  @NonNull
  public static BusinessPlatformImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_platform;
      AppCompatImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // No cast is made: rootView stays a plain View, which is the parent when reached through
      // inflate.
      return new BusinessPlatformImageBinding(rootView, ivPlatform, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
