/*
 * Gives typed access to the dealer card under a ConstraintLayout root: icon, a message-link
 * container, a FlexboxLayout of tags, an EllipsisTextView2 message, a title and two dividers.
 * Either inflate overload produces the root and hands it to bind. bind looks the seven children up
 * by id in a fixed order and only builds the holder when all are present; otherwise it throws
 * naming the first gap.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.business.widget.broker.EllipsisTextView2;
import com.google.android.flexbox.FlexboxLayout;

public final class BusinessViewDealerBinding implements ViewBinding {
  /**
   * Root of the card, returned by getRoot; bind gets it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llMsgLink;

  @NonNull
  public final FlexboxLayout stvTag;

  @NonNull
  public final EllipsisTextView2 tvMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDividerHor;

  @NonNull
  public final View vDividerVer;

  private BusinessViewDealerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayoutCompat llMsgLink,
      @NonNull FlexboxLayout stvTag, @NonNull EllipsisTextView2 tvMsg,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDividerHor, @NonNull View vDividerVer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llMsgLink = llMsgLink;
    this.stvTag = stvTag;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.vDividerHor = vDividerHor;
    this.vDividerVer = vDividerVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding is done in the next step and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.business_view_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after any attach, so the holder and parent share the same view.
    return bind(root);
  }

  @NonNull
  public static BusinessViewDealerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, message link, tag flexbox, message, title, horizontal divider, vertical
    // divider; id is set before each so a break leaves it on the absent view, for example
    // v_divider_ver when only that divider is missing.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_msg_link;
      LinearLayoutCompat llMsgLink = ViewBindings.findChildViewById(rootView, id);
      if (llMsgLink == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      FlexboxLayout stvTag = ViewBindings.findChildViewById(rootView, id);
      if (stvTag == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      EllipsisTextView2 tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_hor;
      View vDividerHor = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHor == null) {
        break missingId;
      }

      id = R.id.v_divider_ver;
      View vDividerVer = ViewBindings.findChildViewById(rootView, id);
      if (vDividerVer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even if every child was found.
      return new BusinessViewDealerBinding((ConstraintLayout) rootView, ivIcon, llMsgLink, stvTag,
          tvMsg, tvTitle, vDividerHor, vDividerVer);
    }
    // The id kept from the failed lookup becomes a resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
