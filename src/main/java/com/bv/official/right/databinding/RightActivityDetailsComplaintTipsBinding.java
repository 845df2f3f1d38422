/*
 * Binds a small layout whose ConstraintLayout root must contain one LinearLayoutCompat. The
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind looks
 * that child up and throws a NullPointerException naming its ID if it is absent.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;

public final class RightActivityDetailsComplaintTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llOfficial;

  private RightActivityDetailsComplaintTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llOfficial) {
    this.rootView = rootView;
    this.llOfficial = llOfficial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsComplaintTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsComplaintTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; when attachToParent is true it must be non-null
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.right_activity_details_complaint_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsComplaintTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_official;
      // Returns null when no descendant has this ID, which sends control to the error path; a view
      // of another class throws ClassCastException here instead.
      LinearLayoutCompat llOfficial = ViewBindings.findChildViewById(rootView, id);
      if (llOfficial == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new RightActivityDetailsComplaintTipsBinding((ConstraintLayout) rootView, llOfficial);
    }
    // Reached only through the break, with id still set to R.id.ll_official.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
