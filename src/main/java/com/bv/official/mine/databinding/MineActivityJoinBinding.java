/*
 * Connects code to R.layout.mine_activity_join, whose LinearLayoutCompat root holds four
 * UiEditText fields, one AppCompatEditText and a UiToolbar. Both inflate overloads build the tree
 * and defer to bind; bind resolves six child IDs one after another and returns an instance only if
 * each is present, which lets the public fields be final and non-null. getRoot hands back the same
 * root that bind received.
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
import com.bv.official.ui.edit.UiEditText;
import com.bv.official.ui.toolbar.UiToolbar;

public final class MineActivityJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final UiEditText etCompany;

  @NonNull
  public final UiEditText etEmail;

  @NonNull
  public final AppCompatEditText etInfo;

  @NonNull
  public final UiEditText etName;

  @NonNull
  public final UiEditText etPhone;

  @NonNull
  public final UiToolbar toolbar;

  /**
   * Private constructor; bind calls it only after every argument has been checked against null.
   */
  private MineActivityJoinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull UiEditText etCompany, @NonNull UiEditText etEmail,
      @NonNull AppCompatEditText etInfo, @NonNull UiEditText etName, @NonNull UiEditText etPhone,
      @NonNull UiToolbar toolbar) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etEmail = etEmail;
    this.etInfo = etInfo;
    this.etName = etName;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so inflate returns the layout root
    // itself rather than the parent; the addView below does any attaching.
    View root = inflater.inflate(R.layout.mine_activity_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityJoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is et_company, et_email, et_info, et_name, et_phone, toolbar. If et_info and
    // toolbar were both absent, the break after et_info fires first and the error names et_info.
    missingId: {
      id = R.id.et_company;
      UiEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_email;
      UiEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_info;
      AppCompatEditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_name;
      UiEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      UiEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MineActivityJoinBinding((LinearLayoutCompat) rootView, etCompany, etEmail, etInfo,
          etName, etPhone, toolbar);
    }
    // Converts the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
