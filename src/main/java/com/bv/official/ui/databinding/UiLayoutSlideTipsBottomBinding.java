/*
 * Binds the ui_layout_slide_tips_bottom layout, a RelativeLayout root with a single text view.
 * With only one required child, bind checks it directly and throws at once instead of breaking out
 * of a labeled block.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;

public final class UiLayoutSlideTipsBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final RelativeLayout rlNoResult;

  @NonNull
  public final TextView tvText;

  private UiLayoutSlideTipsBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoResult, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rlNoResult = rlNoResult;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutSlideTipsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutSlideTipsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_layout_slide_tips_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutSlideTipsBottomBinding bind(@NonNull View rootView) {
    // The given view serves as the root and must be a RelativeLayout, or this cast throws
    // ClassCastException before the child lookup.
    RelativeLayout rlNoResult = (RelativeLayout) rootView;

    int id = R.id.tv_text;
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    // A missing tv_text fails with NullPointerException whose message carries the full resource
    // name of that id.
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UiLayoutSlideTipsBottomBinding((RelativeLayout) rootView, rlNoResult, tvText);
  }
}
