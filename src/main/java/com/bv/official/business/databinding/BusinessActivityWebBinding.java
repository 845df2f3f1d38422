/*
 * Gives a web screen typed access to its layout: two frame containers, a toolbar and a progress
 * bar. inflate builds the tree from the web layout and hands the root to bind. bind finds the four
 * children in order and either returns an instance holding them or throws an exception naming the
 * first id that was absent.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.ui.toolbar.UiToolbar;
import com.bv.official.ui.webview.BvWebProgressBar;

public final class BusinessActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final FrameLayout flWebVideo;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final BvWebProgressBar webProgress;

  private BusinessActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWeb, @NonNull FrameLayout flWebVideo, @NonNull UiToolbar toolbar,
      @NonNull BvWebProgressBar webProgress) {
    this.rootView = rootView;
    this.flWeb = flWeb;
    this.flWebVideo = flWebVideo;
    this.toolbar = toolbar;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent. An actual attach needs attachToParent set to true and a non-null parent.
    View root = inflater.inflate(R.layout.business_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_web;
      // The lookup's result is cast to FrameLayout on assignment, so a view with this id but of
      // another type throws ClassCastException rather than taking the missing-view path.
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.fl_web_video;
      FrameLayout flWebVideo = ViewBindings.findChildViewById(rootView, id);
      if (flWebVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_progress;
      BvWebProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      return new BusinessActivityWebBinding((ConstraintLayout) rootView, flWeb, flWebVideo, toolbar,
          webProgress);
    }
    // Reached only by a break, so id names the lookup that failed. For example, it holds
    // R.id.toolbar when both frames were found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
