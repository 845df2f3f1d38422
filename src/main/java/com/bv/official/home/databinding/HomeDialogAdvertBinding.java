/*
 * Gives typed access to the advert dialog layout, which holds an advert image and a close image
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each image by id, so a caller gets either a complete object or an exception naming
 * the absent view.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

public final class HomeDialogAdvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so every instance comes from bind, which has already checked both images against
   * null.
   */
  private HomeDialogAdvertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdv,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAdv = ivAdv;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true; the parent only
    // supplies layout params, and addView below does the attaching, so a true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.home_dialog_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogAdvertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_adv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other view passed as rootView
      // throws ClassCastException here.
      return new HomeDialogAdvertBinding((ConstraintLayout) rootView, ivAdv, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
