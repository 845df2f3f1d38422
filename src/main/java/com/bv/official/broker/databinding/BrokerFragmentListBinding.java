/*
 * Binds the broker_fragment_list layout, a FrameLayout root holding a BinderDataListView and an
 * AppCompatImageView, to a holder with one final public field for each. Both inflate overloads end
 * in bind, which finds bdl_content and then iv_scroll_top. If either is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.ui.listview.BinderDataListView;

public final class BrokerFragmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BinderDataListView bdlContent;

  @NonNull
  public final AppCompatImageView ivScrollTop;

  private BrokerFragmentListBinding(@NonNull FrameLayout rootView,
      @NonNull BinderDataListView bdlContent, @NonNull AppCompatImageView ivScrollTop) {
    this.rootView = rootView;
    this.bdlContent = bdlContent;
    this.ivScrollTop = ivScrollTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment is done by hand below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.broker_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bdl_content;
      BinderDataListView bdlContent = ViewBindings.findChildViewById(rootView, id);
      if (bdlContent == null) {
        break missingId;
      }

      // Looked up only after bdlContent was found, so when both views are absent the error names
      // bdl_content.
      id = R.id.iv_scroll_top;
      AppCompatImageView ivScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollTop == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a missing child is reported before a
      // wrong root class.
      return new BrokerFragmentListBinding((FrameLayout) rootView, bdlContent, ivScrollTop);
    }
    // Turns the failed ID back into its resource name, e.g. "package:id/iv_scroll_top" when only
    // the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
