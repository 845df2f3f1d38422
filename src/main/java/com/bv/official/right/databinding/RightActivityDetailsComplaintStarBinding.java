/*
 * Exposes three UiBrokerStarView rating views and their three AppCompatTextView labels from an
 * inflated star layout. It has the same fields and lookup order as
 * RightActivityDetailsComplaintEvaluateStarBinding but reads the
 * right_activity_details_complaint_star resource instead. Its bind is also called from
 * RightActivityDetailsComplaintProgressBinding.bind on the view included as layout_star, so that
 * view must pass the same checks. bind casts the root, resolves each child by ID and throws on the
 * first absent one; afterwards the object only holds references.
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

public final class RightActivityDetailsComplaintStarBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind stores this same object in clRoot as well.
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

  private RightActivityDetailsComplaintStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull UiBrokerStarView starEfficiency,
      @NonNull UiBrokerStarView starQuality, @NonNull UiBrokerStarView starSatisfaction,
      @NonNull AppCompatTextView tvStarEfficiency, @NonNull AppCompatTextView tvStarQuality,
      @NonNull AppCompatTextView tvStarSatisfaction) {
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
  public static RightActivityDetailsComplaintStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsComplaintStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attachment happens below so the returned root is
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.right_activity_details_complaint_star, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsComplaintStarBinding bind(@NonNull View rootView) {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, including when a caller passes an included view of another type.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      int id;
      // A failed lookup breaks out of this block and skips the constructor; id keeps the ID just
      // tried, so the error names the first missing view. Example: with both star views found but
      // star_satisfaction absent, the message ends in the package:id/star_satisfaction form.
      missingId: {
          id = R.id.star_efficiency;
          // findChildViewById searches rootView's descendants and returns null when the ID is
          // absent; a view of another class throws ClassCastException on assignment.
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

          return new RightActivityDetailsComplaintStarBinding((ConstraintLayout) rootView, clRoot,
                  starEfficiency, starQuality, starSatisfaction, tvStarEfficiency, tvStarQuality,
                  tvStarSatisfaction);
      }
      // Reached only through a break; getResourceName turns the numeric ID into a readable name
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
