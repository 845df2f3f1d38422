/*
 * Gives a paged screen typed access to its tab indicator and ViewPager2. inflate builds the tree
 * from the view-pager layout and passes the root to bind. bind resolves the indicator and then the
 * pager, and either returns both or throws naming the first missing id.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.business.R;
import com.bv.official.ui.indicator.UiCommonIndicator;

public final class BusinessFragmentViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiCommonIndicator indTab;

  @NonNull
  public final ViewPager2 vpContent;

  private BusinessFragmentViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull UiCommonIndicator indTab, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.indTab = indTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout at the top of the inflated tree, the view callers place into a
    // container.
    return rootView;
  }

  @NonNull
  public static BusinessFragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root only takes layout params from the parent; setting
    // attachToParent to true adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.business_fragment_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ind_tab;
      UiCommonIndicator indTab = ViewBindings.findChildViewById(rootView, id);
      if (indTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new BusinessFragmentViewPagerBinding((LinearLayout) rootView, indTab, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
