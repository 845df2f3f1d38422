/*
 * Binds the broker_activity_regulatory screen: a ConstraintLayout root holding a toolbar, header
 * views, a warning bar, a sort-type view, a scroll view and an included content block. bind first
 * resolves cl_content and wraps it in BrokerActivityRegulatoryContentBinding, then resolves the
 * ten remaining direct references. The nested object is exposed as clContent rather than as a
 * plain view. inflate builds the tree and runs the same bind, so both entry points share one set
 * of checks and one error path.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.business.widget.broker.BrokerSortTypeView;
import com.bv.official.ui.toolbar.UiToolbar;

public final class BrokerActivityRegulatoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed wrapper around the included content layout; its four text views are reached through
   * clContent.dtvCountry and the like, and its root view through clContent.getRoot().
   */
  @NonNull
  public final BrokerActivityRegulatoryContentBinding clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final BrokerSortTypeView starLevel;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEntTitle;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final AppCompatTextView tvWarning;

  private BrokerActivityRegulatoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrokerActivityRegulatoryContentBinding clContent,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clWarning,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLogo,
      @NonNull BrokerSortTypeView starLevel, @NonNull NestedScrollView svContent,
      @NonNull UiToolbar toolbar, @NonNull AppCompatTextView tvEntTitle,
      @NonNull AppCompatTextView tvSort, @NonNull AppCompatTextView tvWarning) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTop = clTop;
    this.clWarning = clWarning;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.starLevel = starLevel;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvEntTitle = tvEntTitle;
    this.tvSort = tvSort;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityRegulatoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityRegulatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.broker_activity_regulatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityRegulatoryBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.cl_content;
      // cl_content is fetched as a plain View because the nested binding class, not this one,
      // decides what type that root must be.
      View clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      // The included block is bound before cl_top and the rest are checked. If the content layout
      // lacks one of its four text views, the exception comes from that nested bind and names the
      // nested id, even when later views here are also missing. Its cast also requires the
      // cl_content view to be a LinearLayoutCompat.
      BrokerActivityRegulatoryContentBinding binding_clContent = BrokerActivityRegulatoryContentBinding.bind(clContent);

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_warning;
      ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.star_level;
      // The generic lookup is assigned to a BrokerSortTypeView, so a star_level view of any other
      // class makes this assignment throw ClassCastException rather than the missing-view error.
      BrokerSortTypeView starLevel = ViewBindings.findChildViewById(rootView, id);
      if (starLevel == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ent_title;
      AppCompatTextView tvEntTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // All eleven references are non-null by this point, which matches the @NonNull fields; the
      // root cast needs a ConstraintLayout.
      return new BrokerActivityRegulatoryBinding((ConstraintLayout) rootView, binding_clContent,
          clTop, clWarning, ivClose, ivLogo, starLevel, svContent, toolbar, tvEntTitle, tvSort,
          tvWarning);
    }
    // This is reached only through a break, when id holds whichever direct lookup failed; a
    // failure inside the nested bind throws from there and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
