/*
 * Wraps the ui_view_status_error layout, whose NestedScrollView root holds a status image, a hint
 * text and an operate text. bind looks up the three children and reuses the root as nsvView, so
 * nsvView and getRoot() are the same object. UiViewStatusBinderBinding.bind also calls bind here
 * for its nested layout_state view.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;

public final class UiViewStatusErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvOperate;

  private UiViewStatusErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull NestedScrollView nsvView,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvOperate) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.nsvView = nsvView;
    this.tvHint = tvHint;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if asked for, is done by addView below,
    // so bind receives the inflated root.
    View root = inflater.inflate(R.layout.ui_view_status_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewStatusErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The cast sits between the iv_status and tv_hint lookups, so a root of the wrong type
      // throws ClassCastException only after iv_status has been found.
      NestedScrollView nsvView = (NestedScrollView) rootView;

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

      return new UiViewStatusErrorBinding((NestedScrollView) rootView, ivStatus, nsvView, tvHint,
          tvOperate);
    }
    // id is iv_status, tv_hint or tv_operate, whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
