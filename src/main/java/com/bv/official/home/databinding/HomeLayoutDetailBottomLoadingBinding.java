/*
 * Inflates or binds home_layout_detail_bottom_loading, whose ConstraintLayout root is the only
 * view it exposes, through getRoot. Neither inflate overload looks up children. Both end in bind,
 * which only checks for null and casts.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bv.official.home.R;

public final class HomeLayoutDetailBottomLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeLayoutDetailBottomLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutDetailBottomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutDetailBottomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root but is not attached here. Attaching
    // only when asked keeps root pointing at the layout rather than at the parent.
    View root = inflater.inflate(R.layout.home_layout_detail_bottom_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutDetailBottomLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new HomeLayoutDetailBottomLoadingBinding((ConstraintLayout) rootView);
  }
}
