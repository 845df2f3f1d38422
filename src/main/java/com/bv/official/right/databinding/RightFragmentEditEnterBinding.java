/*
 * Holds typed references to the views of the right_fragment_edit_enter layout: four image views,
 * two text views and a mask view. Both inflate methods funnel into bind, which looks up all seven
 * ids in order and builds the instance through the private constructor. If an id cannot be found,
 * bind instead throws NullPointerException naming the first missing one.
 */
package com.bv.official.right.databinding;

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

import com.bv.official.right.R;

public final class RightFragmentEditEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivComplaint;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatTextView tvComplaint;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final View vMask;

  @NonNull
  public final AppCompatImageView vPic;

  /**
   * Private, so each field is guaranteed non-null by bind's checks before an instance exists.
   */
  private RightFragmentEditEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivComplaint,
      @NonNull AppCompatImageView ivQuestion, @NonNull AppCompatTextView tvComplaint,
      @NonNull AppCompatTextView tvQuestion, @NonNull View vMask,
      @NonNull AppCompatImageView vPic) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivComplaint = ivComplaint;
    this.ivQuestion = ivQuestion;
    this.tvComplaint = tvComplaint;
    this.tvQuestion = tvQuestion;
    this.vMask = vMask;
    this.vPic = vPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFragmentEditEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFragmentEditEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new view rather than parent. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.right_fragment_edit_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFragmentEditEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss, with id still holding that lookup's id. For example, if
    // tv_complaint is missing, the three preceding image lookups succeed, the break leaves id =
    // R.id.tv_complaint, and tv_question, v_mask and v_pic are never searched.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_complaint;
      AppCompatImageView ivComplaint = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaint == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      AppCompatTextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_pic;
      AppCompatImageView vPic = ViewBindings.findChildViewById(rootView, id);
      if (vPic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise this throws
      // ClassCastException.
      return new RightFragmentEditEnterBinding((ConstraintLayout) rootView, ivClose, ivComplaint,
          ivQuestion, tvComplaint, tvQuestion, vMask, vPic);
    }
    // The resource name has the form <package>:id/tv_complaint, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
