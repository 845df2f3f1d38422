/*
 * Holds final references to eight child views of the login_activity_email_sign layout under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind, the
 * only place that calls the private constructor. bind resolves the children by id in a fixed
 * order. It builds the holder only when all eight are present, and otherwise throws with the name
 * of the first missing id. The fields never change after construction.
 */
package com.bv.official.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.login.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.edit.UiEditText;
import com.bv.official.ui.toolbar.UiToolbar;

public final class LoginActivityEmailSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btLogin;

  /**
   * etEmail and etPassword share the UiEditText type, so they differ only by id. Each must be
   * found separately.
   */
  @NonNull
  public final UiEditText etEmail;

  @NonNull
  public final UiEditText etPassword;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvActionBold;

  @NonNull
  public final AppCompatTextView tvPolicyAgreement;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Nine arguments in a fixed order: the root first, then the children in the order bind resolves
   * them.
   */
  private LoginActivityEmailSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btLogin, @NonNull UiEditText etEmail, @NonNull UiEditText etPassword,
      @NonNull UiToolbar toolbar, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvActionBold, @NonNull AppCompatTextView tvPolicyAgreement,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvActionBold = tvActionBold;
    this.tvPolicyAgreement = tvPolicyAgreement;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityEmailSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's XML layout params are
    // discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityEmailSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. attachToRoot stays false, so the method
    // returns the inflated root, not the parent. A true flag needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.login_activity_email_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityEmailSignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_login;
      // Lookups run from bt_login to tv_title. A missing view stops the block, so later ids are
      // never looked up.
      UiButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_email;
      UiEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      UiEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_bold;
      AppCompatTextView tvActionBold = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBold == null) {
        break missingId;
      }

      id = R.id.tv_policy_agreement;
      // A view found under this id but of a class other than AppCompatTextView or a subclass
      // throws ClassCastException here, not the missing-view exception.
      AppCompatTextView tvPolicyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView runs only after all eight lookups succeed, so a wrong root type
      // surfaces only when every child exists.
      return new LoginActivityEmailSignBinding((ConstraintLayout) rootView, btLogin, etEmail,
          etPassword, toolbar, tvAction, tvActionBold, tvPolicyAgreement, tvTitle);
    }
    // For example, with et_password absent, id equals R.id.et_password after bt_login and et_email
    // were found, and the message names et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
