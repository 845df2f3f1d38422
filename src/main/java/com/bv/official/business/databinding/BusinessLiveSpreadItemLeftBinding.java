/*
 * Binds the business_live_spread_item_left layout, a ConstraintLayout root with a name text view,
 * a type-name text view and a bottom divider. The inflate overloads inflate it detached, attach it
 * only on request and pass the root to bind. bind verifies all three children before building the
 * binding and throws a NullPointerException naming the first one absent.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

public final class BusinessLiveSpreadItemLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTypeName;

  /**
   * Declared as View, so bind accepts any view class found under v_bottom_line.
   */
  @NonNull
  public final View vBottomLine;

  private BusinessLiveSpreadItemLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTypeName,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTypeName = tvTypeName;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLiveSpreadItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLiveSpreadItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row as the returned root, which bind needs to cast to
    // ConstraintLayout. Attaching is done afterwards by addView when requested.
    View root = inflater.inflate(R.layout.business_live_spread_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLiveSpreadItemLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_name is looked up first, then tv_type_name, then v_bottom_line. If only v_bottom_line is
    // missing, two lookups succeed and the message names v_bottom_line.
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      AppCompatTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new BusinessLiveSpreadItemLeftBinding((ConstraintLayout) rootView, tvName, tvTypeName,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
