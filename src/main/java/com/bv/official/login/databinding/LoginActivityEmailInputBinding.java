/*
 * Binds the button, edit text, toolbar and two text views of the login_activity_email_input layout
 * to final fields. Inflation through either inflate overload ends in bind, which can also take a
 * root inflated elsewhere. bind checks each id in turn and either builds the holder or throws with
 * the readable name of the first missing id.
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

public final class LoginActivityEmailInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * UiButton and UiEditText are the declared types, so views with these ids must be of those
   * classes or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final UiButton btLogin;

  @NonNull
  public final UiEditText etInput;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSubject;

  @NonNull
  public final AppCompatTextView tvTip;

  private LoginActivityEmailInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btLogin, @NonNull UiEditText etInput, @NonNull UiToolbar toolbar,
      @NonNull AppCompatTextView tvSubject, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etInput = etInput;
    this.toolbar = toolbar;
    this.tvSubject = tvSubject;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added only when asked, so the return value is always
    // the layout's own root. Requesting attachment with a null parent throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.login_activity_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityEmailInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported. If both et_input and tv_tip are absent,
    // only et_input appears in the message.
    missingId: {
      id = R.id.bt_login;
      UiButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_input;
      UiEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      AppCompatTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new LoginActivityEmailInputBinding((ConstraintLayout) rootView, btLogin, etInput,
          toolbar, tvSubject, tvTip);
    }
    // id holds the value set just before the failing lookup, and getResourceName expands it to
    // package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
