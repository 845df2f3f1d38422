/*
 * Wraps a layout whose root is a ConstraintLayout and holds direct references to five of its child
 * views: a button, a RecyclerView, two text views and a plain view. Both inflate overloads end in
 * bind, which looks up every id once and stops at the first one it cannot find. The object cannot
 * change after it is built.
 */
package com.galvenia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvenia.common.ui.R;

public final class StlUiDialogMultiOptionsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private StlUiDialogMultiOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNegative, @NonNull RecyclerView rvOptions, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.rvOptions = rvOptions;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlUiDialogMultiOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlUiDialogMultiOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent supplies only layout params here.
    // The view is added to parent below only when attachToParent is true, and bind runs on the new
    // root in both cases.
    View root = inflater.inflate(R.layout.stl_ui_dialog_multi_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlUiDialogMultiOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception
    int id;
    // Each step stores its id before calling findViewById, so a break leaves id set to the first
    // view found missing. If tv_content and v_line are both absent, the exception names
    // tv_content.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = rootView.findViewById(id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast is reached only after all five lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new StlUiDialogMultiOptionsBinding((ConstraintLayout) rootView, btnNegative, rvOptions,
          tvContent, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
