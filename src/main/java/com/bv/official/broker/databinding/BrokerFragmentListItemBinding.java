/*
 * Binds the broker_fragment_list_item layout, a ConstraintLayout row with a logo, a star view, a
 * sort-type view, four text views and a Barrier, to a holder with a final public field for each.
 * inflate builds the view tree and passes it to bind. bind looks the children up in a fixed order,
 * takes clItem from the root itself, and passes everything to the private constructor. A missing
 * child makes bind throw a NullPointerException that names its ID.
 */
package com.bv.official.broker.databinding;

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

import com.bv.official.broker.R;
import com.bv.official.business.widget.broker.BrokerSortTypeView;
import com.bv.official.business.widget.image.PlatformImageView;
import com.bv.official.ui.star.UiBrokerStarView;

public final class BrokerFragmentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions other views and draws nothing
   * itself; it is still a required view, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final UiBrokerStarView bvStar;

  /**
   * Same object as rootView, since bind takes it from the root rather than from a child lookup.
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

  private BrokerFragmentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull UiBrokerStarView bvStar, @NonNull ConstraintLayout clItem,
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
  public static BrokerFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment is handled separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.broker_fragment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Cast between lookups: a missing barrier or bv_star fails with NullPointerException first,
      // while a root of the wrong class fails here with ClassCastException before iv_logo is
      // sought.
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

      // tv_fake is a required view like the others; bind fails if the layout has no view with that
      // ID.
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

      // Reached only when all seven child lookups succeed; the root object is passed twice, as
      // rootView and as clItem.
      return new BrokerFragmentListItemBinding((ConstraintLayout) rootView, barrier, bvStar,
          clItem, ivLogo, stSortType, tvDesc, tvFake, tvRank, tvTitle);
    }
    // id holds the last ID assigned before the break; e.g. if tv_rank is missing, the message
    // names tv_rank even when tv_title is missing too, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
