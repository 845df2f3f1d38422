/*
 * Wraps the ui_view_status_loading layout, a NestedScrollView root holding one loading text view.
 * bind reuses the root as nsvView and looks up only tv_loading, so nsvView and getRoot() are the
 * same object.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;

public final class UiViewStatusLoadingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final AppCompatTextView tvLoading;

  private UiViewStatusLoadingBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvView, @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.nsvView = nsvView;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewStatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the root has no layout params from a parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if asked for, is done by addView below,
    // so bind receives the inflated root.
    View root = inflater.inflate(R.layout.ui_view_status_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewStatusLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a NestedScrollView throws ClassCastException
      // before tv_loading is searched.
      NestedScrollView nsvView = (NestedScrollView) rootView;

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new UiViewStatusLoadingBinding((NestedScrollView) rootView, nsvView, tvLoading);
    }
    // Only tv_loading can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
