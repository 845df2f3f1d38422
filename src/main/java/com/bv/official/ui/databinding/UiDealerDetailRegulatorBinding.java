/*
 * Holds typed references to the root ConstraintLayout and six child views of the
 * ui_dealer_detail_regulator layout. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each child by id and either builds the binding or throws. The binding
 * adds no behaviour of its own; callers read its public fields.
 */
package com.bv.official.ui.databinding;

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

import com.bv.official.ui.R;

/**
 * Binding for ui_dealer_detail_regulator; every listed view must exist or bind throws.
 */
public final class UiDealerDetailRegulatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSupervision;

  @NonNull
  public final View vDivider;

  private UiDealerDetailRegulatorBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatImageView ivLogo, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView
      tvLevel, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSupervision,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSupervision = tvSupervision;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDealerDetailRegulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDealerDetailRegulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout parameters. Attaching is done
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_dealer_detail_regulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDealerDetailRegulatorBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in declaration order. The first missing one breaks out of this block
    // with id still holding its resource id.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_supervision;
      AppCompatTextView tvSupervision = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervision == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new UiDealerDetailRegulatorBinding((ConstraintLayout) rootView, ivLogo, tvDesc,
          tvLevel, tvName, tvSupervision, vDivider);
    }
    // The exception message carries the full resource name of the first missing view, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
