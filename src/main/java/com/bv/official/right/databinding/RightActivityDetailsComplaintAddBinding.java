/*
 * Binds the right_activity_details_complaint_add layout: a ConstraintLayout root with a button, an
 * edit field, a gallery RecyclerView, an image, a count-limit view, two containers and one
 * included layout. The view with id layout_loading is not kept as a plain view; bind wraps it in a
 * UiDialogLoadingBinding, so callers reach its children through layoutLoading. inflate always
 * finishes in bind, and bind either returns a fully populated instance or throws with the name of
 * the first missing id.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.databinding.UiDialogLoadingBinding;
import com.bv.official.ui.textview.UiCountLimitView;

public final class RightActivityDetailsComplaintAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btSend;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final LinearLayoutCompat flLoading;

  @NonNull
  public final AppCompatImageView ivPic;

  /**
   * Nested binding for the view with id layout_loading, created by UiDialogLoadingBinding.bind
   * while this class's bind runs.
   */
  @NonNull
  public final UiDialogLoadingBinding layoutLoading;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final UiCountLimitView tvLimit;

  private RightActivityDetailsComplaintAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btSend, @NonNull ConstraintLayout clBottom,
      @NonNull AppCompatEditText etContent, @NonNull LinearLayoutCompat flLoading,
      @NonNull AppCompatImageView ivPic, @NonNull UiDialogLoadingBinding layoutLoading,
      @NonNull RecyclerView rvGallery, @NonNull UiCountLimitView tvLimit) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.clBottom = clBottom;
    this.etContent = etContent;
    this.flLoading = flLoading;
    this.ivPic = ivPic;
    this.layoutLoading = layoutLoading;
    this.rvGallery = rvGallery;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; it is the view that was passed to bind, cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsComplaintAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsComplaintAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_activity_details_complaint_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; because bind runs after addView, a
      // missing child makes bind throw with the root already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsComplaintAddBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found;
    // lookups stop at the first failure.
    missingId: {
      id = R.id.bt_send;
      UiButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      LinearLayoutCompat flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // The include is looked up as a plain View and passed to UiDialogLoadingBinding.bind on the
      // next line; a null here breaks out before that bind runs.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested bind runs before rv_gallery and tv_limit are checked, so it executes even when
      // a later lookup fails and this method throws.
      UiDialogLoadingBinding binding_layoutLoading = UiDialogLoadingBinding.bind(layoutLoading);

      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      UiCountLimitView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new RightActivityDetailsComplaintAddBinding((ConstraintLayout) rootView, btSend,
          clBottom, etContent, flLoading, ivPic, binding_layoutLoading, rvGallery, tvLimit);
    }
    // Reached only through a break, with id holding the first missing view among the eight checked
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
