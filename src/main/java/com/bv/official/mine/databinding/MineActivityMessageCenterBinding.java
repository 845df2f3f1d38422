/*
 * Binds R.layout.mine_activity_message_center, exposing eleven views beneath a ConstraintLayout
 * root: a nested ConstraintLayout, a UiCommonIndicator, three AppCompatImageViews, four
 * AppCompatTextViews, a plain View and a ViewPager2. Every inflate path runs into bind, and bind
 * resolves the eleven IDs in sequence, giving up at the first one that is missing. The constructor
 * is private, so any instance holds all eleven fields set to views found under its root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.mine.R;
import com.bv.official.ui.indicator.UiCommonIndicator;

public final class MineActivityMessageCenterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; unlike the children it is not looked up, since
   * bind receives it directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by ID under the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final UiCommonIndicator indTabTop;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAllRead;

  @NonNull
  public final AppCompatTextView tvSetNow;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Bound as a plain View, so callers get only the base View API for it.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 vpQa;

  private MineActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull UiCommonIndicator indTabTop,
      @NonNull AppCompatImageView ivAlert, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvAllRead,
      @NonNull AppCompatTextView tvSetNow, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDivider, @NonNull ViewPager2 vpQa) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.indTabTop = indTabTop;
    this.ivAlert = ivAlert;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvAllRead = tvAllRead;
    this.tvSetNow = tvSetNow;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vpQa = vpQa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching forced off so the returned view is this layout's root, which bind
    // then casts to ConstraintLayout; the optional addView attaches it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow, each setting id first; a null result breaks out of the block with id
    // still holding that ID, so only the earliest missing view in this order is reported.
    missingId: {
      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.ind_tab_top;
      UiCommonIndicator indTabTop = ViewBindings.findChildViewById(rootView, id);
      if (indTabTop == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_all_read;
      AppCompatTextView tvAllRead = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRead == null) {
        break missingId;
      }

      id = R.id.tv_set_now;
      AppCompatTextView tvSetNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNow == null) {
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

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vp_qa;
      ViewPager2 vpQa = ViewBindings.findChildViewById(rootView, id);
      if (vpQa == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast requires the passed root to
      // be a ConstraintLayout.
      return new MineActivityMessageCenterBinding((ConstraintLayout) rootView, clTip, indTabTop,
          ivAlert, ivBack, ivClose, tvAllRead, tvSetNow, tvTip, tvTitle, vDivider, vpQa);
    }
    // Example: if v_divider were absent from the layout, the nine lookups before it succeed, the
    // break leaves id at R.id.v_divider, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
