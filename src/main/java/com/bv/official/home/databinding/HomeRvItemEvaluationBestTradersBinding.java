/*
 * Holds references to the three views of the home_rv_item_evaluation_best_traders layout: a
 * background image, a circular head image and a title. inflate builds the tree and hands it to
 * bind, which looks up the three IDs in order. bind either returns a filled binding or throws for
 * the first missing ID.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeRvItemEvaluationBestTradersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CircleImageView ivTradersHead;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind once all three views have been found.
   */
  private HomeRvItemEvaluationBestTradersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull CircleImageView ivTradersHead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTradersHead = ivTradersHead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached root with no parent-derived LayoutParams.
   */
  @NonNull
  public static HomeRvItemEvaluationBestTradersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvItemEvaluationBestTradersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the item's own root. When the parent is a
    // RecyclerView, attachToParent must also be false, because RecyclerView adds item views itself
    // and rejects views that already have a parent.
    View root = inflater.inflate(R.layout.home_rv_item_evaluation_best_traders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains iv_bg, iv_traders_head and tv_title.
   */
  @NonNull
  public static HomeRvItemEvaluationBestTradersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id naming the missing view. For example, a missing
    // iv_traders_head skips the tv_title lookup and is the ID reported.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_traders_head;
      CircleImageView ivTradersHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTradersHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeRvItemEvaluationBestTradersBinding((ConstraintLayout) rootView, ivBg,
          ivTradersHead, tvTitle);
    }
    // Converts the integer ID into its qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
