/*
 * Binds the eighteen required views of the home_activity_news layout, rooted at a FrameLayout, to
 * public final fields for the screen that uses them. Callers get an instance from either inflate
 * overload, which inflates and then delegates, or from bind on an existing root. bind looks up
 * each child in a fixed order, leaves at the first null result, and throws a NullPointerException
 * naming that id. Only a complete set of eighteen views reaches the private constructor, so no
 * field of a returned binding is null. The class holds references only and adds no behaviour to
 * the views.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.common.CommentBottomTextView;
import com.bv.official.home.R;
import com.bv.official.ui.layout.AdaptiveLabelGroup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class HomeActivityNewsBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts to FrameLayout, so a different top element type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Declared as a FrameLayout, so code using this field sees only FrameLayout methods.
   */
  @NonNull
  public final FrameLayout bvWeb;

  @NonNull
  public final CommentBottomTextView cbText;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CollapsingToolbarLayout collBar;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flWebVideo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llRelateInfo;

  @NonNull
  public final AdaptiveLabelGroup llTab;

  @NonNull
  public final RecyclerView rvArticles;

  /**
   * Typed as the androidx Toolbar, so the view under R.id.toolbar in this layout must be of that
   * class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToolbar;

  @NonNull
  public final AppCompatTextView tvUserTime;

  /**
   * Constructor parameters are positional and repeat types (four AppCompatTextView, four
   * FrameLayout counting the root, two AppCompatImageView, two LinearLayoutCompat), so reordering
   * fields or lookups must keep this list and bind's final call in step.
   */
  private HomeActivityNewsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout bvWeb, @NonNull CommentBottomTextView cbText,
      @NonNull ConstraintLayout clToolbar, @NonNull CollapsingToolbarLayout collBar,
      @NonNull FrameLayout flComment, @NonNull FrameLayout flWebVideo,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llRelateInfo,
      @NonNull AdaptiveLabelGroup llTab, @NonNull RecyclerView rvArticles,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvToolbar,
      @NonNull AppCompatTextView tvUserTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bvWeb = bvWeb;
    this.cbText = cbText;
    this.clToolbar = clToolbar;
    this.collBar = collBar;
    this.flComment = flComment;
    this.flWebVideo = flWebVideo;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.llRelateInfo = llRelateInfo;
    this.llTab = llTab;
    this.rvArticles = rvArticles;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvToolbar = tvToolbar;
    this.tvUserTime = tvUserTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but does not attach; the explicit addView below
    // does that only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.home_activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing breaks here with id naming that view, so only the first
    // absent view is reported; e.g. if all views up to iv_back exist and iv_share does not, the
    // message names iv_share and the ten later lookups never run.
    missingId: {
      id = R.id.app_bar;
      // Returns null when no descendant of rootView carries the id; a view of the wrong class
      // under the id fails at this assignment with ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bv_web;
      FrameLayout bvWeb = ViewBindings.findChildViewById(rootView, id);
      if (bvWeb == null) {
        break missingId;
      }

      id = R.id.cb_text;
      CommentBottomTextView cbText = ViewBindings.findChildViewById(rootView, id);
      if (cbText == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.coll_bar;
      CollapsingToolbarLayout collBar = ViewBindings.findChildViewById(rootView, id);
      if (collBar == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.fl_web_video;
      FrameLayout flWebVideo = ViewBindings.findChildViewById(rootView, id);
      if (flWebVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_relate_info;
      LinearLayoutCompat llRelateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRelateInfo == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      AdaptiveLabelGroup llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv_articles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      AppCompatTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      AppCompatTextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which is what lets every field
      // be marked NonNull.
      return new HomeActivityNewsBinding((FrameLayout) rootView, appBar, bvWeb, cbText, clToolbar,
          collBar, flComment, flWebVideo, ivBack, ivShare, llContent, llRelateInfo, llTab,
          rvArticles, toolbar, tvTip, tvTitle, tvToolbar, tvUserTime);
    }
    // getResourceName gives the id's full name, of the form package:id/entry, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
