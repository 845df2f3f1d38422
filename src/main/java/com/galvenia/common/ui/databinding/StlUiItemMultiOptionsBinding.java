/*
 * Wraps a layout rooted in a ConstraintLayout and exposes a button and a plain view from it, both
 * found by id. inflate builds the tree and passes it to bind. bind checks the button first, then
 * the view, and fails on the first id it cannot resolve.
 */
package com.galvenia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvenia.common.ui.R;

public final class StlUiItemMultiOptionsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOptions;

  @NonNull
  public final View vLine;

  private StlUiItemMultiOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOptions, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlUiItemMultiOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlUiItemMultiOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent directly. Adding the root afterwards keeps the returned
    // view as the layout root rather than parent.
    View root = inflater.inflate(R.layout.stl_ui_item_multi_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlUiItemMultiOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception
    int id;
    // btn_options is searched before v_line. If both are absent, the exception names btn_options
    // and v_line is never looked up.
    missingId: {
      id = R.id.btn_options;
      Button btnOptions = rootView.findViewById(id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Both children were found before this point, so only a root that is not a ConstraintLayout
      // can still fail here, with ClassCastException.
      return new StlUiItemMultiOptionsBinding((ConstraintLayout) rootView, btnOptions, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
