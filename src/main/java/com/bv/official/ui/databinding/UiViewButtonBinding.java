/*
 * Binds the ui_view_button layout into an existing container: inflate attaches the layout's
 * content to parent and then binds parent, so the caller's view becomes the root. bind looks up an
 * icon image, a loading image and a title text below the root, and builds the binding only when
 * all three are found.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;

public final class UiViewButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UiViewButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivLoading, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLoading = ivLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces at run time what @NonNull only declares, so a null parent fails here instead of
    // inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_view_button, parent);
    return bind(parent);
  }

  @NonNull
  public static UiViewButtonBinding bind(@NonNull View rootView) {
    // Checks run in the order iv_icon, iv_loading, tv_title; each throws immediately, so the
    // message names the first missing id.
    int id = R.id.iv_icon;
    AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.iv_loading;
    AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
    if (ivLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.tv_title;
    AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // rootView is stored as given, without a cast, so any view type can serve as root.
    return new UiViewButtonBinding(rootView, ivIcon, ivLoading, tvTitle);
  }
}
