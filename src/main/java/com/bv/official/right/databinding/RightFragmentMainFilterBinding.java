/*
 * Holds typed references to the seven child views of the right_fragment_main_filter layout: two
 * UiButton views, a title container, an image, two texts and a BinderDataListView. inflate builds
 * the view tree and delegates to bind. bind finds each child by ID in a fixed order and either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first missing ID.
 */
package com.bv.official.right.databinding;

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

import com.bv.official.right.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.listview.BinderDataListView;

public final class RightFragmentMainFilterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the given root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btReset;

  @NonNull
  public final UiButton btSubmit;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final BinderDataListView rvContent;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private RightFragmentMainFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btReset, @NonNull UiButton btSubmit, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivCancel, @NonNull BinderDataListView rvContent,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btReset = btReset;
    this.btSubmit = btSubmit;
    this.clTitle = clTitle;
    this.ivCancel = ivCancel;
    this.rvContent = rvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentMainFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentMainFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_fragment_main_filter, parent, false);
    // Attachment is done by hand after inflating detached. A true flag needs a non-null parent,
    // and the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentMainFilterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls to the error path, where id holds the
    // ID whose lookup gave null. For example, it holds R.id.cl_title when both buttons were found
    // but the title container was not.
    missingId: {
      id = R.id.bt_reset;
      UiButton btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      UiButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_content;
      BinderDataListView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RightFragmentMainFilterBinding((ConstraintLayout) rootView, btReset, btSubmit,
          clTitle, ivCancel, rvContent, tvSubTitle, tvTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
