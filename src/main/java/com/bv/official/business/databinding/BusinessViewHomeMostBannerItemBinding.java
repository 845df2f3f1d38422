/*
 * Wraps the home "most" banner item layout, a FrameLayout root holding one UiRightTextView, in a
 * typed holder. Both inflate overloads load business_view_home_most_banner_item and delegate to
 * bind. bind fails if that text view is absent.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.ui.textview.UiRightTextView;

public final class BusinessViewHomeMostBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiRightTextView tvText;

  private BusinessViewHomeMostBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull UiRightTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewHomeMostBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewHomeMostBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so parent only provides layout parameters; passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.business_view_home_most_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessViewHomeMostBannerItemBinding bind(@NonNull View rootView) {
    // A single lookup, so the missing-ID message can only name tv_text.
    int id = R.id.tv_text;
    UiRightTextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout; any other root type throws
    // ClassCastException here, after the text view has been found.
    return new BusinessViewHomeMostBannerItemBinding((FrameLayout) rootView, tvText);
  }
}
