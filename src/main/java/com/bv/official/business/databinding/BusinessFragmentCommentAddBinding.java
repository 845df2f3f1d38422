/*
 * Gives the comment-entry screen typed access to its send button, bottom bar, text input, image
 * and count-limit view, plus a loading area made of a container and an included loading layout.
 * inflate builds the tree from the comment-add layout and hands the root to bind. bind resolves
 * seven children in a fixed order, passing the included layout to its own binding, and returns an
 * instance only when all of them exist.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.databinding.UiDialogLoadingBinding;
import com.bv.official.ui.textview.UiCountLimitView;

public final class BusinessFragmentCommentAddBinding implements ViewBinding {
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
   * A nested binding rather than a view: its children are reached through this object's fields,
   * and it is created by that class's bind from inside this class's bind.
   */
  @NonNull
  public final UiDialogLoadingBinding layoutLoading;

  @NonNull
  public final UiCountLimitView tvLimit;

  private BusinessFragmentCommentAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btSend, @NonNull ConstraintLayout clBottom,
      @NonNull AppCompatEditText etContent, @NonNull LinearLayoutCompat flLoading,
      @NonNull AppCompatImageView ivPic, @NonNull UiDialogLoadingBinding layoutLoading,
      @NonNull UiCountLimitView tvLimit) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.clBottom = clBottom;
    this.etContent = etContent;
    this.flLoading = flLoading;
    this.ivPic = ivPic;
    this.layoutLoading = layoutLoading;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessFragmentCommentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_fragment_comment_add, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent; the inflate
      // call above never attaches on its own.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentCommentAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the order the fields are listed, and a null at any step breaks out with
    // id still set to that step's id. If et_content were missing, for example, fl_loading and the
    // later ids would never be looked up.
    missingId: {
      id = R.id.bt_send;
      UiButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      // This ConstraintLayout is a descendant found by id, a separate view from the root the
      // constructor receives, even though both have the same type.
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
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Binding the included view immediately checks its own children. If one of them is missing,
      // the exception comes from the nested bind and names that child, not an id from this layout.
      UiDialogLoadingBinding binding_layoutLoading = UiDialogLoadingBinding.bind(layoutLoading);

      id = R.id.tv_limit;
      UiCountLimitView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      return new BusinessFragmentCommentAddBinding((ConstraintLayout) rootView, btSend, clBottom,
          etContent, flLoading, ivPic, binding_layoutLoading, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
