/*
 * Binds the mine_activity_dev layout, a ConstraintLayout root whose thirteen descendants are
 * exposed as final fields: seven AppCompatButton fields, a UiToolbar, two LinearLayoutCompat
 * containers, a FlexboxLayout and two AppCompatTextView fields. inflate creates the tree from the
 * layout resource and passes the root to bind. bind resolves each id in turn and builds the
 * binding only when all thirteen are found; otherwise it throws, naming the first id it could not
 * find. Once constructed, the binding's references never change.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.mine.R;
import com.bv.official.ui.toolbar.UiToolbar;
import com.google.android.flexbox.FlexboxLayout;

public final class MineActivityDevBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btApiEnvGray;

  @NonNull
  public final AppCompatButton btApiEnvTest;

  @NonNull
  public final AppCompatButton btApiRelease;

  @NonNull
  public final AppCompatButton btChinese;

  @NonNull
  public final AppCompatButton btEnglish;

  @NonNull
  public final AppCompatButton btLoginOut;

  @NonNull
  public final AppCompatButton btTraditional;

  @NonNull
  public final UiToolbar bvToolbar;

  /**
   * Typed LinearLayoutCompat; bind assigns the view found under cl_top to that type, so a view of
   * another class there fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayoutCompat clTop;

  @NonNull
  public final FlexboxLayout flModule;

  @NonNull
  public final LinearLayoutCompat llLanguage;

  @NonNull
  public final AppCompatTextView tvEnv;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Takes every view already resolved by bind, with parameters in the same order as the lookups
   * there; adding a view means updating the field, this signature, the lookup and the constructor
   * call at the end of bind together.
   */
  private MineActivityDevBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btApiEnvGray, @NonNull AppCompatButton btApiEnvTest,
      @NonNull AppCompatButton btApiRelease, @NonNull AppCompatButton btChinese,
      @NonNull AppCompatButton btEnglish, @NonNull AppCompatButton btLoginOut,
      @NonNull AppCompatButton btTraditional, @NonNull UiToolbar bvToolbar,
      @NonNull LinearLayoutCompat clTop, @NonNull FlexboxLayout flModule,
      @NonNull LinearLayoutCompat llLanguage, @NonNull AppCompatTextView tvEnv,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.btApiEnvGray = btApiEnvGray;
    this.btApiEnvTest = btApiEnvTest;
    this.btApiRelease = btApiRelease;
    this.btChinese = btChinese;
    this.btEnglish = btEnglish;
    this.btLoginOut = btLoginOut;
    this.btTraditional = btTraditional;
    this.bvToolbar = bvToolbar;
    this.clTop = clTop;
    this.flModule = flModule;
    this.llLanguage = llLanguage;
    this.tvEnv = tvEnv;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent, when given, supplies layout parameters, and
    // addView attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityDevBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Thirteen lookups run in field order and each assigns id first; with, say, only
      // bt_login_out missing, the first five lookups succeed, the sixth breaks out with id set to
      // bt_login_out, and the remaining seven are skipped.
      id = R.id.bt_api_env_gray;
      AppCompatButton btApiEnvGray = ViewBindings.findChildViewById(rootView, id);
      if (btApiEnvGray == null) {
        break missingId;
      }

      id = R.id.bt_api_env_test;
      AppCompatButton btApiEnvTest = ViewBindings.findChildViewById(rootView, id);
      if (btApiEnvTest == null) {
        break missingId;
      }

      id = R.id.bt_api_release;
      AppCompatButton btApiRelease = ViewBindings.findChildViewById(rootView, id);
      if (btApiRelease == null) {
        break missingId;
      }

      id = R.id.bt_chinese;
      AppCompatButton btChinese = ViewBindings.findChildViewById(rootView, id);
      if (btChinese == null) {
        break missingId;
      }

      id = R.id.bt_english;
      AppCompatButton btEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btEnglish == null) {
        break missingId;
      }

      id = R.id.bt_login_out;
      AppCompatButton btLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btLoginOut == null) {
        break missingId;
      }

      id = R.id.bt_traditional;
      AppCompatButton btTraditional = ViewBindings.findChildViewById(rootView, id);
      if (btTraditional == null) {
        break missingId;
      }

      id = R.id.bv_toolbar;
      UiToolbar bvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bvToolbar == null) {
        break missingId;
      }

      id = R.id.cl_top;
      LinearLayoutCompat clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_module;
      FlexboxLayout flModule = ViewBindings.findChildViewById(rootView, id);
      if (flModule == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayoutCompat llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.tv_env;
      AppCompatTextView tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new MineActivityDevBinding((ConstraintLayout) rootView, btApiEnvGray, btApiEnvTest,
          btApiRelease, btChinese, btEnglish, btLoginOut, btTraditional, bvToolbar, clTop, flModule,
          llLanguage, tvEnv, tvTip);
    }
    // The block is left only through a break, so id here is always the failed lookup's id,
    // converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
