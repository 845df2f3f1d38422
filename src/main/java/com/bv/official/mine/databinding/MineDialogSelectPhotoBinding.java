/*
 * Binds the mine_dialog_select_photo layout to typed fields for a cancel button and two
 * image-and-text pairs. inflate builds the tree and hands its root to bind. bind looks up each
 * child by id and builds the binding through the private constructor. If any child is absent, bind
 * throws naming the first one it missed. The binding only holds view references and sets no
 * listeners or content itself.
 */
package com.bv.official.mine.databinding;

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

import com.bv.official.mine.R;
import com.bv.official.ui.button.UiButton;

public final class MineDialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cancel button; the binding finds it but attaches no listener to it.
   */
  @NonNull
  public final UiButton btCancel;

  @NonNull
  public final AppCompatImageView ivChoosePhoto;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final AppCompatTextView tvChoosePhoto;

  @NonNull
  public final AppCompatTextView tvTakePhoto;

  /**
   * Private, so every instance goes through bind and carries five non-null child views.
   */
  private MineDialogSelectPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btCancel, @NonNull AppCompatImageView ivChoosePhoto,
      @NonNull AppCompatImageView ivTakePhoto, @NonNull AppCompatTextView tvChoosePhoto,
      @NonNull AppCompatTextView tvTakePhoto) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.ivChoosePhoto = ivChoosePhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below instead, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogSelectPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Five lookups in fixed order. Example: if bt_cancel and iv_choose_photo exist but
    // iv_take_photo does not, the break leaves id at R.id.iv_take_photo for the error message.
    missingId: {
      id = R.id.bt_cancel;
      UiButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.iv_choose_photo;
      AppCompatImageView ivChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_choose_photo;
      AppCompatTextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      AppCompatTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout runs last, after all five children are confirmed.
      return new MineDialogSelectPhotoBinding((ConstraintLayout) rootView, btCancel, ivChoosePhoto,
          ivTakePhoto, tvChoosePhoto, tvTakePhoto);
    }
    // getResourceName turns id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
