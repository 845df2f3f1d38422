/*
 * Binds the rich-text edit bar, whose bold and italic menu items, collapse and picture icons,
 * input containers and divider are attached into a caller-supplied container. inflate puts the
 * layout's views into that parent and then binds the parent as root. bind searches for the seven
 * views by id in order and throws on the first one absent, so every field of a returned holder is
 * set.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.caldazo.editorview.RichMenuView;

public final class BusinessViewEditBarBinding implements ViewBinding {
  /**
   * The container the edit bar's views were attached to; typed View because the layout adds
   * children to it rather than supplying its own root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RichMenuView ivBold;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final RichMenuView ivItalics;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final View viewDivider;

  private BusinessViewEditBarBinding(@NonNull View rootView, @NonNull RichMenuView ivBold,
      @NonNull AppCompatImageView ivDown, @NonNull RichMenuView ivItalics,
      @NonNull AppCompatImageView ivPic, @NonNull LinearLayout llInput,
      @NonNull RelativeLayout rlInput, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivBold = ivBold;
    this.ivDown = ivDown;
    this.ivItalics = ivItalics;
    this.ivPic = ivPic;
    this.llInput = llInput;
    this.rlInput = rlInput;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewEditBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views can only be placed into an existing container, so a null parent is refused with an
    // exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching through the two-argument inflate makes parent the view that holds the bar's
    // children, which is why bind receives parent.
    inflater.inflate(R.layout.business_view_edit_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static BusinessViewEditBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bold, down, italics, picture, ll_input, rl_input, divider; each sets id first so
    // a break leaves id on the missing view, for example rl_input if that container is absent.
    missingId: {
      id = R.id.iv_bold;
      RichMenuView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_italics;
      RichMenuView ivItalics = ViewBindings.findChildViewById(rootView, id);
      if (ivItalics == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; unlike the ConstraintLayout bindings, no cast
      // is applied to the root here.
      return new BusinessViewEditBarBinding(rootView, ivBold, ivDown, ivItalics, ivPic, llInput,
          rlInput, viewDivider);
    }
    // The leftover id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
