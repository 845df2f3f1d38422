/*
 * Wraps an inflated star-rating layout and exposes its three UiBrokerStarView widgets and three
 * AppCompatTextView labels as typed final fields, so callers never repeat view lookups. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * resolves each required child by ID, stops at the first absent one and reports it by resource
 * name. Once constructed, the object only holds references and never queries the tree again.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;
import com.bv.official.ui.star.UiBrokerStarView;

public final class RightActivityDetailsComplaintEvaluateStarBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind stores this same object in clRoot too, so both refer
   * to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final UiBrokerStarView starEfficiency;

  @NonNull
  public final UiBrokerStarView starQuality;

  @NonNull
  public final UiBrokerStarView starSatisfaction;

  @NonNull
  public final AppCompatTextView tvStarEfficiency;

  @NonNull
  public final AppCompatTextView tvStarQuality;

  @NonNull
  public final AppCompatTextView tvStarSatisfaction;

  private RightActivityDetailsComplaintEvaluateStarBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull UiBrokerStarView starEfficiency, @NonNull UiBrokerStarView starQuality,
      @NonNull UiBrokerStarView starSatisfaction, @NonNull AppCompatTextView tvStarEfficiency,
      @NonNull AppCompatTextView tvStarQuality, @NonNull AppCompatTextView tvStarSatisfaction) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.starEfficiency = starEfficiency;
    this.starQuality = starQuality;
    this.starSatisfaction = starSatisfaction;
    this.tvStarEfficiency = tvStarEfficiency;
    this.tvStarQuality = tvStarQuality;
    this.tvStarSatisfaction = tvStarSatisfaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsComplaintEvaluateStarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params derived from a container
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsComplaintEvaluateStarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachment is
    // done by hand below so the returned root stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.right_activity_details_complaint_evaluate_star, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsComplaintEvaluateStarBinding bind(@NonNull View rootView) {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      int id;
      // A failed lookup breaks out of this block and skips the constructor; id still holds the ID
      // just tried, so the error names the first missing view in lookup order. Example: with
      // star_efficiency present and star_quality absent, id ends as R.id.star_quality and the
      // message ends in the package:id/star_quality form.
      missingId: {
          id = R.id.star_efficiency;
          // findChildViewById searches rootView's descendants and returns null when no view has
          // the ID; a view of the wrong class fails the assignment with ClassCastException
          // instead.
          UiBrokerStarView starEfficiency = ViewBindings.findChildViewById(rootView, id);
          if (starEfficiency == null) {
              break missingId;
          }

          id = R.id.star_quality;
          UiBrokerStarView starQuality = ViewBindings.findChildViewById(rootView, id);
          if (starQuality == null) {
              break missingId;
          }

          id = R.id.star_satisfaction;
          UiBrokerStarView starSatisfaction = ViewBindings.findChildViewById(rootView, id);
          if (starSatisfaction == null) {
              break missingId;
          }

          id = R.id.tv_star_efficiency;
          AppCompatTextView tvStarEfficiency = ViewBindings.findChildViewById(rootView, id);
          if (tvStarEfficiency == null) {
              break missingId;
          }

          id = R.id.tv_star_quality;
          AppCompatTextView tvStarQuality = ViewBindings.findChildViewById(rootView, id);
          if (tvStarQuality == null) {
              break missingId;
          }

          id = R.id.tv_star_satisfaction;
          AppCompatTextView tvStarSatisfaction = ViewBindings.findChildViewById(rootView, id);
          if (tvStarSatisfaction == null) {
              break missingId;
          }

          return new RightActivityDetailsComplaintEvaluateStarBinding((ConstraintLayout) rootView,
                  clRoot, starEfficiency, starQuality, starSatisfaction, tvStarEfficiency,
                  tvStarQuality, tvStarSatisfaction);
      }
      // Reached only through a break; getResourceName turns the numeric ID into a readable name
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
