/*
 * Wraps the home_layout_broker_vs layout, whose root is a LinearLayoutCompat, in a binding that
 * looks up no children. bind casts the root and stores it twice, as the private root and as the
 * public llVs field, so both refer to the same object.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bv.official.home.R;

public final class HomeLayoutBrokerVsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llVs;

  private HomeLayoutBrokerVsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llVs) {
    this.rootView = rootView;
    this.llVs = llVs;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBrokerVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBrokerVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_broker_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBrokerVsBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only input bind rejects, and the exception
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast, before the binding is
    // built.
    LinearLayoutCompat llVs = (LinearLayoutCompat) rootView;

    return new HomeLayoutBrokerVsBinding((LinearLayoutCompat) rootView, llVs);
  }
}
