/*
 * Binds the mine_activity_email_verify layout, a LinearLayoutCompat root with a UiButton, a
 * UiToolbar and two AppCompatTextView fields. Either inflate overload creates the tree and passes
 * its root to bind. bind resolves the four children by id and passes them with the root to the
 * private constructor. The binding then holds only these fixed references.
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
import com.bv.official.ui.toolbar.UiToolbar;

public final class MineActivityEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final UiButton butVerify;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvTip;

  private MineActivityEmailVerifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull UiButton butVerify, @NonNull UiToolbar toolbar, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.butVerify = butVerify;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs; attaching
    // is done separately with addView.
    View root = inflater.inflate(R.layout.mine_activity_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityEmailVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go but_verify, toolbar, tv_email, tv_tip; if tv_email is missing, the first two
      // succeed, the third breaks out with id set to tv_email, and tv_tip is never checked.
      id = R.id.but_verify;
      UiButton butVerify = ViewBindings.findChildViewById(rootView, id);
      if (butVerify == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new MineActivityEmailVerifyBinding((LinearLayoutCompat) rootView, butVerify, toolbar,
          tvEmail, tvTip);
    }
    // Reached only by a break; the failed id's resource name is put into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
