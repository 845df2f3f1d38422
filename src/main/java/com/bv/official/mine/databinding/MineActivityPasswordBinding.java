/*
 * Provides typed access to R.layout.mine_activity_password: a UiButton, three UiEditText fields
 * and an AppCompatTextView under a LinearLayoutCompat root. inflate builds the tree and always
 * passes it to bind, which looks up the five children by ID and constructs the binding only when
 * all are present; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.mine.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.edit.UiEditText;

public final class MineActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final UiButton btDone;

  @NonNull
  public final UiEditText etConfirm;

  @NonNull
  public final UiEditText etCurrent;

  @NonNull
  public final UiEditText etNew;

  @NonNull
  public final AppCompatTextView tvForgot;

  private MineActivityPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull UiButton btDone, @NonNull UiEditText etConfirm, @NonNull UiEditText etCurrent,
      @NonNull UiEditText etNew, @NonNull AppCompatTextView tvForgot) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.etConfirm = etConfirm;
    this.etCurrent = etCurrent;
    this.etNew = etNew;
    this.tvForgot = tvForgot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root is in no hierarchy until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_password, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are tried as bt_done, et_confirm, et_current, et_new, tv_forgot; the block exits at
    // the first null, leaving id on that ID for the message below.
    missingId: {
      id = R.id.bt_done;
      UiButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.et_confirm;
      UiEditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.et_current;
      UiEditText etCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etCurrent == null) {
        break missingId;
      }

      id = R.id.et_new;
      UiEditText etNew = ViewBindings.findChildViewById(rootView, id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      AppCompatTextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the unchecked cast means a root of another type
      // throws ClassCastException.
      return new MineActivityPasswordBinding((LinearLayoutCompat) rootView, btDone, etConfirm,
          etCurrent, etNew, tvForgot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
