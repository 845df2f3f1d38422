/*
 * Wraps a layout rooted in a LinearLayout that holds a single text view, found by id. inflate
 * builds the tree and passes it to bind, which fails with the view's resource name if that view is
 * absent.
 */
package com.galvenia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenia.common.ui.R;

public final class StlUiItemAreaInitialsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInitials;

  private StlUiItemAreaInitialsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInitials) {
    this.rootView = rootView;
    this.tvInitials = tvInitials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlUiItemAreaInitialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlUiItemAreaInitialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. That
    // root is what bind expects.
    View root = inflater.inflate(R.layout.stl_ui_item_area_initials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlUiItemAreaInitialsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception
    int id;
    // There is only one required child. If tv_initials is not found, id names it in the exception.
    missingId: {
      id = R.id.tv_initials;
      TextView tvInitials = rootView.findViewById(id);
      if (tvInitials == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here once
      // tv_initials has been found.
      return new StlUiItemAreaInitialsBinding((LinearLayout) rootView, tvInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
