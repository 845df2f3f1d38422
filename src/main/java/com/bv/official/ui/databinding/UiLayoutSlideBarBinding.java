/*
 * Binds the ui_layout_slide_bar layout: a ConstraintLayout root holding a handle frame, a handle
 * text and a content container. inflate builds the tree and bind looks up each child in a fixed
 * order, failing on the first one not found. The root is exposed twice, through getRoot and the
 * clRoot field, and both refer to the same object.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;

public final class UiLayoutSlideBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind takes it from the root itself rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flHandle;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvHandle;

  private UiLayoutSlideBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flHandle,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvHandle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flHandle = flHandle;
    this.llContent = llContent;
    this.tvHandle = tvHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutSlideBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutSlideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_layout_slide_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutSlideBarBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout; any other type fails here with
      // ClassCastException before any child lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported when several are missing: with both fl_handle
      // and tv_handle absent, the message names fl_handle.
      id = R.id.fl_handle;
      FrameLayout flHandle = ViewBindings.findChildViewById(rootView, id);
      if (flHandle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_handle;
      AppCompatTextView tvHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle == null) {
        break missingId;
      }

      return new UiLayoutSlideBarBinding((ConstraintLayout) rootView, clRoot, flHandle, llContent,
          tvHandle);
    }
    // Reached only through a break, where id still holds the id of the failed lookup;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
