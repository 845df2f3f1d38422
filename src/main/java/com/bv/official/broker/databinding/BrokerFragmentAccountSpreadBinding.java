/*
 * Binds the broker_fragment_account_spread layout, a ConstraintLayout holding header and content
 * RecyclerViews inside custom horizontal and vertical scroll views, to a holder with one final
 * public field per view. inflate builds the view tree and hands it to bind. bind takes clRoot
 * straight from the root and looks up the other twelve views in a fixed order. A missing view
 * stops bind with a NullPointerException that names its ID.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.ui.scrollview.UiHorizontalScrollView;
import com.bv.official.ui.scrollview.UiVerticalScrollView;

public final class BrokerFragmentAccountSpreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSortBrokers;

  @NonNull
  public final UiHorizontalScrollView contentHorScroll;

  @NonNull
  public final UiVerticalScrollView contentVerScroll;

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
  public final UiHorizontalScrollView topScroll;

  @NonNull
  public final AppCompatTextView tvPairs;

  @NonNull
  public final AppCompatTextView tvSpreadTitle;

  /**
   * Typed only as View, so just the base View API is available on it without a cast.
   */
  @NonNull
  public final View vBlock;

  /**
   * Private; bind is its only caller and supplies only non-null references.
   */
  private BrokerFragmentAccountSpreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSortBrokers,
      @NonNull UiHorizontalScrollView contentHorScroll,
      @NonNull UiVerticalScrollView contentVerScroll, @NonNull UiVerticalScrollView leftScroll,
      @NonNull LinearLayoutCompat llTopScroll, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvLeftHeader, @NonNull RecyclerView rvTopHeader,
      @NonNull UiHorizontalScrollView topScroll, @NonNull AppCompatTextView tvPairs,
      @NonNull AppCompatTextView tvSpreadTitle, @NonNull View vBlock) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clSortBrokers = clSortBrokers;
    this.contentHorScroll = contentHorScroll;
    this.contentVerScroll = contentVerScroll;
    this.leftScroll = leftScroll;
    this.llTopScroll = llTopScroll;
    this.rvContent = rvContent;
    this.rvLeftHeader = rvLeftHeader;
    this.rvTopHeader = rvTopHeader;
    this.topScroll = topScroll;
    this.tvPairs = tvPairs;
    this.tvSpreadTitle = tvSpreadTitle;
    this.vBlock = vBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentAccountSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentAccountSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment is done separately below so that bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.broker_fragment_account_spread, parent, false);
    // Passing true requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentAccountSpreadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clRoot is the root itself, so it is taken by cast rather than looked up; this cast runs
      // before any lookup, so a root that is not a ConstraintLayout fails with ClassCastException
      // before any missing-view check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each lookup first stores its ID in id, so a failed break leaves the exception naming the
      // view that was sought; e.g. a missing rv_content leaves id at R.id.rv_content.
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

      id = R.id.top_scroll;
      UiHorizontalScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.tv_pairs;
      AppCompatTextView tvPairs = ViewBindings.findChildViewById(rootView, id);
      if (tvPairs == null) {
        break missingId;
      }

      id = R.id.tv_spread_title;
      AppCompatTextView tvSpreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadTitle == null) {
        break missingId;
      }

      id = R.id.v_block;
      View vBlock = ViewBindings.findChildViewById(rootView, id);
      if (vBlock == null) {
        break missingId;
      }

      // Runs only when none of the twelve lookups broke out of the block; the constructor receives
      // the root twice, as rootView and as clRoot.
      return new BrokerFragmentAccountSpreadBinding((ConstraintLayout) rootView, clRoot,
          clSortBrokers, contentHorScroll, contentVerScroll, leftScroll, llTopScroll, rvContent,
          rvLeftHeader, rvTopHeader, topScroll, tvPairs, tvSpreadTitle, vBlock);
    }
    // Reachable only through a break, so id always holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
