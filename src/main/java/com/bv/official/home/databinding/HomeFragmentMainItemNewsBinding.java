/*
 * Gives typed access to the views of the home_fragment_main_item_news layout: one image and six
 * text views inside a ConstraintLayout root. inflate builds the tree, optionally adds it to a
 * parent, then calls bind. bind looks up the seven views in field order and builds the holder only
 * when each one is present. The first missing id ends the lookups and is reported by name in a
 * NullPointerException, and the ids after it are not checked.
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

public final class HomeFragmentMainItemNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvSourceTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private HomeFragmentMainItemNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvSourceTime,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.tvSourceTime = tvSourceTime;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMainItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMainItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; attaching is a separate
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_main_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMainItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; e.g. if both tv_money and tv_tag were missing, id would still
    // be R.id.tv_money when the break fires, so only that one is named.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked; another root type throws ClassCastException here,
      // after all seven lookups have passed.
      return new HomeFragmentMainItemNewsBinding((ConstraintLayout) rootView, ivImage, tvLabel,
          tvMoney, tvSourceTime, tvStatus, tvTag, tvTitle);
    }
    // Converts the stored id into its resource name, so the message names the view in text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
