/*
 * Binds the large toolbar layout, whose two icons and title are inflated directly into a
 * caller-supplied parent. inflate attaches the layout to that parent and passes the parent to
 * bind, so the parent becomes getRoot(). bind resolves ivIcon, ivIcon1 and tvTitle in that order
 * and stops with a NullPointerException naming the first missing id. The binding is only built
 * once all three are found.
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

import java.util.Objects;

public final class UiViewToolbarLargeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UiViewToolbarLargeBinding(@NonNull View rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewToolbarLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ui_view_toolbar_large, parent);
    return bind(parent);
  }

  @NonNull
  public static UiViewToolbarLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before every lookup so that, after a break, it names exactly the
    // lookup that returned null.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, because the views were inflated into the
      // caller's parent.
      return new UiViewToolbarLargeBinding(rootView, ivIcon, ivIcon1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
