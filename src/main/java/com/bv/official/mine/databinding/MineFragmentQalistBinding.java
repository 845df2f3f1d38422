/*
 * Binds the views of the mine_fragment_qalist layout, which has a FrameLayout root and one
 * BinderDataListView child. inflate and bind lead to the same holder. Both root and list are fixed
 * at construction and never change afterward. A missing list child stops bind with a
 * NullPointerException naming the id.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.mine.R;
import com.bv.official.ui.listview.BinderDataListView;

public final class MineFragmentQalistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BinderDataListView bdlContent;

  /**
   * Private, so a holder comes only from bind, after its lookup has checked bdlContent for null.
   */
  private MineFragmentQalistBinding(@NonNull FrameLayout rootView,
      @NonNull BinderDataListView bdlContent) {
    this.rootView = rootView;
    this.bdlContent = bdlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentQalistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentQalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; with attachToParent true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_qalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentQalistBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out and report its id.
    int id;
    missingId: {
      id = R.id.bdl_content;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // the list must be nested under the FrameLayout.
      BinderDataListView bdlContent = ViewBindings.findChildViewById(rootView, id);
      if (bdlContent == null) {
        break missingId;
      }

      return new MineFragmentQalistBinding((FrameLayout) rootView, bdlContent);
    }
    // getResourceName turns the int id into a package:type/entry name such as
    // package:id/bdl_content, which is readable in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
