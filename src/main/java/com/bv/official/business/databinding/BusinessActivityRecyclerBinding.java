/*
 * Binds business_activity_recycler, a ConstraintLayout root holding a TabLayout, a UiToolbar and a
 * ViewPager2. Both inflate overloads end in the three-argument one, which inflates detached,
 * attaches on request and passes the new root to bind. bind resolves ind_tab, toolbar and
 * vp_content in that order and returns a binding only when all three exist.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.business.R;
import com.bv.official.ui.toolbar.UiToolbar;
import com.google.android.material.tabs.TabLayout;

public final class BusinessActivityRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout indTab;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final ViewPager2 vpContent;

  private BusinessActivityRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout indTab, @NonNull UiToolbar toolbar, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.indTab = indTab;
    this.toolbar = toolbar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the layout root gets no parent-derived layout params
    // and stays unattached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_activity_recycler, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ind_tab;
      TabLayout indTab = ViewBindings.findChildViewById(rootView, id);
      if (indTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which keeps the NonNull promise on
      // each public field; the cast requires the layout root to be a ConstraintLayout.
      return new BusinessActivityRecyclerBinding((ConstraintLayout) rootView, indTab, toolbar,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
