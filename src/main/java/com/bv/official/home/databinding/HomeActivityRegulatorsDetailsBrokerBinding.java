/*
 * Holds typed references to the six required children of a layout whose top element is a
 * ConstraintLayout, so callers reach them without further lookups. Both inflate overloads create
 * the view and pass it to bind. bind searches beneath the root for each child and either builds
 * the binding or throws naming the first id it could not find. bind can also be called on its own
 * with a view that was inflated elsewhere. The fields never change after construction, and getRoot
 * returns the top-level view for the caller to place on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

public final class HomeActivityRegulatorsDetailsBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final RecyclerView rvBroker;

  @NonNull
  public final AppCompatTextView tvBroker;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvOperate;

  /**
   * Private, so an instance only comes from bind, which has already found every argument before
   * calling here.
   */
  private HomeActivityRegulatorsDetailsBrokerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull AppCompatImageView ivStatus,
      @NonNull RecyclerView rvBroker, @NonNull AppCompatTextView tvBroker,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvOperate) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivStatus = ivStatus;
    this.rvBroker = rvBroker;
    this.tvBroker = tvBroker;
    this.tvHint = tvHint;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsBrokerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container type to build layout params from, so the
    // root's XML width and height settings are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsBrokerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. With true, the inflater
    // would return the parent instead of the new view, and bind would search and cast the wrong
    // object. The parent here only shapes the layout params, and the add happens explicitly on the
    // next line.
    View root = inflater.inflate(R.layout.home_activity_regulators_details_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsBrokerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rv_broker;
      RecyclerView rvBroker = ViewBindings.findChildViewById(rootView, id);
      if (rvBroker == null) {
        break missingId;
      }

      id = R.id.tv_broker;
      AppCompatTextView tvBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvBroker == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      AppCompatTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type raises
      // ClassCastException here, only after all six lookups have succeeded.
      return new HomeActivityRegulatorsDetailsBrokerBinding((ConstraintLayout) rootView, clEmpty,
          ivStatus, rvBroker, tvBroker, tvHint, tvOperate);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, if both tv_hint and tv_operate are absent, the search stops at tv_hint, and the
    // message names only it, in the resource form package:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
