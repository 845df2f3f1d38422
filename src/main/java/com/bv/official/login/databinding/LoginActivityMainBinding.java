/*
 * Binds the login_activity_main layout to typed fields. Either inflate overload builds the view
 * tree from the layout resource and hands its root to bind. bind looks up ten child views by id
 * and passes them, with the root, to the private constructor. The binding holds only final
 * references fixed at construction. If any child view is absent, bind throws rather than returning
 * a partly filled binding.
 */
package com.bv.official.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.login.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.toolbar.UiToolbar;

public final class LoginActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final UiButton btEmail;

  @NonNull
  public final UiButton btFacebook;

  @NonNull
  public final UiButton btGoogle;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCreateTip;

  @NonNull
  public final AppCompatTextView tvCreateUser;

  @NonNull
  public final AppCompatTextView tvPolicyAgreement;

  @NonNull
  public final AppCompatTextView tvSubject;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LoginActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull UiButton btEmail, @NonNull UiButton btFacebook, @NonNull UiButton btGoogle,
      @NonNull AppCompatImageView ivLogo, @NonNull UiToolbar toolbar,
      @NonNull AppCompatTextView tvCreateTip, @NonNull AppCompatTextView tvCreateUser,
      @NonNull AppCompatTextView tvPolicyAgreement, @NonNull AppCompatTextView tvSubject) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btEmail = btEmail;
    this.btFacebook = btFacebook;
    this.btGoogle = btGoogle;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.tvCreateTip = tvCreateTip;
    this.tvCreateUser = tvCreateUser;
    this.tvPolicyAgreement = tvPolicyAgreement;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout parameters; the tree is attached by the explicit addView below, before bind looks up
    // the views.
    View root = inflater.inflate(R.layout.login_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is set before each one, so when a lookup returns null,
      // id names that view; for example, if toolbar is missing after the first five lookups
      // succeed, the message names the toolbar resource.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bt_email;
      UiButton btEmail = ViewBindings.findChildViewById(rootView, id);
      if (btEmail == null) {
        break missingId;
      }

      id = R.id.bt_facebook;
      UiButton btFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btFacebook == null) {
        break missingId;
      }

      id = R.id.bt_google;
      UiButton btGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btGoogle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_tip;
      AppCompatTextView tvCreateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTip == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      AppCompatTextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_policy_agreement;
      AppCompatTextView tvPolicyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      AppCompatTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new LoginActivityMainBinding((ConstraintLayout) rootView, barrier, btEmail, btFacebook,
          btGoogle, ivLogo, toolbar, tvCreateTip, tvCreateUser, tvPolicyAgreement, tvSubject);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
