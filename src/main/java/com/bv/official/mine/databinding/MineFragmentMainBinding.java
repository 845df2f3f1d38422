/*
 * Binds the mine_fragment_main layout to typed fields for twelve child views, among them a nested
 * ConstraintLayout, three MineOverviewView panels and a RecyclerView. inflate builds the tree and
 * always ends in bind. bind finds each child by id in a fixed order and passes them to the private
 * constructor, or throws at the first missing one. The fields are final and non-null, so the views
 * stay the same for the life of the binding; a fragment would typically inflate it with its
 * container and show getRoot().
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.mine.MineOverviewView;
import com.bv.official.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineFragmentMainBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot(); it is a different view from clUserInfo, which is found
   * inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout found by id. The lookups search the whole subtree below the root, so
   * views nested inside it are found as well.
   */
  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivVipTag;

  @NonNull
  public final MineOverviewView overviewFavorites;

  @NonNull
  public final MineOverviewView overviewReviews;

  @NonNull
  public final MineOverviewView overviewRights;

  /**
   * Only located here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Private; instances come only from bind once all twelve lookups have returned non-null views.
   */
  private MineFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivMsg, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatImageView ivVipTag, @NonNull MineOverviewView overviewFavorites,
      @NonNull MineOverviewView overviewReviews, @NonNull MineOverviewView overviewRights,
      @NonNull RecyclerView rvItem, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.ivAvatar = ivAvatar;
    this.ivMsg = ivMsg;
    this.ivSetting = ivSetting;
    this.ivVipTag = ivVipTag;
    this.overviewFavorites = overviewFavorites;
    this.overviewReviews = overviewReviews;
    this.overviewRights = overviewRights;
    this.rvItem = rvItem;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its container's layout params without adding it
    // yet; a fragment usually passes its container here.
    View root = inflater.inflate(R.layout.mine_fragment_main, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Twelve lookups in declaration order. Example: if cl_user_info through overview_rights are
    // found but rv_item is not, id holds R.id.rv_item and the exception names it. Only the first
    // missing view is reported, even when several are absent.
    missingId: {
      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      AppCompatImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.overview_favorites;
      MineOverviewView overviewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (overviewFavorites == null) {
        break missingId;
      }

      id = R.id.overview_reviews;
      MineOverviewView overviewReviews = ViewBindings.findChildViewById(rootView, id);
      if (overviewReviews == null) {
        break missingId;
      }

      id = R.id.overview_rights;
      MineOverviewView overviewRights = ViewBindings.findChildViewById(rootView, id);
      if (overviewRights == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast after every child is found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new MineFragmentMainBinding((ConstraintLayout) rootView, clUserInfo, ivAvatar, ivMsg,
          ivSetting, ivVipTag, overviewFavorites, overviewReviews, overviewRights, rvItem, tvEmail,
          tvName, tvNum);
    }
    // getResourceName gives the id's package:type/name form, so the message identifies the view in
    // the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
