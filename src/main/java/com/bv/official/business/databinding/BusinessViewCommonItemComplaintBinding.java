/*
 * Gives typed access to the views of a complaint list item laid out in a ConstraintLayout: avatar,
 * picture, answer text, amount, name, state time, status, title and a divider. Both inflate
 * overloads end in bind on the inflated root. bind finds each view by id in a fixed order and
 * either returns the holder or throws, naming the first id that is missing. The one-argument
 * overload inflates with no parent and leaves the view detached, so the caller must add it to a
 * container.
 */
package com.bv.official.business.databinding;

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

import com.bv.official.business.R;
import com.bv.official.ui.textview.UiRightTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BusinessViewCommonItemComplaintBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final UiRightTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStateTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  private BusinessViewCommonItemComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivPicture,
      @NonNull UiRightTextView tvAnswer, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvStateTime,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPicture = ivPicture;
    this.tvAnswer = tvAnswer;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvStateTime = tvStateTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewCommonItemComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // keeps none from the layout file and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewCommonItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while leaving the adding to the step below.
    View root = inflater.inflate(R.layout.business_view_common_item_complaint, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned holder refers to the same root that now sits
    // in parent.
    return bind(root);
  }

  @NonNull
  public static BusinessViewCommonItemComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups sets id first, so a break leaves id naming the first absent view;
    // for example, a layout without tv_money stops at the fourth lookup and reports tv_money.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      UiRightTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state_time;
      AppCompatTextView tvStateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // The cast requires the root to be a ConstraintLayout; a different root type holding all
      // nine ids would fail here with a ClassCastException instead of the missing-id message.
      return new BusinessViewCommonItemComplaintBinding((ConstraintLayout) rootView, ivAvatar,
          ivPicture, tvAnswer, tvMoney, tvName, tvStateTime, tvStatus, tvTitle, vDivider);
    }
    // getResourceName turns the numeric id kept from the failed lookup into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
