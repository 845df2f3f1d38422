/*
 * Wraps the views of the ui_view_status_tip layout in typed fields. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each required child by id and builds the
 * holder. The root is cast to NestedScrollView and serves both as getRoot() and as nsvView. A
 * missing child makes bind throw a NullPointerException carrying the missing id's resource name.
 */
package com.bv.official.ui.databinding;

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

import com.bv.official.ui.R;

public final class UiViewStatusTipBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final AppCompatTextView tvHint;

  private UiViewStatusTipBinding(@NonNull NestedScrollView rootView,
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
  public static UiViewStatusTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach it, so the caller must add the returned root to
    // a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewStatusTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the inflated view and not the parent is returned; a given
    // parent only supplies layout params, and attaching is done by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_view_status_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewStatusTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      NestedScrollView nsvView = (NestedScrollView) rootView;

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new UiViewStatusTipBinding((NestedScrollView) rootView, ivStatus, nsvView, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
