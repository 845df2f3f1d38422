/*
 * Wraps the R.layout.mine_activity_feedback layout, exposing its LinearLayoutCompat root, a
 * UiToolbar and five MineItemView children as final fields. Callers get an instance from either
 * inflate overload or from bind on an already inflated view; both paths run through bind, which
 * resolves all six IDs in a fixed order and constructs the binding only when none is missing.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.mine.MineItemView;
import com.bv.official.mine.R;
import com.bv.official.ui.toolbar.UiToolbar;

public final class MineActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final MineItemView tvAd;

  @NonNull
  public final MineItemView tvBroker;

  @NonNull
  public final MineItemView tvBug;

  @NonNull
  public final MineItemView tvGeneral;

  @NonNull
  public final MineItemView tvOther;

  /**
   * Private so that only bind creates instances, which keeps every field holding a view it
   * actually found.
   */
  private MineActivityFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull UiToolbar toolbar, @NonNull MineItemView tvAd, @NonNull MineItemView tvBroker,
      @NonNull MineItemView tvBug, @NonNull MineItemView tvGeneral, @NonNull MineItemView tvOther) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAd = tvAd;
    this.tvBroker = tvBroker;
    this.tvBug = tvBug;
    this.tvGeneral = tvGeneral;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives bind the same root whether or not it
    // is attached; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out to the throw below, skipping the constructor. The
    // order toolbar, tv_ad, tv_broker, tv_bug, tv_general, tv_other decides which ID the error
    // reports when several are missing.
    missingId: {
      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      MineItemView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_broker;
      MineItemView tvBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvBroker == null) {
        break missingId;
      }

      id = R.id.tv_bug;
      MineItemView tvBug = ViewBindings.findChildViewById(rootView, id);
      if (tvBug == null) {
        break missingId;
      }

      id = R.id.tv_general;
      MineItemView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tv_other;
      MineItemView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind expects a LinearLayoutCompat at the top of the
      // layout; any other view type throws ClassCastException here.
      return new MineActivityFeedbackBinding((LinearLayoutCompat) rootView, toolbar, tvAd, tvBroker,
          tvBug, tvGeneral, tvOther);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
