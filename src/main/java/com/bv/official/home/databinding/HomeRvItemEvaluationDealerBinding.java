/*
 * Wraps the home_rv_item_evaluation_dealer layout, whose only required child is ivDealer. inflate
 * builds the layout, bind finds ivDealer below the root and passes both to the private
 * constructor, and callers then use the field and getRoot.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

/**
 * Binding for home_rv_item_evaluation_dealer; every listed view must exist or bind throws.
 */
public final class HomeRvItemEvaluationDealerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDealer;

  private HomeRvItemEvaluationDealerBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatImageView ivDealer) {
    this.rootView = rootView;
    this.ivDealer = ivDealer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRvItemEvaluationDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvItemEvaluationDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_rv_item_evaluation_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvItemEvaluationDealerBinding bind(@NonNull View rootView) {
    int id;
    // With a single view, id is set once; a failed lookup breaks out to the throw that reports it.
    missingId: {
      id = R.id.iv_dealer;
      AppCompatImageView ivDealer = ViewBindings.findChildViewById(rootView, id);
      if (ivDealer == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new HomeRvItemEvaluationDealerBinding((ConstraintLayout) rootView, ivDealer);
    }
    // getResourceName turns the id into a readable name, such as one ending in id/iv_dealer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
