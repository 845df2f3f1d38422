/*
 * Binds the views of broker_view_scam_item, a ConstraintLayout root with a PlatformImageView and
 * three text views. inflate creates the layout detached, optionally adds it to parent, and hands
 * the root to bind. bind looks up iv_logo, tv_desc, tv_fake and tv_title in that order, stops at
 * the first one missing and throws a NullPointerException named after it.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.business.widget.image.PlatformImageView;

public final class BrokerViewScamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final PlatformImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvFake;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BrokerViewScamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull PlatformImageView ivLogo,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvFake,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvFake = tvFake;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerViewScamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerViewScamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, not parent, which bind needs
    // because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.broker_view_scam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerViewScamItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here, so this cast cannot break out of the block; a root of any other
      // type fails with ClassCastException instead of the missing-view message.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      PlatformImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fake;
      AppCompatTextView tvFake = ViewBindings.findChildViewById(rootView, id);
      if (tvFake == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BrokerViewScamItemBinding((ConstraintLayout) rootView, clItem, ivLogo, tvDesc,
          tvFake, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry form, so the message ends
    // in id/tv_fake when tv_fake is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
