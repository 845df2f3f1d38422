/*
 * Binds the right_fragment_main_item_list layout, a ConstraintLayout holding a sort area and a
 * BinderDataListView. bind does not store the sort area as a bare view. It finds it by the
 * layout_sort ID and wraps it with RightFragmentMainSortBinding.bind, so callers reach that nested
 * binding's fields through layoutSort. Construction runs inflate, then bind, then the private
 * constructor.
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
import com.bv.official.ui.listview.BinderDataListView;

public final class RightFragmentMainItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding whose root is the view with ID layout_sort. Its own checks ran while this
   * binding was being built.
   */
  @NonNull
  public final RightFragmentMainSortBinding layoutSort;

  @NonNull
  public final BinderDataListView rvContent;

  private RightFragmentMainItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RightFragmentMainSortBinding layoutSort,
      @NonNull BinderDataListView rvContent) {
    this.rootView = rootView;
    this.layoutSort = layoutSort;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentMainItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentMainItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_fragment_main_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentMainItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_sort;
      // Looked up as a plain View because the nested bind does the typed checks.
      View layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }
      // Runs before rv_content is checked. If the nested layout lacks iv_filter or tag_type, or
      // its root is not a NestedScrollView, that call throws its own exception and this method
      // never reaches the rv_content lookup.
      RightFragmentMainSortBinding binding_layoutSort = RightFragmentMainSortBinding.bind(layoutSort);

      id = R.id.rv_content;
      BinderDataListView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new RightFragmentMainItemListBinding((ConstraintLayout) rootView, binding_layoutSort,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
