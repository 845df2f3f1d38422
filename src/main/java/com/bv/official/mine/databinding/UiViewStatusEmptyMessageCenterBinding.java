/*
 * Binds the ui_view_status_empty_message_center layout, a NestedScrollView root holding an image
 * view and a text view. bind finds the two children by id and reuses the root itself as nsvView.
 * It throws if either child is absent, naming the missing id. The two inflate overloads go through
 * bind.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.mine.R;

public final class UiViewStatusEmptyMessageCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * The root view under its layout id, so nsvView and getRoot() are the same object.
   */
  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Private, so instances come only from bind after both child lookups succeeded.
   */
  private UiViewStatusEmptyMessageCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull NestedScrollView nsvView,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.nsvView = nsvView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewStatusEmptyMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewStatusEmptyMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_view_status_empty_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewStatusEmptyMessageCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out and report its id.
    int id;
    missingId: {
      // If iv_status is missing, the break happens before the cast below runs, and the message
      // names iv_status.
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because ViewBindings.findChildViewById looks
      // only at descendants; a root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView nsvView = (NestedScrollView) rootView;

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new UiViewStatusEmptyMessageCenterBinding((NestedScrollView) rootView, ivStatus, nsvView,
          tvHint);
    }
    // id holds the first absent child's id, R.id.iv_status or R.id.tv_hint, turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
