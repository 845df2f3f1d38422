/*
 * Binds the ui_layout_slide_tips layout, whose ConstraintLayout root holds a RecyclerView, a
 * SlideTipsBar and a tip text view. A caller inflates through either inflate method, or passes an
 * existing tree to bind, and then reads the public fields. Nothing is cached between calls, so
 * each inflate or bind call returns a new binding object.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;
import com.bv.official.ui.slideview.SlideTipsBar;

public final class UiLayoutSlideTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * A custom view class from this module's slideview package; the view at stb_bar must be that
   * type or a subclass, since the lookup result is assigned to it.
   */
  @NonNull
  public final SlideTipsBar stbBar;

  @NonNull
  public final AppCompatTextView tvTip;

  private UiLayoutSlideTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvContent,
      @NonNull SlideTipsBar stbBar, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvContent = rvContent;
    this.stbBar = stbBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutSlideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutSlideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the attach decision below is made in one place;
    // attachToParent true with a null parent throws when addView runs.
    View root = inflater.inflate(R.layout.ui_layout_slide_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutSlideTipsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // clRoot is the root itself, so it needs no lookup; only the three children below are
      // searched for.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.stb_bar;
      SlideTipsBar stbBar = ViewBindings.findChildViewById(rootView, id);
      if (stbBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new UiLayoutSlideTipsBinding((ConstraintLayout) rootView, clRoot, rvContent, stbBar,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
