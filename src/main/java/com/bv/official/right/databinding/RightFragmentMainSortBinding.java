/*
 * Binds the right_fragment_main_sort layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout, and exposes an AppCompatImageView and a TagView from it. Besides direct
 * inflate calls, RightFragmentMainItemListBinding.bind calls bind on its view with ID layout_sort.
 * A change to this layout's IDs or root type therefore breaks that binding too.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;
import com.bv.official.ui.tag.TagView;

public final class RightFragmentMainSortBinding implements ViewBinding {
  /**
   * getRoot returns NestedScrollView, matching the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final TagView tagType;

  private RightFragmentMainSortBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivFilter, @NonNull TagView tagType) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.tagType = tagType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentMainSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentMainSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_fragment_main_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentMainSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tag_type;
      TagView tagType = ViewBindings.findChildViewById(rootView, id);
      if (tagType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in, including the layout_sort view
      // from the list binding, is not a NestedScrollView.
      return new RightFragmentMainSortBinding((NestedScrollView) rootView, ivFilter, tagType);
    }
    // Reports iv_filter or tag_type, whichever was checked first and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
