/*
 * Binds the home_fragment_main_menu layout: seven UiTopIconTextView entries under a
 * ConstraintLayout root. bind finds each entry by id in field order and fails with a
 * NullPointerException naming the first one that is absent. llMenu is not looked up but taken from
 * the root itself. The class is used on its own through inflate, and also from
 * HomeFragmentMainContentBinding.bind, which passes the root of its included menu view.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;
import com.bv.official.ui.textview.UiTopIconTextView;

public final class HomeFragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiTopIconTextView itvBroker;

  @NonNull
  public final UiTopIconTextView itvComparison;

  @NonNull
  public final UiTopIconTextView itvComplaints;

  @NonNull
  public final UiTopIconTextView itvEvaluation;

  @NonNull
  public final UiTopIconTextView itvLiveSpread;

  @NonNull
  public final UiTopIconTextView itvProtection;

  @NonNull
  public final UiTopIconTextView itvRegulators;

  /**
   * Same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final ConstraintLayout llMenu;

  private HomeFragmentMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiTopIconTextView itvBroker, @NonNull UiTopIconTextView itvComparison,
      @NonNull UiTopIconTextView itvComplaints, @NonNull UiTopIconTextView itvEvaluation,
      @NonNull UiTopIconTextView itvLiveSpread, @NonNull UiTopIconTextView itvProtection,
      @NonNull UiTopIconTextView itvRegulators, @NonNull ConstraintLayout llMenu) {
    this.rootView = rootView;
    this.itvBroker = itvBroker;
    this.itvComparison = itvComparison;
    this.itvComplaints = itvComplaints;
    this.itvEvaluation = itvEvaluation;
    this.itvLiveSpread = itvLiveSpread;
    this.itvProtection = itvProtection;
    this.itvRegulators = itvRegulators;
    this.llMenu = llMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, as needed when the caller places the menu
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.home_fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the entry whose lookup failed, and the code after this block
    // turns that id into the error message.
    missingId: {
      // All seven entries share one type, so binding the wrong id to a field would raise no type
      // error and would only show as wrong behavior.
      id = R.id.itv_broker;
      UiTopIconTextView itvBroker = ViewBindings.findChildViewById(rootView, id);
      if (itvBroker == null) {
        break missingId;
      }

      id = R.id.itv_comparison;
      UiTopIconTextView itvComparison = ViewBindings.findChildViewById(rootView, id);
      if (itvComparison == null) {
        break missingId;
      }

      id = R.id.itv_complaints;
      UiTopIconTextView itvComplaints = ViewBindings.findChildViewById(rootView, id);
      if (itvComplaints == null) {
        break missingId;
      }

      id = R.id.itv_evaluation;
      UiTopIconTextView itvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (itvEvaluation == null) {
        break missingId;
      }

      id = R.id.itv_live_spread;
      UiTopIconTextView itvLiveSpread = ViewBindings.findChildViewById(rootView, id);
      if (itvLiveSpread == null) {
        break missingId;
      }

      id = R.id.itv_protection;
      UiTopIconTextView itvProtection = ViewBindings.findChildViewById(rootView, id);
      if (itvProtection == null) {
        break missingId;
      }

      id = R.id.itv_regulators;
      UiTopIconTextView itvRegulators = ViewBindings.findChildViewById(rootView, id);
      if (itvRegulators == null) {
        break missingId;
      }

      // No lookup, because the root is the menu container; if the root is another type, this cast
      // throws ClassCastException before the one below is reached.
      ConstraintLayout llMenu = (ConstraintLayout) rootView;

      return new HomeFragmentMainMenuBinding((ConstraintLayout) rootView, itvBroker, itvComparison,
          itvComplaints, itvEvaluation, itvLiveSpread, itvProtection, itvRegulators, llMenu);
    }
    // Reached only through a break; the name identifies which of the seven entries is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
