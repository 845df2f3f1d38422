/*
 * Wraps the ui_view_status_binder layout, a ConstraintLayout root that nests a child with id
 * layout_state. That child is bound through UiViewStatusErrorBinding.bind, so the outer binding
 * exposes the nested binding rather than the raw view.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;

public final class UiViewStatusBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the layout_state child, which is also this nested binding's own root.
   */
  @NonNull
  public final UiViewStatusErrorBinding layoutState;

  private UiViewStatusBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiViewStatusErrorBinding layoutState) {
    this.rootView = rootView;
    this.layoutState = layoutState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewStatusBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewStatusBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_view_status_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewStatusBinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_state;
      View layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }
      // The nested bind applies its own checks. A missing iv_status, tv_hint or tv_operate throws
      // there with that id, and a layout_state that is not a NestedScrollView throws
      // ClassCastException.
      UiViewStatusErrorBinding binding_layoutState = UiViewStatusErrorBinding.bind(layoutState);

      return new UiViewStatusBinderBinding((ConstraintLayout) rootView, binding_layoutState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
