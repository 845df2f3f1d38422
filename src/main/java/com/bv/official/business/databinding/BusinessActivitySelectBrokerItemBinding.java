/*
 * Binds business_activity_select_broker_item, a ConstraintLayout root with an AppCompatImageView
 * and an AppCompatTextView. Both inflate overloads share one path: inflate detached, attach if
 * asked, then bind. bind checks iv_clear before tv_select and returns a binding only when both
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.bv.official.business.databinding;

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

import com.bv.official.business.R;

public final class BusinessActivitySelectBrokerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatTextView tvSelect;

  private BusinessActivitySelectBrokerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatTextView tvSelect) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClear = ivClear;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivitySelectBrokerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivitySelectBrokerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root even when parent is given;
    // parent then only lends layout params.
    View root = inflater.inflate(R.layout.business_activity_select_broker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivitySelectBrokerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as the container directly; a root of another type throws
      // ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; both casts yield the same object,
      // so rootView and clRoot end up equal.
      return new BusinessActivitySelectBrokerItemBinding((ConstraintLayout) rootView, clRoot,
          ivClear, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
