/*
 * Binds the ui_view_edittext layout into a container the caller supplies, giving typed access to a
 * Material text input layout, its edit text, a LinearLayoutCompat and two image views. inflate
 * adds the layout's content to parent and binds parent as root; bind alone works on any view that
 * already contains these children. Every lookup must succeed, or bind throws NullPointerException
 * naming the first missing id.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class UiViewEdittextBinding implements ViewBinding {
  /**
   * The caller's container when created by inflate; getRoot returns it, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btClear;

  @NonNull
  public final AppCompatImageView btToggle;

  @NonNull
  public final LinearLayoutCompat llIcon;

  /**
   * TextInputEditText and TextInputLayout come from the Material Components library, so the views
   * at tie_input and til_input must be those types or subclasses.
   */
  @NonNull
  public final TextInputEditText tieInput;

  @NonNull
  public final TextInputLayout tilInput;

  private UiViewEdittextBinding(@NonNull View rootView, @NonNull AppCompatImageView btClear,
      @NonNull AppCompatImageView btToggle, @NonNull LinearLayoutCompat llIcon,
      @NonNull TextInputEditText tieInput, @NonNull TextInputLayout tilInput) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btToggle = btToggle;
    this.llIcon = llIcon;
    this.tieInput = tieInput;
    this.tilInput = tilInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull does not prevent a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is not used, since bind works
    // on parent.
    inflater.inflate(R.layout.ui_view_edittext, parent);
    return bind(parent);
  }

  @NonNull
  public static UiViewEdittextBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order, bt_clear first; id is reassigned before each one, so the
    // thrown message names the view just searched for.
    int id = R.id.bt_clear;
    AppCompatImageView btClear = ViewBindings.findChildViewById(rootView, id);
    if (btClear == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.bt_toggle;
    AppCompatImageView btToggle = ViewBindings.findChildViewById(rootView, id);
    if (btToggle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.ll_icon;
    LinearLayoutCompat llIcon = ViewBindings.findChildViewById(rootView, id);
    if (llIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tie_input;
    TextInputEditText tieInput = ViewBindings.findChildViewById(rootView, id);
    if (tieInput == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.til_input;
    TextInputLayout tilInput = ViewBindings.findChildViewById(rootView, id);
    if (tilInput == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UiViewEdittextBinding(rootView, btClear, btToggle, llIcon, tieInput, tilInput);
  }
}
