/*
 * Inflates the home "most" banner layout into a required parent and binds the single banner view
 * found beneath it. The parent passed to inflate becomes the binding's root.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bv.official.business.R;

import java.util.Objects;

public final class BusinessViewHomeMostBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BGABanner bnrMost;

  private BusinessViewHomeMostBannerBinding(@NonNull View rootView, @NonNull BGABanner bnrMost) {
    this.rootView = rootView;
    this.bnrMost = bnrMost;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewHomeMostBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.business_view_home_most_banner, parent);
    // The inflated views were attached to parent by the call above, so parent is what bind
    // searches and what getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static BusinessViewHomeMostBannerBinding bind(@NonNull View rootView) {
    // With only one required view, the check throws directly instead of using a labeled block to
    // track which lookup failed.
    int id = R.id.bnr_most;
    BGABanner bnrMost = ViewBindings.findChildViewById(rootView, id);
    if (bnrMost == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BusinessViewHomeMostBannerBinding(rootView, bnrMost);
  }
}
