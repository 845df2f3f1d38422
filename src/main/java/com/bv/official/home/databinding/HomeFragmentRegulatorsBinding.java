/*
 * Binds the home_fragment_regulators layout: a BinderDataListView and an image view inside a
 * ConstraintLayout root. inflate creates the tree and optionally attaches it, then bind looks both
 * views up by id, in that order, and throws a NullPointerException naming the first one missing.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.listview.BinderDataListView;

public final class HomeFragmentRegulatorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BinderDataListView bdlContent;

  @NonNull
  public final AppCompatImageView ivScrollTop;

  private HomeFragmentRegulatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BinderDataListView bdlContent, @NonNull AppCompatImageView ivScrollTop) {
    this.rootView = rootView;
    this.bdlContent = bdlContent;
    this.ivScrollTop = ivScrollTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentRegulatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentRegulatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.home_fragment_regulators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentRegulatorsBinding bind(@NonNull View rootView) {
    int id;
    // If bdl_content is missing, iv_scroll_top is never checked, because the break happens first.
    missingId: {
      id = R.id.bdl_content;
      BinderDataListView bdlContent = ViewBindings.findChildViewById(rootView, id);
      if (bdlContent == null) {
        break missingId;
      }

      id = R.id.iv_scroll_top;
      AppCompatImageView ivScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeFragmentRegulatorsBinding((ConstraintLayout) rootView, bdlContent,
          ivScrollTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
