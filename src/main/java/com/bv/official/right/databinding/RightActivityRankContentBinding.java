/*
 * Binds a small layout with a ConstraintLayout root to a like-or-trample view and a list view.
 * inflate builds it from its resource and calls bind, which requires both children and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;
import com.bv.official.ui.like.LikeOrTrampleView;
import com.bv.official.ui.listview.BinderDataListView;

public final class RightActivityRankContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LikeOrTrampleView flvLike;

  @NonNull
  public final BinderDataListView rvContent;

  /**
   * Private; bind creates the instance only after both lookups succeed.
   */
  private RightActivityRankContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeOrTrampleView flvLike, @NonNull BinderDataListView rvContent) {
    this.rootView = rootView;
    this.flvLike = flvLike;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityRankContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityRankContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's own top view; attaching, when requested,
    // is done below with parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.right_activity_rank_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityRankContentBinding bind(@NonNull View rootView) {
    // Keeps the id being checked, so that the throw after the block names the missing view.
    int id;
    missingId: {
      // Checked first, so if both views are missing only flv_like is reported.
      id = R.id.flv_like;
      LikeOrTrampleView flvLike = ViewBindings.findChildViewById(rootView, id);
      if (flvLike == null) {
        break missingId;
      }

      id = R.id.rv_content;
      BinderDataListView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new RightActivityRankContentBinding((ConstraintLayout) rootView, flvLike, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
