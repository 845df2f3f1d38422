/*
 * Binds the business_view_cash layout, whose ConstraintLayout root also serves as the clItem
 * field. inflate creates the tree and calls bind, which takes the root as clItem and looks up
 * three children. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

public final class BusinessViewCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivItemRight;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  @NonNull
  public final View vDivider;

  /**
   * bind passes the same object as both rootView and clItem, so getRoot and clItem return one
   * view, and a change made through either is seen through both.
   */
  private BusinessViewCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull AppCompatImageView ivItemRight,
      @NonNull AppCompatTextView tvItemTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivItemRight = ivItemRight;
    this.tvItemTitle = tvItemTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_view_cash, parent, false);
    // A parent must be non-null when attachToParent is true. inflate(inflater) passes null with
    // false, so its result is not attached anywhere.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessViewCashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the item container
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // clItem was cast from the root before any lookup, so a root of another type fails with
      // ClassCastException before any child is checked.
      id = R.id.iv_item_right;
      AppCompatImageView ivItemRight = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRight == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new BusinessViewCashBinding((ConstraintLayout) rootView, clItem, ivItemRight,
          tvItemTitle, vDivider);
    }
    // Reached only through a break, when id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
