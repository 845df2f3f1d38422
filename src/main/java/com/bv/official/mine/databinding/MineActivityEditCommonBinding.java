/*
 * Binds the mine_activity_edit_common layout, a LinearLayoutCompat root holding a UiToolbar and an
 * AppCompatEditText. inflate builds the tree and hands its root to bind, which finds both children
 * by id and wraps them with the root; if either is absent, bind throws instead of returning.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.mine.R;
import com.bv.official.ui.toolbar.UiToolbar;

public final class MineActivityEditCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final UiToolbar bvToolbar;

  @NonNull
  public final AppCompatEditText etInput;

  private MineActivityEditCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull UiToolbar bvToolbar, @NonNull AppCompatEditText etInput) {
    this.rootView = rootView;
    this.bvToolbar = bvToolbar;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityEditCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityEditCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only as a source of layout parameters, because attachToRoot is false; addView
    // attaches the root when attachToParent asks for it.
    View root = inflater.inflate(R.layout.mine_activity_edit_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityEditCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bv_toolbar is looked up first, so when both children are missing the exception names
      // bv_toolbar.
      id = R.id.bv_toolbar;
      UiToolbar bvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bvToolbar == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat; a root of another type throws
      // ClassCastException here.
      return new MineActivityEditCommonBinding((LinearLayoutCompat) rootView, bvToolbar, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
