/*
 * Wraps a layout whose root is itself a TextView. That one view serves as both the root and
 * tvCustomMsg. bind checks for null and casts instead of looking up ids, so nothing can be
 * reported as missing.
 */
package com.galvenia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenia.common.ui.R;

public final class StlUiToastLayoutCustomToastWithImgBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCustomMsg;

  private StlUiToastLayoutCustomToastWithImgBinding(@NonNull TextView rootView,
      @NonNull TextView tvCustomMsg) {
    this.rootView = rootView;
    this.tvCustomMsg = tvCustomMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StlUiToastLayoutCustomToastWithImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlUiToastLayoutCustomToastWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true. bind
    // receives that root in both cases.
    View root = inflater.inflate(R.layout.stl_ui_toast_layout_custom_toast_with_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlUiToastLayoutCustomToastWithImgBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException with the message rootView before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCustomMsg is the root itself, not a child found by id. A root that is not a TextView
    // throws ClassCastException, and both fields end up holding the same object.
    TextView tvCustomMsg = (TextView) rootView;

    return new StlUiToastLayoutCustomToastWithImgBinding((TextView) rootView, tvCustomMsg);
  }
}
