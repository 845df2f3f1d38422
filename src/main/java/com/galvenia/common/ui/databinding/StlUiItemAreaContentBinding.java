/*
 * Wraps a layout rooted in a ConstraintLayout and exposes three text views from it, found by id.
 * inflate creates the view tree and hands it to bind. bind can also wrap a tree that already
 * exists, and it fails with the resource name of the first missing view. Callers read the public
 * fields to set text.
 */
package com.galvenia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvenia.common.ui.R;

public final class StlUiItemAreaContentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvInitials;

  private StlUiItemAreaContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAreaName, @NonNull TextView tvCode, @NonNull TextView tvInitials) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
    this.tvCode = tvCode;
    this.tvInitials = tvInitials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlUiItemAreaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlUiItemAreaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false during inflation, so parent only shapes the layout params. The
    // explicit addView call is the only step that attaches the root, and it runs just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stl_ui_item_area_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlUiItemAreaContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception
    int id;
    // The lookups run in the order shown, and the first null breaks out with id still set to that
    // view. Later views are not searched.
    missingId: {
      id = R.id.tv_area_name;
      TextView tvAreaName = rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_initials;
      TextView tvInitials = rootView.findViewById(id);
      if (tvInitials == null) {
        break missingId;
      }

      return new StlUiItemAreaContentBinding((ConstraintLayout) rootView, tvAreaName, tvCode,
          tvInitials);
    }
    // getResourceName returns the package:type/entry form. A missing tv_code gives a message
    // ending in id/tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
