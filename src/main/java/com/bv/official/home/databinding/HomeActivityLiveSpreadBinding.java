/*
 * Binds the sixteen required views of the home_activity_live_spread layout, rooted at a
 * ConstraintLayout, to public final fields. Control runs from either inflate overload to bind, or
 * straight into bind for a root that is already inflated. bind fetches each child by id in a fixed
 * sequence and stops at the first absent one. Only when all sixteen are present does it call the
 * private constructor, so a returned binding never holds a null field. The layout mixes several
 * RecyclerViews and paired horizontal and vertical scroll views, and this class only hands them
 * out; it sets no listeners and keeps no state beyond the references.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.scrollview.UiHorizontalScrollView;
import com.bv.official.ui.scrollview.UiVerticalScrollView;
import com.bv.official.ui.toolbar.UiToolbar;

public final class HomeActivityLiveSpreadBinding implements ViewBinding {
  /**
   * The layout's top element as passed to bind; getRoot returns this same object, so callers set
   * it as content or add it to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat clAction;

  @NonNull
  public final ConstraintLayout clSortBrokers;

  @NonNull
  public final UiHorizontalScrollView contentHorScroll;

  @NonNull
  public final UiVerticalScrollView contentVerScroll;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final AppCompatImageView ivSortBrokers;

  @NonNull
  public final UiVerticalScrollView leftScroll;

  @NonNull
  public final LinearLayoutCompat llTopScroll;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvLeftHeader;

  @NonNull
  public final RecyclerView rvTopHeader;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final UiHorizontalScrollView topScroll;

  @NonNull
  public final AppCompatTextView tvSelectBrokers;

  @NonNull
  public final AppCompatTextView tvSelectCurr;

  @NonNull
  public final AppCompatTextView tvSortBrokers;

  /**
   * Arguments are matched by position, and several share a type: three RecyclerView, three
   * AppCompatTextView, two UiHorizontalScrollView, two UiVerticalScrollView, two
   * LinearLayoutCompat. The compiler cannot catch a swap among these, so the order in bind's final
   * call must mirror this list.
   */
  private HomeActivityLiveSpreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clAction, @NonNull ConstraintLayout clSortBrokers,
      @NonNull UiHorizontalScrollView contentHorScroll,
      @NonNull UiVerticalScrollView contentVerScroll, @NonNull AppCompatImageView ivScreen,
      @NonNull AppCompatImageView ivSortBrokers, @NonNull UiVerticalScrollView leftScroll,
      @NonNull LinearLayoutCompat llTopScroll, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvLeftHeader, @NonNull RecyclerView rvTopHeader,
      @NonNull UiToolbar toolbar, @NonNull UiHorizontalScrollView topScroll,
      @NonNull AppCompatTextView tvSelectBrokers, @NonNull AppCompatTextView tvSelectCurr,
      @NonNull AppCompatTextView tvSortBrokers) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.clSortBrokers = clSortBrokers;
    this.contentHorScroll = contentHorScroll;
    this.contentVerScroll = contentVerScroll;
    this.ivScreen = ivScreen;
    this.ivSortBrokers = ivSortBrokers;
    this.leftScroll = leftScroll;
    this.llTopScroll = llTopScroll;
    this.rvContent = rvContent;
    this.rvLeftHeader = rvLeftHeader;
    this.rvTopHeader = rvTopHeader;
    this.toolbar = toolbar;
    this.topScroll = topScroll;
    this.tvSelectBrokers = tvSelectBrokers;
    this.tvSelectCurr = tvSelectCurr;
    this.tvSortBrokers = tvSortBrokers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityLiveSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityLiveSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; adding to it happens below, and only when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_activity_live_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the detached or just-attached root in the same way; attaching first does not
    // change the lookups.
    return bind(root);
  }

  @NonNull
  public static HomeActivityLiveSpreadBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps out of this block, leaving id set to the missing view's id; e.g. with
    // cl_action present and cl_sort_brokers absent, id is R.id.cl_sort_brokers and no later view
    // is searched.
    missingId: {
      id = R.id.cl_action;
      // findChildViewById looks among the children of rootView and their subtrees and returns null
      // when nothing has the id; the result is cast to the declared variable type, so a view of
      // another class under this id throws ClassCastException.
      LinearLayoutCompat clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_sort_brokers;
      ConstraintLayout clSortBrokers = ViewBindings.findChildViewById(rootView, id);
      if (clSortBrokers == null) {
        break missingId;
      }

      id = R.id.content_hor_scroll;
      UiHorizontalScrollView contentHorScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentHorScroll == null) {
        break missingId;
      }

      id = R.id.content_ver_scroll;
      UiVerticalScrollView contentVerScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentVerScroll == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      AppCompatImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_sort_brokers;
      AppCompatImageView ivSortBrokers = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBrokers == null) {
        break missingId;
      }

      id = R.id.left_scroll;
      UiVerticalScrollView leftScroll = ViewBindings.findChildViewById(rootView, id);
      if (leftScroll == null) {
        break missingId;
      }

      id = R.id.ll_top_scroll;
      LinearLayoutCompat llTopScroll = ViewBindings.findChildViewById(rootView, id);
      if (llTopScroll == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_left_header;
      RecyclerView rvLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftHeader == null) {
        break missingId;
      }

      id = R.id.rv_top_header;
      RecyclerView rvTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvTopHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      UiHorizontalScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.tv_select_brokers;
      AppCompatTextView tvSelectBrokers = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBrokers == null) {
        break missingId;
      }

      id = R.id.tv_select_curr;
      AppCompatTextView tvSelectCurr = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCurr == null) {
        break missingId;
      }

      id = R.id.tv_sort_brokers;
      AppCompatTextView tvSortBrokers = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBrokers == null) {
        break missingId;
      }

      // Casting requires the layout's top element to be a ConstraintLayout.
      return new HomeActivityLiveSpreadBinding((ConstraintLayout) rootView, clAction,
          clSortBrokers, contentHorScroll, contentVerScroll, ivScreen, ivSortBrokers, leftScroll,
          llTopScroll, rvContent, rvLeftHeader, rvTopHeader, toolbar, topScroll, tvSelectBrokers,
          tvSelectCurr, tvSortBrokers);
    }
    // Turns the numeric id left by the break into its resource name for the message, so the
    // exception shows a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
