/*
 * Keeps final references to the image, toolbar and four text views of the
 * login_activity_email_check layout. inflate creates the layout and hands the root to bind. bind
 * resolves every child by id in a fixed order and wraps them, or throws an exception naming the
 * first missing id. getRoot returns the ConstraintLayout root that was passed to bind.
 */
package com.bv.official.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.login.R;
import com.bv.official.ui.toolbar.UiToolbar;

public final class LoginActivityEmailCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmail;

  /**
   * UiToolbar is located by id like the text views, so the layout must contain a view with id
   * toolbar of that class.
   */
  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNoReceive;

  @NonNull
  public final AppCompatTextView tvSendAgain;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * The constructor is private; instances come only from bind, after every lookup has returned
   * non-null.
   */
  private LoginActivityEmailCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmail, @NonNull UiToolbar toolbar,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvNoReceive,
      @NonNull AppCompatTextView tvSendAgain, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivEmail = ivEmail;
    this.toolbar = toolbar;
    this.tvLogin = tvLogin;
    this.tvNoReceive = tvNoReceive;
    this.tvSendAgain = tvSendAgain;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityEmailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the XML layout params of the root are not applied, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityEmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes the LayoutParams,
    // and addView below does the attaching, so the method always returns the inflated root. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.login_activity_email_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityEmailCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_email;
      // Each lookup searches the whole subtree of rootView, not only its direct children, so
      // nesting inside the layout does not matter.
      AppCompatImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_receive;
      AppCompatTextView tvNoReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReceive == null) {
        break missingId;
      }

      id = R.id.tv_send_again;
      AppCompatTextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six children are found. A root of
      // another type then throws ClassCastException.
      return new LoginActivityEmailCheckBinding((ConstraintLayout) rootView, ivEmail, toolbar,
          tvLogin, tvNoReceive, tvSendAgain, tvTip);
    }
    // For example, if tv_send_again is missing but earlier views exist, id equals
    // R.id.tv_send_again here and the message names it; tv_tip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
