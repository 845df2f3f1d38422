/*
 * Binds the ui_dialog_picker layout: a root ConstraintLayout with cancel and confirm text buttons,
 * a WheelView and a title. inflate builds the view and hands it to bind. bind resolves every child
 * by id before it constructs the binding, so a binding exists only when all four were found.
 */
package com.bv.official.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.ui.R;
import com.bv.official.ui.dialog.picker.WheelView;

/**
 * Binding for ui_dialog_picker; every listed view must exist or bind throws.
 */
public final class UiDialogPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final WheelView commonWheel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UiDialogPickerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView
      btnCancel, @NonNull AppCompatTextView btnConfirm, @NonNull WheelView commonWheel, @NonNull
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.commonWheel = commonWheel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A null result jumps past the constructor, leaving id naming
    // the view that was missing.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.common_wheel;
      // The generic lookup casts to the requested type. A view of another class under this id
      // fails with a ClassCastException rather than the missing-view exception.
      WheelView commonWheel = ViewBindings.findChildViewById(rootView, id);
      if (commonWheel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UiDialogPickerBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          commonWheel, tvTitle);
    }
    // Turns the id into its resource name for the message; for example, the name ends in
    // id/btn_cancel when the cancel button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
