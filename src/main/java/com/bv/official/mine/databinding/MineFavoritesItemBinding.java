/*
 * Binds the mine_favorites_item layout to typed fields for a list item. inflate creates the tree
 * and passes its root to bind, which finds eight children by id and builds the binding. The clItem
 * field is not looked up: it is the root itself, so clItem and getRoot() always return the same
 * object. A missing child makes bind throw at the first gap, so any built binding has all nine
 * public fields non-null.
 */
package com.bv.official.mine.databinding;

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
import com.bv.official.mine.R;
import com.bv.official.ui.star.UiBrokerStarView;

public final class MineFavoritesItemBinding implements ViewBinding {
  /**
   * Root of the item; bind casts it to ConstraintLayout twice, once for clItem and once for this
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout helper whose position follows the views it references; bound only so callers
   * can reach it, and still required by bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final UiBrokerStarView bvStar;

  /**
   * Same object as rootView, taken straight from the root in bind rather than searched for by id.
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

  /**
   * Private; only bind calls it, passing the root both as rootView and as clItem.
   */
  private MineFavoritesItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull UiBrokerStarView bvStar, @NonNull ConstraintLayout clItem,
      @NonNull PlatformImageView ivLogo, @NonNull BrokerSortTypeView stSortType,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvFake,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvTitle) {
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
  public static MineFavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, which matters when the item is sized against its
    // container. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_favorites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFavoritesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Eight id lookups in order, plus the root cast for clItem. Example: if barrier, bv_star and
    // iv_logo exist but st_sort_type does not, id holds R.id.st_sort_type when the exception is
    // built.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bv_star;
      UiBrokerStarView bvStar = ViewBindings.findChildViewById(rootView, id);
      if (bvStar == null) {
        break missingId;
      }

      // No lookup and no id change here, so clItem can never cause the missing-view break. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException before the remaining
      // lookups run.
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

      // rootView and clItem are the same reference, so the two constructor arguments always point
      // at one view.
      return new MineFavoritesItemBinding((ConstraintLayout) rootView, barrier, bvStar, clItem,
          ivLogo, stSortType, tvDesc, tvFake, tvRank, tvTitle);
    }
    // Names the missing id by its resource name so the message can be matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
