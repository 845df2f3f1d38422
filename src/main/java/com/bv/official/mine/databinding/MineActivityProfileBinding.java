/*
 * Binds the mine_activity_profile layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up four child views by id and hands
 * them, with the root, to the private constructor. Every lookup must succeed or bind throws, so a
 * built binding holds only non-null views that stay fixed for its lifetime. Callers show getRoot()
 * and reach the children through the public fields.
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

import com.bv.official.business.widget.mine.MineItemView;
import com.bv.official.mine.R;
import com.bv.official.ui.toolbar.UiToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind; a root of any other type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final MineItemView mivEditName;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAvatarTip;

  /**
   * Private, so every instance comes from bind, and only after all four lookups have found their
   * views.
   */
  private MineActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull MineItemView mivEditName,
      @NonNull UiToolbar toolbar, @NonNull AppCompatTextView tvAvatarTip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mivEditName = mivEditName;
    this.toolbar = toolbar;
    this.tvAvatarTip = tvAvatarTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, and false keeps the
    // root detached until the next step. A caller that passes attachToParent true must pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Example: if iv_avatar is found but miv_edit_name is not, the break leaves id at
    // R.id.miv_edit_name and the exception names that view. When several views are missing, the
    // lookup order decides which one is reported.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.miv_edit_name;
      MineItemView mivEditName = ViewBindings.findChildViewById(rootView, id);
      if (mivEditName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_avatar_tip;
      AppCompatTextView tvAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTip == null) {
        break missingId;
      }

      return new MineActivityProfileBinding((ConstraintLayout) rootView, ivAvatar, mivEditName,
          toolbar, tvAvatarTip);
    }
    // getResourceName gives the id's full package:type/name form, so the message points at the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
