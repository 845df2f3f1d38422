/*
 * Binds the mine_activity_delete_account layout: a ConstraintLayout root with a UiButton, an
 * STLRoundImageView, a UiToolbar and three AppCompatTextView fields. inflate creates the view tree
 * and hands its root to bind, which looks up the six children by id in field order and calls the
 * private constructor only after all are found. The binding keeps no state beyond these final
 * references.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.mine.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.toolbar.UiToolbar;
import com.galvenia.common.ui.STLRoundImageView;

public final class MineActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btSubmit;

  /**
   * Typed as STLRoundImageView; if the view found under iv_avatar is of another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTip;

  private MineActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btSubmit, @NonNull STLRoundImageView ivAvatar, @NonNull UiToolbar toolbar,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivAvatar = ivAvatar;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; the addView below is the only attaching step and runs before
    // bind, so the lookups see the same tree either way.
    View root = inflater.inflate(R.layout.mine_activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The six lookups follow field order; if, say, tv_email and tv_tip are both absent, the
      // first three succeed, the fourth breaks out with id set to tv_email, and tv_tip is never
      // looked up.
      id = R.id.bt_submit;
      UiButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new MineActivityDeleteAccountBinding((ConstraintLayout) rootView, btSubmit, ivAvatar,
          toolbar, tvEmail, tvName, tvTip);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
