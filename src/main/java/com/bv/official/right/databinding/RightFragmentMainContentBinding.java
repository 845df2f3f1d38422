/*
 * Wraps the right_fragment_main_content layout so callers reach its eight child views through
 * typed final fields instead of repeated lookups. An instance comes only from inflate or bind.
 * inflate creates the view tree from the layout and hands its root to bind. bind looks up each
 * child by ID and passes them all to the private constructor, or throws a NullPointerException
 * naming the first ID not found, so a built binding never holds a null field.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bv.official.business.widget.home.HomeRightTimeBanner;
import com.bv.official.business.widget.right.RightRedBlackView;
import com.bv.official.right.R;

public final class RightFragmentMainContentBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the root it receives to ConstraintLayout, so a layout
   * whose top view is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeRightTimeBanner banner;

  @NonNull
  public final ConstraintLayout clPopularRight;

  @NonNull
  public final ConstraintLayout clRedBlack;

  @NonNull
  public final RightRedBlackView rbList;

  @NonNull
  public final BGABanner rightHot;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvPopularRight;

  @NonNull
  public final AppCompatTextView tvRedBlack;

  private RightFragmentMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeRightTimeBanner banner, @NonNull ConstraintLayout clPopularRight,
      @NonNull ConstraintLayout clRedBlack, @NonNull RightRedBlackView rbList,
      @NonNull BGABanner rightHot, @NonNull AppCompatTextView tvPeriod,
      @NonNull AppCompatTextView tvPopularRight, @NonNull AppCompatTextView tvRedBlack) {
    this.rootView = rootView;
    this.banner = banner;
    this.clPopularRight = clPopularRight;
    this.clRedBlack = clRedBlack;
    this.rbList = rbList;
    this.rightHot = rightHot;
    this.tvPeriod = tvPeriod;
    this.tvPopularRight = tvPopularRight;
    this.tvRedBlack = tvRedBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // without attaching it. Attachment happens just below, so attachToParent set to true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.right_fragment_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentMainContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when a check breaks out of this labeled
    // block, id still names the view that was not found, and the code after the block reports it.
    // Lookups run in the listed order, so only the first missing view is reported.
    missingId: {
      id = R.id.banner;
      // The result is assigned to the declared type, so a view with this ID but of another class
      // throws ClassCastException here instead of giving null.
      HomeRightTimeBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_popular_right;
      ConstraintLayout clPopularRight = ViewBindings.findChildViewById(rootView, id);
      if (clPopularRight == null) {
        break missingId;
      }

      id = R.id.cl_red_black;
      ConstraintLayout clRedBlack = ViewBindings.findChildViewById(rootView, id);
      if (clRedBlack == null) {
        break missingId;
      }

      id = R.id.rb_list;
      RightRedBlackView rbList = ViewBindings.findChildViewById(rootView, id);
      if (rbList == null) {
        break missingId;
      }

      id = R.id.rightHot;
      BGABanner rightHot = ViewBindings.findChildViewById(rootView, id);
      if (rightHot == null) {
        break missingId;
      }

      id = R.id.tv_period;
      AppCompatTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_popular_right;
      AppCompatTextView tvPopularRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularRight == null) {
        break missingId;
      }

      id = R.id.tv_red_black;
      AppCompatTextView tvRedBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvRedBlack == null) {
        break missingId;
      }

      return new RightFragmentMainContentBinding((ConstraintLayout) rootView, banner,
          clPopularRight, clRedBlack, rbList, rightHot, tvPeriod, tvPopularRight, tvRedBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
