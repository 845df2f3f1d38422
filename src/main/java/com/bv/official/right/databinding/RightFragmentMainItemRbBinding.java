/*
 * Binds the right_fragment_main_item_rb layout and gives callers typed references to its eight
 * child views. These include a LinearLayoutCompat, a constraint Group and four AppCompatTextView
 * fields. inflate builds the tree from the layout and delegates to bind. bind looks up the
 * children in the order iv_board, iv_empty, iv_logo, ll_info, rank_group, tv_rank,
 * tv_rank_item_name, tv_value, and builds the binding only if all eight are found. The first
 * absent ID ends binding with a NullPointerException carrying its resource name.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;

public final class RightFragmentMainItemRbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View ivBoard;

  /**
   * Declared as AppCompatTextView, so the view with ID iv_empty must be a text view or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivEmpty;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llInfo;

  /**
   * Group is a ConstraintLayout class, so rank_group is looked up like any other child and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Group rankGroup;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvRankItemName;

  @NonNull
  public final AppCompatTextView tvValue;

  private RightFragmentMainItemRbBinding(@NonNull ConstraintLayout rootView, @NonNull View ivBoard,
      @NonNull AppCompatTextView ivEmpty, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayoutCompat llInfo, @NonNull Group rankGroup,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvRankItemName,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivBoard = ivBoard;
    this.ivEmpty = ivEmpty;
    this.ivLogo = ivLogo;
    this.llInfo = llInfo;
    this.rankGroup = rankGroup;
    this.tvRank = tvRank;
    this.tvRankItemName = tvRankItemName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentMainItemRbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentMainItemRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. The root is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.right_fragment_main_item_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentMainItemRbBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. A null result breaks out of this label and leaves id set
    // to the failing view, for example R.id.rank_group when the first four lookups succeeded.
    missingId: {
      id = R.id.iv_board;
      View ivBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBoard == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatTextView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rank_group;
      Group rankGroup = ViewBindings.findChildViewById(rootView, id);
      if (rankGroup == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_item_name;
      AppCompatTextView tvRankItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankItemName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new RightFragmentMainItemRbBinding((ConstraintLayout) rootView, ivBoard, ivEmpty,
          ivLogo, llInfo, rankGroup, tvRank, tvRankItemName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
