/*
 * Binds a grid item whose whole layout is one AppCompatImageView, so the root and the image field
 * are the same view. The inflate overloads create that view and pass it to bind, which checks for
 * null and casts rather than searching for children by id.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bv.official.business.R;

public final class BusinessViewGridItem1Binding implements ViewBinding {
  /**
   * Same object as ivImage; kept separately so getRoot can return it.
   */
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  private BusinessViewGridItem1Binding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewGridItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the image to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewGridItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; adding happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.business_view_grid_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessViewGridItem1Binding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so the only check is that a view
    // was passed at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image; a root of any other type throws ClassCastException here.
    AppCompatImageView ivImage = (AppCompatImageView) rootView;

    return new BusinessViewGridItem1Binding((AppCompatImageView) rootView, ivImage);
  }
}
