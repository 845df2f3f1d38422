/*
 * Binds business_activity_select_broker, a ConstraintLayout root holding a UiButton, nested
 * ConstraintLayouts, an AppCompatEditText, image views, a RecyclerView, a SlideTipsView, a
 * UiToolbar, text views and two plain views. inflate creates the tree detached, attaches it when
 * asked and hands it to bind. bind resolves sixteen child ids one after another and builds the
 * binding only if each is found. The root itself is exposed twice: as rootView through getRoot and
 * as the public clRoot field.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.slideview.SlideTipsView;
import com.bv.official.ui.toolbar.UiToolbar;

public final class BusinessActivitySelectBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btSubmit;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * The root view itself; bind assigns it without a lookup, so it can never be the id reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final SlideTipsView sslBrokers;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvSelectTitle;

  /**
   * Typed as plain View, so any widget under v_divider is accepted; only its presence is checked.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vSearchMode;

  private BusinessActivitySelectBrokerBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btSubmit, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clSearch, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView ivAll, @NonNull AppCompatImageView ivClear,
      @NonNull RecyclerView rvSelect, @NonNull SlideTipsView sslBrokers,
      @NonNull UiToolbar toolbar, @NonNull TextView tvAll, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvSelectTitle,
      @NonNull View vDivider, @NonNull View vSearchMode) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.clAll = clAll;
    this.clBottom = clBottom;
    this.clRoot = clRoot;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivAll = ivAll;
    this.ivClear = ivClear;
    this.rvSelect = rvSelect;
    this.sslBrokers = sslBrokers;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvReset = tvReset;
    this.tvSelectTitle = tvSelectTitle;
    this.vDivider = vDivider;
    this.vSearchMode = vSearchMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivitySelectBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivitySelectBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of parent, which bind and its
    // ConstraintLayout cast both rely on.
    View root = inflater.inflate(R.layout.business_activity_select_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivitySelectBrokerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried; after a break it names the view that the message
    // reports.
    int id;
    missingId: {
      id = R.id.bt_submit;
      UiButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cl_all;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // Sits between lookups without changing id; no search is needed because the root is the view
      // wanted.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_all;
      // ivAll is a plain ImageView while ivClear is an AppCompatImageView; the found view is cast
      // to the declared type, so a different widget class in the layout throws ClassCastException
      // instead of breaking out.
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.ssl_brokers;
      SlideTipsView sslBrokers = ViewBindings.findChildViewById(rootView, id);
      if (sslBrokers == null) {
        break missingId;
      }

      // BusinessActivityRecyclerBinding looks up this same toolbar id; the search runs below this
      // root, so only the toolbar inside this layout is matched.
      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      AppCompatTextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_search_mode;
      View vSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (vSearchMode == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order because several share a type:
      // swapping clAll and clBottom, both ConstraintLayout, would still compile but bind the wrong
      // views.
      return new BusinessActivitySelectBrokerBinding((ConstraintLayout) rootView, btSubmit, clAll,
          clBottom, clRoot, clSearch, etSearch, ivAll, ivClear, rvSelect, sslBrokers, toolbar,
          tvAll, tvCancel, tvReset, tvSelectTitle, vDivider, vSearchMode);
    }
    // Only the first missing view is reported: if tv_cancel and tv_reset are both absent, id holds
    // tv_cancel when the break happens, so the message names tv_cancel alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
