/*
 * Binds a search layout rooted at a ConstraintLayout that holds an edit text, two constraint
 * Groups, a tab indicator, two image views, a RecyclerView, two text views, a plain view and a
 * ViewPager2. inflate creates the view, and bind verifies all eleven children in a fixed order
 * before returning one binding whose final fields expose each of them. grCache and grResult are
 * ConstraintLayout Group helpers: setting visibility on one applies it to every view it
 * references. If any id is absent, bind throws naming the first one missing.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.home.R;
import com.bv.official.ui.indicator.UiCommonIndicator;

public final class HomeActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * A Group is itself a child view of the ConstraintLayout, so findChildViewById finds it like any
   * widget even though it draws nothing.
   */
  @NonNull
  public final Group grCache;

  @NonNull
  public final Group grResult;

  @NonNull
  public final UiCommonIndicator indTab;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Receives the root and eleven children in the same order bind looks them up. Several arguments
   * share a type, such as the two Groups and the two image views, so their order is not checked by
   * the compiler.
   */
  private HomeActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull Group grCache, @NonNull Group grResult,
      @NonNull UiCommonIndicator indTab, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivDelete, @NonNull RecyclerView rvSearch,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.grCache = grCache;
    this.grResult = grResult;
    this.indTab = indTab;
    this.ivClear = ivClear;
    this.ivDelete = ivDelete;
    this.rvSearch = rvSearch;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout size is not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated search layout. With true, the inflater would return the
    // parent, and bind would cast that to ConstraintLayout.
    View root = inflater.inflate(R.layout.home_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gr_cache;
      // Like every lookup, this only proves a view with the id exists. A view of another class
      // under gr_cache throws ClassCastException at the assignment instead of the missing-view
      // message.
      Group grCache = ViewBindings.findChildViewById(rootView, id);
      if (grCache == null) {
        break missingId;
      }

      id = R.id.gr_result;
      Group grResult = ViewBindings.findChildViewById(rootView, id);
      if (grResult == null) {
        break missingId;
      }

      id = R.id.ind_tab;
      // UiCommonIndicator comes from another package. Only the id and the class are checked here.
      UiCommonIndicator indTab = ViewBindings.findChildViewById(rootView, id);
      if (indTab == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // This is the last of the eleven lookups, so a missing vp_content is found only after the
      // other ten succeed.
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and it runs only after every child was found.
      return new HomeActivitySearchBinding((ConstraintLayout) rootView, etSearch, grCache, grResult,
          indTab, ivClear, ivDelete, rvSearch, tvCancel, tvTitle, viewLine, vpContent);
    }
    // id names the first failure in lookup order. For example, a layout missing both iv_clear and
    // tv_cancel reports iv_clear, as a name of the form package:id/iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
