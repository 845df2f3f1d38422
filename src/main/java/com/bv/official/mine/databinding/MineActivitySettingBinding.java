/*
 * Binds the mine_activity_setting layout, whose root is a LinearLayoutCompat, to typed fields for
 * its eleven child views. inflate creates the tree from the layout resource and always finishes in
 * bind. bind resolves each child by id in a fixed order and hands the results to the private
 * constructor, or throws on the first view it cannot find. The fields are final and non-null, so a
 * binding keeps the same view references for as long as it lives.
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

import com.bv.official.business.widget.mine.MineItemView;
import com.bv.official.mine.R;

public final class MineActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it must be a LinearLayoutCompat, because bind casts the root to that
   * type only after every child lookup has passed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MineItemView mivAgreement;

  @NonNull
  public final MineItemView mivCache;

  @NonNull
  public final MineItemView mivCancellation;

  @NonNull
  public final MineItemView mivEmail;

  @NonNull
  public final MineItemView mivNotification;

  @NonNull
  public final MineItemView mivPassword;

  @NonNull
  public final MineItemView mivPolicy;

  @NonNull
  public final AppCompatTextView tvOut;

  /**
   * view1 to view3 are typed as plain View, so callers get only base View methods on them. bind
   * still requires each one like the other children.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private; the only way to build an instance is bind, which supplies every argument already
   * checked for null.
   */
  private MineActivitySettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MineItemView mivAgreement, @NonNull MineItemView mivCache,
      @NonNull MineItemView mivCancellation, @NonNull MineItemView mivEmail,
      @NonNull MineItemView mivNotification, @NonNull MineItemView mivPassword,
      @NonNull MineItemView mivPolicy, @NonNull AppCompatTextView tvOut, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.mivAgreement = mivAgreement;
    this.mivCache = mivCache;
    this.mivCancellation = mivCancellation;
    this.mivEmail = mivEmail;
    this.mivNotification = mivNotification;
    this.mivPassword = mivPassword;
    this.mivPolicy = mivPolicy;
    this.tvOut = tvOut;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes only take effect once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the root detached even when parent is given; attaching happens, if asked
    // for, on the next line.
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Eleven lookups run in declaration order. Example: if every view but view_3 exists, the first
    // ten succeed and id ends at R.id.view_3, which the exception then names.
    missingId: {
      id = R.id.miv_agreement;
      MineItemView mivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mivAgreement == null) {
        break missingId;
      }

      id = R.id.miv_cache;
      MineItemView mivCache = ViewBindings.findChildViewById(rootView, id);
      if (mivCache == null) {
        break missingId;
      }

      id = R.id.miv_cancellation;
      MineItemView mivCancellation = ViewBindings.findChildViewById(rootView, id);
      if (mivCancellation == null) {
        break missingId;
      }

      id = R.id.miv_email;
      MineItemView mivEmail = ViewBindings.findChildViewById(rootView, id);
      if (mivEmail == null) {
        break missingId;
      }

      id = R.id.miv_notification;
      MineItemView mivNotification = ViewBindings.findChildViewById(rootView, id);
      if (mivNotification == null) {
        break missingId;
      }

      id = R.id.miv_password;
      MineItemView mivPassword = ViewBindings.findChildViewById(rootView, id);
      if (mivPassword == null) {
        break missingId;
      }

      id = R.id.miv_policy;
      MineItemView mivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mivPolicy == null) {
        break missingId;
      }

      id = R.id.tv_out;
      AppCompatTextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast runs after all lookups. A root of the wrong type therefore fails here with
      // ClassCastException rather than the missing-view exception.
      return new MineActivitySettingBinding((LinearLayoutCompat) rootView, mivAgreement, mivCache,
          mivCancellation, mivEmail, mivNotification, mivPassword, mivPolicy, tvOut, view1, view2,
          view3);
    }
    // Builds the message from id's resource name, not its raw integer, so the failing view can be
    // found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
