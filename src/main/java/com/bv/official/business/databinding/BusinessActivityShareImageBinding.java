/*
 * Gives an activity typed access to the share-image layout: two buttons, an image, two linear
 * containers, a scroll view, a toolbar and two included sub-layouts wrapped in their own bindings.
 * Either inflate overload builds the view tree and passes its root to bind, and bind can also be
 * called on a tree that already exists. bind resolves each required child in a fixed order and
 * returns an immutable instance, or throws an exception naming the first id it could not find.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.toolbar.UiToolbar;

public final class BusinessActivityShareImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btSave;

  @NonNull
  public final UiButton btShare;

  @NonNull
  public final BusinessLayoutShareBottomBinding includedBottom;

  @NonNull
  public final BusinessLayoutShareHeadBinding includedHead;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final UiToolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned a view, so each public field is non-null
   * for the life of the instance.
   */
  private BusinessActivityShareImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btSave, @NonNull UiButton btShare,
      @NonNull BusinessLayoutShareBottomBinding includedBottom,
      @NonNull BusinessLayoutShareHeadBinding includedHead, @NonNull ImageView ivContent,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayoutCompat llContent,
      @NonNull NestedScrollView nsvView, @NonNull UiToolbar toolbar) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.btShare = btShare;
    this.includedBottom = includedBottom;
    this.includedHead = includedHead;
    this.ivContent = ivContent;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.nsvView = nsvView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, so the root's layout params
    // are built for that parent without the root being added to it; the attach, when asked for,
    // happens next. With a null parent the root gets no layout params.
    View root = inflater.inflate(R.layout.business_activity_share_image, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityShareImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_save;
      UiButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        // Breaking skips the return and lands on the error path with id still holding the id being
        // searched for. If bt_save is found but bt_share is not, the message names bt_share, and
        // the later views are never checked.
        break missingId;
      }

      id = R.id.bt_share;
      UiButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.included_bottom;
      View includedBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedBottom == null) {
        break missingId;
      }
      // The nested binding's bind checks the included layout's own children and can throw its own
      // missing-view exception before the lookups below run.
      BusinessLayoutShareBottomBinding binding_includedBottom = BusinessLayoutShareBottomBinding.bind(includedBottom);

      id = R.id.included_head;
      View includedHead = ViewBindings.findChildViewById(rootView, id);
      if (includedHead == null) {
        break missingId;
      }
      BusinessLayoutShareHeadBinding binding_includedHead = BusinessLayoutShareHeadBinding.bind(includedHead);

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nsv_view;
      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type fails
      // here with a ClassCastException instead.
      return new BusinessActivityShareImageBinding((ConstraintLayout) rootView, btSave, btShare,
          binding_includedBottom, binding_includedHead, ivContent, llBottom, llContent, nsvView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
