/*
 * Wraps the root ConstraintLayout of the ui_dialog_loading layout, which has no child views bound
 * by id. inflate passes the new root to bind.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bv.official.ui.R;

/**
 * Binding for ui_dialog_loading; every listed view must exist or bind throws.
 */
public final class UiDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UiDialogLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogLoadingBinding bind(@NonNull View rootView) {
    // A null root throws here, and a root that is not a ConstraintLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new UiDialogLoadingBinding((ConstraintLayout) rootView);
  }
}
