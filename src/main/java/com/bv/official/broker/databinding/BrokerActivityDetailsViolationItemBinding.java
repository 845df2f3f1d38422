/*
 * Binds the broker_activity_details_violation_item layout. Its ConstraintLayout root holds a
 * Group, a UiImageGridView, a toggle image, three texts and a divider view. Both inflate overloads
 * build the tree and pass its root to bind. bind casts the root for clRoot, then resolves the
 * other seven children by id and throws on the first one absent. Every field is final and set once
 * in the private constructor, so a binding never points at a different view after it is created.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.ui.image.UiImageGridView;

public final class BrokerActivityDetailsViolationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is the same object as rootView. bind takes it from the root cast, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is a ConstraintLayout Group, which applies its visibility and elevation to the views it
   * references.
   */
  @NonNull
  public final Group gpToggle;

  @NonNull
  public final UiImageGridView gvImage;

  @NonNull
  public final AppCompatImageView ivToggle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  private BrokerActivityDetailsViolationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Group gpToggle,
      @NonNull UiImageGridView gvImage, @NonNull AppCompatImageView ivToggle,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.gpToggle = gpToggle;
    this.gvImage = gvImage;
    this.ivToggle = ivToggle;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityDetailsViolationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDetailsViolationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other bindings: parent supplies layout params only, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.broker_activity_details_violation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDetailsViolationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before the missing-id path can be reached.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // From here on, id tracks the current lookup in this order: gp_toggle, gv_image, iv_toggle,
      // tv_content, tv_desc, tv_title, v_divider.
      id = R.id.gp_toggle;
      Group gpToggle = ViewBindings.findChildViewById(rootView, id);
      if (gpToggle == null) {
        break missingId;
      }

      id = R.id.gv_image;
      UiImageGridView gvImage = ViewBindings.findChildViewById(rootView, id);
      if (gvImage == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      AppCompatImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vDivider is a plain View, so any view carrying this id passes the check.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast again here, so clRoot and the first argument are the same instance.
      return new BrokerActivityDetailsViolationItemBinding((ConstraintLayout) rootView, clRoot,
          gpToggle, gvImage, ivToggle, tvContent, tvDesc, tvTitle, vDivider);
    }
    // For example, a layout missing both iv_toggle and v_divider throws naming only iv_toggle,
    // because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
