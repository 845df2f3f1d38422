/*
 * Inflates or wraps the ui_view_evaluation_quota_chart_marker layout and holds typed references to
 * its title, description, two legend views and two pairs of legend text views. Both inflate
 * overloads end in bind, which resolves every child by id before the private constructor runs, so
 * a returned instance never holds a null view. A missing child aborts with a NullPointerException
 * naming its id, and the root must be a ConstraintLayout.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;

public final class UiViewEvaluationQuotaChartMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLegendTitle1;

  @NonNull
  public final TextView tvLegendTitle2;

  @NonNull
  public final TextView tvLegendTitleValue1;

  @NonNull
  public final TextView tvLegendTitleValue2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLegend1;

  @NonNull
  public final View vLegend2;

  private UiViewEvaluationQuotaChartMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvLegendTitle1, @NonNull TextView tvLegendTitle2,
      @NonNull TextView tvLegendTitleValue1, @NonNull TextView tvLegendTitleValue2,
      @NonNull TextView tvTitle, @NonNull View vLegend1, @NonNull View vLegend2) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvLegendTitle1 = tvLegendTitle1;
    this.tvLegendTitle2 = tvLegendTitle2;
    this.tvLegendTitleValue1 = tvLegendTitleValue1;
    this.tvLegendTitleValue2 = tvLegendTitleValue2;
    this.tvTitle = tvTitle;
    this.vLegend1 = vLegend1;
    this.vLegend2 = vLegend2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewEvaluationQuotaChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewEvaluationQuotaChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by the next step, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.ui_view_evaluation_quota_chart_marker, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewEvaluationQuotaChartMarkerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the first view
    // that was not found. For example, if tv_desc resolves but tv_legend_title_1 does not, the
    // error names tv_legend_title_1 and the later ids are never searched.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_legend_title_1;
      TextView tvLegendTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_legend_title_2;
      TextView tvLegendTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_legend_title_value_1;
      TextView tvLegendTitleValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTitleValue1 == null) {
        break missingId;
      }

      id = R.id.tv_legend_title_value_2;
      TextView tvLegendTitleValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTitleValue2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_legend_1;
      View vLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (vLegend1 == null) {
        break missingId;
      }

      id = R.id.v_legend_2;
      View vLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (vLegend2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new UiViewEvaluationQuotaChartMarkerBinding((ConstraintLayout) rootView, tvDesc,
          tvLegendTitle1, tvLegendTitle2, tvLegendTitleValue1, tvLegendTitleValue2, tvTitle,
          vLegend1, vLegend2);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
