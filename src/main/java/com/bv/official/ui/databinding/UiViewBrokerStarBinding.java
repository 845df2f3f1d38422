/*
 * Binds the ui_view_broker_star layout into a caller-supplied container: inflate adds the layout's
 * views to parent and binds parent as the root. The resulting fields expose two background views,
 * a RecyclerView and a text view. bind requires all four children and throws NullPointerException
 * naming the first one absent, in the order bg_normal, bg_progress, rv_star, tv_empty.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;

public final class UiViewBrokerStarBinding implements ViewBinding {
  /**
   * Holds the container given to inflate, or whatever view was passed to bind; no cast is made, so
   * any view type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgNormal;

  @NonNull
  public final View bgProgress;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private UiViewBrokerStarBinding(@NonNull View rootView, @NonNull View bgNormal,
      @NonNull View bgProgress, @NonNull RecyclerView rvStar, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.bgNormal = bgNormal;
    this.bgProgress = bgProgress;
    this.rvStar = rvStar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewBrokerStarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check since @NonNull is not enforced at run time; with a null parent the inflated
    // views would be lost, because the return value is discarded and parent is what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored: with a non-null parent the content is attached, and the
    // lookups then run on parent.
    inflater.inflate(R.layout.ui_view_broker_star, parent);
    return bind(parent);
  }

  @NonNull
  public static UiViewBrokerStarBinding bind(@NonNull View rootView) {
    int id = R.id.bg_normal;
    View bgNormal = ViewBindings.findChildViewById(rootView, id);
    if (bgNormal == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.bg_progress;
    View bgProgress = ViewBindings.findChildViewById(rootView, id);
    if (bgProgress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.rv_star;
    RecyclerView rvStar = ViewBindings.findChildViewById(rootView, id);
    if (rvStar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.tv_empty;
    AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
    if (tvEmpty == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new UiViewBrokerStarBinding(rootView, bgNormal, bgProgress, rvStar, tvEmpty);
  }
}
