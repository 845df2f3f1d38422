/*
 * Binds the home_layout_main_recommend_broker layout, exposing a button, an inner content
 * container, close and location icons, and a location label. inflate builds the tree and bind
 * checks the five required IDs in order, returning an immutable binding or throwing for the first
 * one that is missing.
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
import com.bv.official.ui.button.UiButton;

public final class HomeLayoutMainRecommendBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btnGo;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private. bind is the only caller, and it passes in only non-null views.
   */
  private HomeLayoutMainRecommendBrokerBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btnGo, @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivLocation, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static HomeLayoutMainRecommendBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMainRecommendBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflated root, not the parent, is what gets bound.
    // addView attaches it afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_layout_main_recommend_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout containing all five IDs. Otherwise this throws
   * NullPointerException for a missing ID, or ClassCastException at the cast.
   */
  @NonNull
  public static HomeLayoutMainRecommendBrokerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return with id still set to the failed lookup's ID.
    missingId: {
      id = R.id.btn_go;
      UiButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new HomeLayoutMainRecommendBrokerBinding((ConstraintLayout) rootView, btnGo, clContent,
          ivClose, ivLocation, tvLocation);
    }
    // If tv_location were the only missing view, every earlier check would pass and the message
    // would end in ":id/tv_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
