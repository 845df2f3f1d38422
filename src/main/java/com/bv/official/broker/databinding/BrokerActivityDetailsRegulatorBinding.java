/*
 * Exposes the LinearLayoutCompat root of broker_activity_details_regulator together with two
 * RecyclerViews, a title text and a plain view named vHr. Either inflate overload builds the tree
 * and hands it to bind. bind must find all four children by id before it constructs the binding.
 * The RecyclerViews are returned as bare references, with no adapter or layout manager set here.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;

public final class BrokerActivityDetailsRegulatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vHr;

  private BrokerActivityDetailsRegulatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvFunction, @NonNull RecyclerView rvTop,
      @NonNull AppCompatTextView tvTitle, @NonNull View vHr) {
    this.rootView = rootView;
    this.rvFunction = rvFunction;
    this.rvTop = rvTop;
    this.tvTitle = tvTitle;
    this.vHr = vHr;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityDetailsRegulatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDetailsRegulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attachment depends only on attachToParent.
    View root = inflater.inflate(R.layout.broker_activity_details_regulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDetailsRegulatorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run rv_function, rv_top, tv_title, v_hr. id always holds the last attempted
    // lookup, so the exception names the first view that is missing.
    missingId: {
      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vHr is typed as a plain View, so any view class with this id passes the lookup.
      id = R.id.v_hr;
      View vHr = ViewBindings.findChildViewById(rootView, id);
      if (vHr == null) {
        break missingId;
      }

      return new BrokerActivityDetailsRegulatorBinding((LinearLayoutCompat) rootView, rvFunction,
          rvTop, tvTitle, vHr);
    }
    // This path is reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
