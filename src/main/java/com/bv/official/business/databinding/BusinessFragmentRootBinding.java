/*
 * Gives typed access to a layout whose root frame is exposed twice, as the root and as content,
 * plus one inner frame. Unlike the other bindings, bind does a single lookup and throws directly
 * instead of using a labeled block.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

public final class BusinessFragmentRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout flRoot;

  private BusinessFragmentRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.content = content;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessFragmentRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_fragment_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentRootBinding bind(@NonNull View rootView) {
    // The root view itself is the "content" view.
    FrameLayout content = (FrameLayout) rootView;

    // The lookup searches the root's children; if fl_root is absent, the exception carries its
    // resource name.
    FrameLayout flRoot = ViewBindings.findChildViewById(rootView, R.id.fl_root);
    if (flRoot == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fl_root);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // content and rootView refer to the same object, so getRoot() and content can be used
    // interchangeably. A root that is not a FrameLayout has already failed at the earlier cast
    // with a ClassCastException.
    return new BusinessFragmentRootBinding((FrameLayout) rootView, content, flRoot);
  }
}
