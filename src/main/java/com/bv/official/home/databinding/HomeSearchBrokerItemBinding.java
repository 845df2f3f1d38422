/*
 * Keeps direct references to the child views of the home_search_broker_item layout so callers can
 * use them without repeated id lookups. Both inflate overloads end in bind, and a caller that
 * already holds an inflated root can call bind directly. bind looks up each required child by id
 * in a fixed order. It builds the immutable holder only when every child is found; otherwise it
 * throws, naming the first id it could not find. The root view is also stored as clItem, so that
 * field and getRoot hand back the same object.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.broker.BrokerSortTypeView;
import com.bv.official.business.widget.image.PlatformImageView;
import com.bv.official.home.R;
import com.bv.official.ui.star.UiBrokerStarView;

public final class HomeSearchBrokerItemBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final UiBrokerStarView bvStar;

  /**
   * Not found by id: bind fills this with the root itself, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final PlatformImageView ivLogo;

  @NonNull
  public final BrokerSortTypeView stSortType;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvFake;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeSearchBrokerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull UiBrokerStarView bvStar,
      @NonNull ConstraintLayout clItem, @NonNull PlatformImageView ivLogo,
      @NonNull BrokerSortTypeView stSortType, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvFake, @NonNull AppCompatTextView tvRank,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bvStar = bvStar;
    this.clItem = clItem;
    this.ivLogo = ivLogo;
    this.stSortType = stSortType;
    this.tvDesc = tvDesc;
    this.tvFake = tvFake;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchBrokerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root element's layout_* attributes, so the
    // caller must supply layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchBrokerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. attachToRoot is false so
    // that inflate returns the layout root and not the parent. Passing attachToParent true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_search_broker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchBrokerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the root's descendants. If a view with this id exists but is of
      // another type, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bv_star;
      UiBrokerStarView bvStar = ViewBindings.findChildViewById(rootView, id);
      if (bvStar == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when later children are missing.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      PlatformImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.st_sort_type;
      BrokerSortTypeView stSortType = ViewBindings.findChildViewById(rootView, id);
      if (stSortType == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fake;
      AppCompatTextView tvFake = ViewBindings.findChildViewById(rootView, id);
      if (tvFake == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeSearchBrokerItemBinding((ConstraintLayout) rootView, barrier, bvStar, clItem,
          ivLogo, stSortType, tvDesc, tvFake, tvRank, tvTitle);
    }
    // id still holds the last id that was tried. For example, if tv_desc is absent, the block
    // breaks with id equal to R.id.tv_desc, and the message ends with that id's full
    // package:id/tv_desc name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
