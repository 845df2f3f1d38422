/*
 * Binds the ui_view_red_black layout by inflating it into a required parent and holding its two
 * text views, tv_black and tv_red. The parent becomes the binding's root, so getRoot returns the
 * caller's container.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;

public final class UiViewRedBlackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvBlack;

  @NonNull
  public final AppCompatTextView tvRed;

  private UiViewRedBlackBinding(@NonNull View rootView, @NonNull AppCompatTextView tvBlack,
      @NonNull AppCompatTextView tvRed) {
    this.rootView = rootView;
    this.tvBlack = tvBlack;
    this.tvRed = tvRed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewRedBlackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast, with the parameter name as the message, when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent and then searches parent, so both ids are resolved among parent's
    // descendants.
    inflater.inflate(R.layout.ui_view_red_black, parent);
    return bind(parent);
  }

  @NonNull
  public static UiViewRedBlackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_black;
      AppCompatTextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_red;
      AppCompatTextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast.
      return new UiViewRedBlackBinding(rootView, tvBlack, tvRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
