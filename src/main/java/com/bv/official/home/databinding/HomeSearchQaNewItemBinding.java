/*
 * Keeps direct references to the seven child views of the home_search_qa_new_item layout inside a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind, which
 * resolves each child by id in a fixed order. bind either returns a holder whose fields are all
 * non-null or throws, naming the first id it could not find. The instance holds no other state;
 * its fields are final and set once by the private constructor.
 */
package com.bv.official.home.databinding;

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

import com.bv.official.home.R;
import com.bv.official.ui.textview.UiRightTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class HomeSearchQaNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final UiRightTextView tvContent;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvSourceTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeSearchQaNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull AppCompatImageView ivImage,
      @NonNull UiRightTextView tvContent, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvSourceTime, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle) {
    // The constructor is private, so bind is the only path that creates an instance, and every
    // field is non-null once it returns.
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvSourceTime = tvSourceTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchQaNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's XML layout_* attributes are ignored and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchQaNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added explicitly, so the returned root is the
    // inflated view itself. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_search_qa_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchQaNewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run from iv_avatar to tv_title. If both iv_image and tv_title are missing, only
    // iv_image is reported, because the block exits at the first null.
    missingId: {
      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      UiRightTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_source_time;
      AppCompatTextView tvSourceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTime == null) {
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

      // The root is cast only here, after all lookups succeed. A root of another type therefore
      // throws ClassCastException rather than a missing-view error.
      return new HomeSearchQaNewItemBinding((ConstraintLayout) rootView, ivAvatar, ivImage,
          tvContent, tvMoney, tvSourceTime, tvStatus, tvTitle);
    }
    // getResourceName turns the numeric id that was last assigned into its readable
    // package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
