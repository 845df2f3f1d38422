/*
 * Binds the dialog toolbar layout, whose close icon and title text are inflated straight into a
 * caller-supplied parent. inflate attaches the layout to parent and binds parent itself, so
 * getRoot() returns the parent, not a view created here. bind looks up ivClose then tvTitle and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class UiViewToolbarDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UiViewToolbarDialogBinding(@NonNull View rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewToolbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored: with a non-null parent the inflater attaches into it, and the
    // children are then found by searching from parent.
    inflater.inflate(R.layout.ui_view_toolbar_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static UiViewToolbarDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UiViewToolbarDialogBinding(rootView, ivClose, tvTitle);
    }
    // Reached only by a break out of the block above; getResourceName turns the failing id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
