/*
 * Binds the right_fragment_main_item_hot layout, whose root must be a ConstraintLayout holding one
 * UiRightTextView with ID tv_text. inflate builds the tree, and bind checks for that one child,
 * returning a binding or throwing a NullPointerException that names tv_text.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;
import com.bv.official.ui.textview.UiRightTextView;

public final class RightFragmentMainItemHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiRightTextView tvText;

  /**
   * Reached only from bind, after the lookup of tvText has succeeded.
   */
  private RightFragmentMainItemHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiRightTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentMainItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentMainItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.right_fragment_main_item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentMainItemHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      UiRightTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new RightFragmentMainItemHotBinding((ConstraintLayout) rootView, tvText);
    }
    // Only tv_text can reach this point, since it is the single ID checked in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
