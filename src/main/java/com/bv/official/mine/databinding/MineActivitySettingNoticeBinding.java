/*
 * Binds the mine_activity_setting_notice layout to typed fields for a Group, four
 * MineSwitchItemView rows, a toolbar and a plain View. inflate creates the tree and always hands
 * its root to bind. bind finds each child by id and passes them to the private constructor, or
 * stops and throws at the first one missing. Every field is final and non-null, so callers can use
 * the views directly once they hold a binding.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.mine.MineSwitchItemView;
import com.bv.official.mine.R;
import com.bv.official.ui.toolbar.UiToolbar;

public final class MineActivitySettingNoticeBinding implements ViewBinding {
  /**
   * Root view returned by getRoot(); bind casts it to ConstraintLayout, which the Group helper
   * needs as its parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that applies its visibility and elevation to the views it
   * references. Here it is looked up and required like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final MineSwitchItemView mstClaims;

  @NonNull
  public final MineSwitchItemView mstComments;

  @NonNull
  public final MineSwitchItemView mstMainSwitch;

  @NonNull
  public final MineSwitchItemView mstSystem;

  @NonNull
  public final UiToolbar toolbar;

  /**
   * Plain View with only base View methods available. It is still required, so a layout without
   * view_1 makes bind throw.
   */
  @NonNull
  public final View view1;

  /**
   * Private constructor; instances come only from bind after all seven child lookups succeed.
   */
  private MineActivitySettingNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull MineSwitchItemView mstClaims,
      @NonNull MineSwitchItemView mstComments, @NonNull MineSwitchItemView mstMainSwitch,
      @NonNull MineSwitchItemView mstSystem, @NonNull UiToolbar toolbar, @NonNull View view1) {
    this.rootView = rootView;
    this.group = group;
    this.mstClaims = mstClaims;
    this.mstComments = mstComments;
    this.mstMainSwitch = mstMainSwitch;
    this.mstSystem = mstSystem;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is decided separately below,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_setting_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySettingNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Example: if group and mst_claims are found but mst_comments is not, id stays at
    // R.id.mst_comments and that name appears in the exception.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.mst_claims;
      MineSwitchItemView mstClaims = ViewBindings.findChildViewById(rootView, id);
      if (mstClaims == null) {
        break missingId;
      }

      id = R.id.mst_comments;
      MineSwitchItemView mstComments = ViewBindings.findChildViewById(rootView, id);
      if (mstComments == null) {
        break missingId;
      }

      id = R.id.mst_main_switch;
      MineSwitchItemView mstMainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mstMainSwitch == null) {
        break missingId;
      }

      id = R.id.mst_system;
      MineSwitchItemView mstSystem = ViewBindings.findChildViewById(rootView, id);
      if (mstSystem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Cast happens only after every child is found, so a wrongly typed root surfaces as
      // ClassCastException at this point.
      return new MineActivitySettingNoticeBinding((ConstraintLayout) rootView, group, mstClaims,
          mstComments, mstMainSwitch, mstSystem, toolbar, view1);
    }
    // Resolves id to its resource name so the message names the missing view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
