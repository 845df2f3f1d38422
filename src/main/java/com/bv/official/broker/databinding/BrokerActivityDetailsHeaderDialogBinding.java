/*
 * Binds the views of the broker_activity_details_header_dialog layout to typed final fields. The
 * layout's LinearLayoutCompat root holds a title, two content texts, a close icon, an
 * STLBailunButton and a plain view. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * every child by id and throws at once if one is absent. After that, an instance only holds
 * references and does no further lookups.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.galvenia.common.ui.STLBailunButton;

public final class BrokerActivityDetailsHeaderDialogBinding implements ViewBinding {
  /**
   * This field is private and is exposed through getRoot, which returns the narrower
   * LinearLayoutCompat type instead of View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final STLBailunButton btnKnow;

  @NonNull
  public final AppCompatImageView ivTipClose;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vNav;

  private BrokerActivityDetailsHeaderDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull STLBailunButton btnKnow, @NonNull AppCompatImageView ivTipClose,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvContent2,
      @NonNull AppCompatTextView tvTitle, @NonNull View vNav) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivTipClose = ivTipClose;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
    this.vNav = vNav;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no container layout params and is not
   * attached to anything.
   */
  @NonNull
  public static BrokerActivityDetailsHeaderDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDetailsHeaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make the inflater return parent rather
    // than the new root, and bind needs the root. The parent is used only to build layout params.
    // Attaching happens through addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.broker_activity_details_header_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDetailsHeaderDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // was missing. The lookups run in a fixed order, and only the first absent view is reported.
    missingId: {
      id = R.id.btn_know;
      STLBailunButton btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.iv_tip_close;
      AppCompatImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_nav;
      View vNav = ViewBindings.findChildViewById(rootView, id);
      if (vNav == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, even when it
      // contains all six ids.
      return new BrokerActivityDetailsHeaderDialogBinding((LinearLayoutCompat) rootView, btnKnow,
          ivTipClose, tvContent, tvContent2, tvTitle, vNav);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing close icon gives a message ending in the iv_tip_close entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
