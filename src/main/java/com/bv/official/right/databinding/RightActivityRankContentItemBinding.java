/*
 * Holds typed references to the seven required child views of the right_activity_rank_content_item
 * layout, whose root is a ConstraintLayout. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child in a fixed order and, if all are found, hands them to
 * the private constructor, which stores them in final fields. If any child is absent, bind throws
 * a NullPointerException naming the first missing id, so a caller never gets a partly filled
 * instance.
 */
package com.bv.official.right.databinding;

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

import com.bv.official.business.widget.image.PlatformImageView;
import com.bv.official.right.R;

public final class RightActivityRankContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlatformImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivOp;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSatisfaction;

  @NonNull
  public final AppCompatTextView tvSort;

  /**
   * Declared as a plain View, so only methods common to every View can be called on it without a
   * cast.
   */
  @NonNull
  public final View vClick;

  private RightActivityRankContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlatformImageView ivLogo, @NonNull AppCompatImageView ivOp,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSatisfaction, @NonNull AppCompatTextView tvSort, @NonNull View vClick) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivOp = ivOp;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvSatisfaction = tvSatisfaction;
    this.tvSort = tvSort;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
   * LayoutParams; the caller must set layout params before adding the view to a container.
   */
  @NonNull
  public static RightActivityRankContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityRankContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are resolved against it.
    // Attaching is forced off here and done below with addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.right_activity_rank_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityRankContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being checked, so breaking out of this labelled block
    // leaves it set to the first view that was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_logo;
      PlatformImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_op;
      AppCompatImageView ivOp = ViewBindings.findChildViewById(rootView, id);
      if (ivOp == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction;
      AppCompatTextView tvSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, after every child lookup has already succeeded.
      return new RightActivityRankContentItemBinding((ConstraintLayout) rootView, ivLogo, ivOp,
          tvCount, tvName, tvSatisfaction, tvSort, vClick);
    }
    // getResourceName turns the numeric id into its resource name, so an absent tv_sort is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
