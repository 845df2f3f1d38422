/*
 * Wraps one inflated answer-item layout with a ConstraintLayout root and exposes its child views
 * as typed, final fields. Callers get an instance either from inflate, which builds the layout
 * from its resource and then delegates to bind, or by handing an already-inflated root straight to
 * bind. bind looks up every required child by id in a fixed order and builds the binding only when
 * all of them are found. If any id is missing it throws with that view's resource name, so a
 * broken layout fails when it is bound rather than later when a field is used.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.common.CommonAnswerGridView;
import com.bv.official.business.widget.image.PlatformImageView;
import com.bv.official.right.R;

public final class RightActivityDetailsQuestionAnswerBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is typed as ConstraintLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor from a lookup that bind
   * has already checked, so none is null on a constructed binding.
   */
  @NonNull
  public final CommonAnswerGridView flImage;

  @NonNull
  public final PlatformImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llOfficial;

  @NonNull
  public final AppCompatTextView tvBroker;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvOfficial;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vClick;

  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private RightActivityDetailsQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAnswerGridView flImage, @NonNull PlatformImageView ivLogo,
      @NonNull LinearLayoutCompat llOfficial, @NonNull AppCompatTextView tvBroker,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvOfficial,
      @NonNull AppCompatTextView tvTime, @NonNull View vClick, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivLogo = ivLogo;
    this.llOfficial = llOfficial;
    this.tvBroker = tvBroker;
    this.tvContent = tvContent;
    this.tvOfficial = tvOfficial;
    this.tvTime = tvTime;
    this.vClick = vClick;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsQuestionAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root gets no layout params generated from a parent and
    // the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself; with true it would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.right_activity_details_question_answer, parent, false);
    // When attachToParent is true, parent must be non-null or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsQuestionAnswerBinding bind(@NonNull View rootView) {
    // Holds the id being checked at each step, so that after a break the error path can name
    // exactly the view that was missing.
    int id;
    // Any break jumps past the return at the end of this block, so the constructor runs only when
    // all lookups have succeeded.
    missingId: {
      id = R.id.fl_image;
      CommonAnswerGridView flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      PlatformImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_official;
      LinearLayoutCompat llOfficial = ViewBindings.findChildViewById(rootView, id);
      if (llOfficial == null) {
        break missingId;
      }

      id = R.id.tv_broker;
      AppCompatTextView tvBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvBroker == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_official;
      AppCompatTextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new RightActivityDetailsQuestionAnswerBinding((ConstraintLayout) rootView, flImage,
          ivLogo, llOfficial, tvBroker, tvContent, tvOfficial, tvTime, vClick, vDivider);
    }
    // Example: if iv_logo is absent, the fl_image check passes, id becomes R.id.iv_logo, the null
    // result breaks out, and the message ends with a resource name of the form package:id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
