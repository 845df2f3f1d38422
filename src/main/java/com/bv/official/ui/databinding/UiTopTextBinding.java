/*
 * Binds the ui_top_text layout into a container that already exists, instead of creating a new
 * root. inflate adds the layout's views straight into parent and then binds parent itself, so
 * getRoot returns the caller's own container. bind looks up three text views and a divider below
 * that root.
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

public final class UiTopTextBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the caller passed, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvBottom;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final View viewDivider;

  private UiTopTextBinding(@NonNull View rootView, @NonNull AppCompatTextView tvBottom,
      @NonNull AppCompatTextView tvEnd, @NonNull AppCompatTextView tvTop,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvBottom = tvBottom;
    this.tvEnd = tvEnd;
    this.tvTop = tvTop;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTopTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and does not stop a null at run time, so this check fails
    // early with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent, not a
    // returned view, is bound next.
    inflater.inflate(R.layout.ui_top_text, parent);
    return bind(parent);
  }

  @NonNull
  public static UiTopTextBinding bind(@NonNull View rootView) {
    // Each check throws at once, so the first missing id in the order tv_bottom, tv_end, tv_top,
    // view_divider is the one reported.
    int id = R.id.tv_bottom;
    AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
    if (tvBottom == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_end;
    AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
    if (tvEnd == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_top;
    AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
    if (tvTop == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.view_divider;
    View viewDivider = ViewBindings.findChildViewById(rootView, id);
    if (viewDivider == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UiTopTextBinding(rootView, tvBottom, tvEnd, tvTop, viewDivider);
  }
}
