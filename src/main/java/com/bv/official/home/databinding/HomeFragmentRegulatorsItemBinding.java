/*
 * Binds the home_fragment_regulators_item layout to typed fields: a PlatformImageView, a
 * BrokerSortTypeView and three text views under a ConstraintLayout root. inflate produces the
 * tree, optionally adds it to a parent, and calls bind. bind looks up the five children in field
 * order, stops at the first missing one, and reports its resource name in a NullPointerException.
 * Each successful call returns a new holder whose final fields point into that single view tree.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.broker.BrokerSortTypeView;
import com.bv.official.business.widget.image.PlatformImageView;
import com.bv.official.home.R;

public final class HomeFragmentRegulatorsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this specific class, so a view of another class under iv_logo
   * fails with ClassCastException rather than binding.
   */
  @NonNull
  public final PlatformImageView ivLogo;

  @NonNull
  public final BrokerSortTypeView regLevel;

  @NonNull
  public final AppCompatTextView tvCountryTime;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeFragmentRegulatorsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlatformImageView ivLogo, @NonNull BrokerSortTypeView regLevel,
      @NonNull AppCompatTextView tvCountryTime, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.regLevel = regLevel;
    this.tvCountryTime = tvCountryTime;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentRegulatorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentRegulatorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only provides layout params; attaching when
    // requested needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_regulators_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentRegulatorsItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and id keeps the value of the one in progress, so the
    // break path can name it.
    missingId: {
      id = R.id.iv_logo;
      PlatformImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.reg_level;
      BrokerSortTypeView regLevel = ViewBindings.findChildViewById(rootView, id);
      if (regLevel == null) {
        break missingId;
      }

      id = R.id.tv_country_time;
      AppCompatTextView tvCountryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all five views are found; the cast needs a ConstraintLayout root.
      return new HomeFragmentRegulatorsItemBinding((ConstraintLayout) rootView, ivLogo, regLevel,
          tvCountryTime, tvDesc, tvTitle);
    }
    // Converts the failing id to its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
