/*
 * Holds typed references to the root ConstraintLayout and five child views of
 * home_rv_item_evaluation_ranking. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each child by id and then calls the private constructor. bind can also wrap a
 * tree inflated elsewhere. The fields are final, so one instance keeps the same views for its
 * whole life.
 */
package com.bv.official.home.databinding;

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

import com.bv.official.home.R;

/**
 * Binding for home_rv_item_evaluation_ranking; every listed view must exist or bind throws.
 */
public final class HomeRvItemEvaluationRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDealer;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvDealer;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private HomeRvItemEvaluationRankingBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatImageView ivDealer, @NonNull AppCompatImageView ivTag, @NonNull AppCompatTextView
      tvDealer, @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.ivDealer = ivDealer;
    this.ivTag = ivTag;
    this.tvDealer = tvDealer;
    this.tvScore = tvScore;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRvItemEvaluationRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvItemEvaluationRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked, so the returned root is
    // always the item view, not the parent. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_rv_item_evaluation_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvItemEvaluationRankingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_dealer;
      AppCompatImageView ivDealer = ViewBindings.findChildViewById(rootView, id);
      if (ivDealer == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_dealer;
      AppCompatTextView tvDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvDealer == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HomeRvItemEvaluationRankingBinding((ConstraintLayout) rootView, ivDealer,
          ivTag, tvDealer, tvScore, tvTag);
    }
    // Reached only by break. For example, if iv_tag is absent, id is still R.id.iv_tag and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
