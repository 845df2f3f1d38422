/*
 * Binds a screen layout whose root is a CoordinatorLayout, holding an app bar, a collapsing bar, a
 * toolbar row, a RecyclerView and a comment area, to typed, final fields. inflate builds the
 * layout from its resource and passes the root to bind; callers that already hold an inflated root
 * call bind directly. bind finds each required child among the root's descendants, checking them
 * one by one in a fixed order, and builds the binding only if every lookup returns a view.
 * Checking stops at the first missing id, and the NullPointerException it throws names only that
 * id.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

import com.bv.official.business.widget.common.CommentBottomTextView;
import com.bv.official.right.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class RightActivityDetailsQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type matches the cast in bind, so the layout resource must
   * have a CoordinatorLayout at its root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields are final and set only by the private constructor after bind's null checks,
   * so callers may use them without null tests.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CommentBottomTextView cbText;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CollapsingToolbarLayout collBar;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbar;

  /**
   * Reached only from bind, which supplies the found views in the same order as these parameters.
   */
  private RightActivityDetailsQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CommentBottomTextView cbText,
      @NonNull ConstraintLayout clToolbar, @NonNull CollapsingToolbarLayout collBar,
      @NonNull FrameLayout flComment, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivStar,
      @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cbText = cbText;
    this.clToolbar = clToolbar;
    this.collBar = collBar;
    this.flComment = flComment;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller is responsible
    // for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that root is the layout's own top view, which bind needs;
    // the parent, when given, is used only to build layout params for the root.
    View root = inflater.inflate(R.layout.right_activity_details_question, parent, false);
    // Attaching by hand keeps the return value the binding of the layout root; a true flag with a
    // null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsQuestionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path after the block can report which id was
    // being sought.
    int id;
    // A break from any check leaves the block before the constructor call and lands on the error
    // path below.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Each lookup searches only below rootView, so an id shared with other layouts, such as
      // toolbar, resolves within this layout alone.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      AppCompatTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new RightActivityDetailsQuestionBinding((CoordinatorLayout) rootView, appBar, cbText,
          clToolbar, collBar, flComment, ivBack, ivShare, ivStar, rvContent, toolbar, tvToolbar);
    }
    // Example: if both app_bar and toolbar were missing, the first check already breaks with id
    // set to R.id.app_bar, so only app_bar appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
