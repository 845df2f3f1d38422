/*
 * Inflates the R.layout.mine_activity_favorites layout and gives callers typed references to its
 * LinearLayout root, a BinderDataListView and a UiToolbar. Both inflate overloads end in bind,
 * which looks up each child by ID and builds an instance only after every lookup succeeds, so all
 * public fields are non-null for the binding's life; a layout lacking either ID makes bind throw
 * instead.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.mine.R;
import com.bv.official.ui.listview.BinderDataListView;
import com.bv.official.ui.toolbar.UiToolbar;

public final class MineActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BinderDataListView bdlContent;

  @NonNull
  public final UiToolbar toolbar;

  private MineActivityFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull BinderDataListView bdlContent, @NonNull UiToolbar toolbar) {
    this.rootView = rootView;
    this.bdlContent = bdlContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the view is added to parent below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break leaves id naming the first missing
    // view; if bdl_content and toolbar were both absent, the message names bdl_content.
    missingId: {
      id = R.id.bdl_content;
      BinderDataListView bdlContent = ViewBindings.findChildViewById(rootView, id);
      if (bdlContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MineActivityFavoritesBinding((LinearLayout) rootView, bdlContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
