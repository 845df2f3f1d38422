/*
 * Binds the right_activity_details_complaint_add_gallery layout, whose FrameLayout root holds two
 * AppCompatImageView children. Inflation goes through bind as in the other bindings; a returned
 * instance holds non-null views, and bind throws naming the first missing id.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;

public final class RightActivityDetailsComplaintAddGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView; bind assigns both fields from the one view
   * passed in.
   */
  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivImage;

  private RightActivityDetailsComplaintAddGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clRoot, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsComplaintAddGalleryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsComplaintAddGalleryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_activity_details_complaint_add_gallery, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsComplaintAddGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly instead of looked up, because the lookups below search the
      // root's children; a root that is not a FrameLayout throws ClassCastException here, before
      // any id is checked.
      FrameLayout clRoot = (FrameLayout) rootView;

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new RightActivityDetailsComplaintAddGalleryBinding((FrameLayout) rootView, clRoot,
          ivDelete, ivImage);
    }
    // Only iv_delete or iv_image can reach this point, since clRoot needs no lookup; id names
    // whichever of the two was checked first and missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
