/*
 * Wraps the four-image grid item layout, which also carries a text view, in a typed holder. Both
 * inflate overloads load business_view_grid_item_4 and delegate to bind. bind looks up five
 * children in a fixed order: the four images, then tv_over_count. It builds the holder only when
 * all five are found, and otherwise throws, naming the first missing ID. The holder's fields are
 * final, so they keep pointing at the views found in that single bind call.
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

public final class BusinessViewGridItem4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivImage2;

  @NonNull
  public final AppCompatImageView ivImage3;

  @NonNull
  public final AppCompatImageView ivImage4;

  /**
   * Looked up last, after the four images, so it is reported only when every image view is already
   * present.
   */
  @NonNull
  public final AppCompatTextView tvOverCount;

  private BusinessViewGridItem4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivImage2,
      @NonNull AppCompatImageView ivImage3, @NonNull AppCompatImageView ivImage4,
      @NonNull AppCompatTextView tvOverCount) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.tvOverCount = tvOverCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewGridItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewGridItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation and done afterwards with addView, so a null parent
    // works only when attachToParent is false.
    View root = inflater.inflate(R.layout.business_view_grid_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessViewGridItem4Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      AppCompatImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      AppCompatImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image4;
      AppCompatImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      // If all four images exist but the text view does not, id is R.id.tv_over_count when the
      // block is left, and that is the name reported.
      id = R.id.tv_over_count;
      AppCompatTextView tvOverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException rather than the missing-view exception.
      return new BusinessViewGridItem4Binding((ConstraintLayout) rootView, ivImage, ivImage2,
          ivImage3, ivImage4, tvOverCount);
    }
    // Because lookups stop at the first failure, a layout lacking both iv_image3 and tv_over_count
    // reports only iv_image3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
