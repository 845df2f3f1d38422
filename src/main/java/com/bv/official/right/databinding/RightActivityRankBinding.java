/*
 * Binds a ranking screen layout with a CoordinatorLayout root, holding an app bar with a
 * collapsing layout, poster images, an indicator, an option view, a RecyclerView, a ViewPager2 and
 * two toolbars, to typed, final fields. inflate builds the layout from its resource and hands the
 * root to bind, which checks each required child in a fixed order. A binding is constructed only
 * when every lookup succeeds. The first missing id stops the checks and is reported by its
 * resource name in a NullPointerException.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.business.widget.right.RightRankOptionView;
import com.bv.official.right.R;
import com.bv.official.ui.indicator.UiCommonIndicator;
import com.bv.official.ui.toolbar.UiToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class RightActivityRankBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the inflated root to CoordinatorLayout, so the layout
   * resource must use that class at its top.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final UiCommonIndicator indTab;

  @NonNull
  public final AppCompatImageView ivPosterBg;

  @NonNull
  public final AppCompatImageView ivPosterText;

  /**
   * mdBar is a plain androidx Toolbar, while the field named toolbar is a UiToolbar; the two come
   * from different ids.
   */
  @NonNull
  public final Toolbar mdBar;

  @NonNull
  public final RightRankOptionView rovPeriod;

  @NonNull
  public final RecyclerView rvRun;

  /**
   * The same toolbar id resolves to a Toolbar in the question-detail binding, but here the view
   * must be a UiToolbar or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvRankState;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 vpRanking;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private RightActivityRankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clFloat,
      @NonNull UiCommonIndicator indTab, @NonNull AppCompatImageView ivPosterBg,
      @NonNull AppCompatImageView ivPosterText, @NonNull Toolbar mdBar,
      @NonNull RightRankOptionView rovPeriod, @NonNull RecyclerView rvRun,
      @NonNull UiToolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull AppCompatTextView tvRankState, @NonNull View vDivider,
      @NonNull ViewPager2 vpRanking) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clFloat = clFloat;
    this.indTab = indTab;
    this.ivPosterBg = ivPosterBg;
    this.ivPosterText = ivPosterText;
    this.mdBar = mdBar;
    this.rovPeriod = rovPeriod;
    this.rvRun = rvRun;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvRankState = tvRankState;
    this.vDivider = vDivider;
    this.vpRanking = vpRanking;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root built without a parent, so it has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing attachToRoot to false makes inflate return the layout root, which is the view bind
    // expects; a supplied parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.right_activity_rank, parent, false);
    // Manual attachment needs a non-null parent; with a null parent and true, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityRankBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the throw after the block can name it.
    int id;
    // A break from any check skips the constructor call that ends this block.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_float;
      ConstraintLayout clFloat = ViewBindings.findChildViewById(rootView, id);
      if (clFloat == null) {
        break missingId;
      }

      id = R.id.ind_tab;
      UiCommonIndicator indTab = ViewBindings.findChildViewById(rootView, id);
      if (indTab == null) {
        break missingId;
      }

      id = R.id.iv_poster_bg;
      AppCompatImageView ivPosterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterBg == null) {
        break missingId;
      }

      id = R.id.iv_poster_text;
      AppCompatImageView ivPosterText = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterText == null) {
        break missingId;
      }

      id = R.id.md_bar;
      Toolbar mdBar = ViewBindings.findChildViewById(rootView, id);
      if (mdBar == null) {
        break missingId;
      }

      id = R.id.rov_period;
      RightRankOptionView rovPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rovPeriod == null) {
        break missingId;
      }

      id = R.id.rv_run;
      RecyclerView rvRun = ViewBindings.findChildViewById(rootView, id);
      if (rvRun == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the target type comes from this declaration; the
      // unchecked cast happens at this assignment, not inside the lookup.
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_rank_state;
      AppCompatTextView tvRankState = ViewBindings.findChildViewById(rootView, id);
      if (tvRankState == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vp_ranking;
      ViewPager2 vpRanking = ViewBindings.findChildViewById(rootView, id);
      if (vpRanking == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new RightActivityRankBinding((CoordinatorLayout) rootView, appBar, clFloat, indTab,
          ivPosterBg, ivPosterText, mdBar, rovPeriod, rvRun, toolbar, toolbarLayout, tvRankState,
          vDivider, vpRanking);
    }
    // Example: if only vp_ranking is missing, the twelve earlier checks pass, id is
    // R.id.vp_ranking at the break, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
