/*
 * Wraps the broker_activity_details_header_score layout so callers reach each child through a
 * typed final field. Its ConstraintLayout root holds a logo image, a UiBrokerStarView and a
 * description text. Both inflate overloads lead into bind. bind resolves the three children by id
 * in the order logo, star view, description, and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.ui.star.UiBrokerStarView;

public final class BrokerActivityDetailsHeaderScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final UiBrokerStarView starView;

  @NonNull
  public final AppCompatTextView tvDesc;

  private BrokerActivityDetailsHeaderScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull UiBrokerStarView starView,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.starView = starView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false), so the root comes back detached and
   * without parent layout params.
   */
  @NonNull
  public static BrokerActivityDetailsHeaderScoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDetailsHeaderScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, so calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.broker_activity_details_header_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDetailsHeaderScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is written just before each lookup. For example, if starView is null, the block exits
    // with id still holding star_view's id for the error message.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.star_view;
      UiBrokerStarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new BrokerActivityDetailsHeaderScoreBinding((ConstraintLayout) rootView, ivLogo,
          starView, tvDesc);
    }
    // The full resource name from getResourceName is what appears in the NullPointerException
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
