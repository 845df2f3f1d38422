/*
 * Binds the right_fragment_video_intro layout, a ConstraintLayout whose one required child is a
 * BinderDataListView with ID bdl_view. inflate builds the tree and attaches it when asked, then
 * bind finds bdl_view. bind either wraps it and the root in a new binding or throws naming that
 * ID.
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

public final class RightFragmentVideoIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BinderDataListView bdlView;

  private RightFragmentVideoIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull BinderDataListView bdlView) {
    this.rootView = rootView;
    this.bdlView = bdlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentVideoIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentVideoIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root its layout params from parent.
    // addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.right_fragment_video_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentVideoIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bdl_view;
      // A view with this ID but of another class fails the assignment with ClassCastException. An
      // absent one gives null and takes the error path.
      BinderDataListView bdlView = ViewBindings.findChildViewById(rootView, id);
      if (bdlView == null) {
        break missingId;
      }

      return new RightFragmentVideoIntroBinding((ConstraintLayout) rootView, bdlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
