/*
 * Binds the complaint-submission form layout, right_activity_submit_complaint, to seventeen typed
 * child views under a ConstraintLayout root. These include layout containers, a Group, a rich-text
 * editor with its edit bar, form fields, a toolbar and a submit button. Either inflate overload
 * inflates the layout and calls bind. bind looks up every child in a fixed order and, only when
 * all are present, constructs the instance through the private constructor. The first absent id
 * aborts binding with a NullPointerException that carries that id's resource name, so holders
 * never see a null view field.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.right.RightEditBar;
import com.bv.official.business.widget.right.RightEditView;
import com.bv.official.business.widget.right.RightTextView;
import com.bv.official.right.R;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.richeditor.RichEditor;
import com.bv.official.ui.textview.UiCountLimitView;
import com.bv.official.ui.toolbar.UiToolbar;

public final class RightActivitySubmitComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomArea;

  @NonNull
  public final UiButton btSubmit;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ConstraintLayout clRule;

  @NonNull
  public final RightEditBar editBar;

  @NonNull
  public final RichEditor etRich;

  @NonNull
  public final RightTextView formBroker;

  @NonNull
  public final RightTextView formCountry;

  @NonNull
  public final RightEditView formTitle;

  @NonNull
  public final RightTextView formType;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivMust;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final Group topArea;

  @NonNull
  public final UiCountLimitView tvContentInputHint;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RightActivitySubmitComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomArea, @NonNull UiButton btSubmit,
      @NonNull ConstraintLayout clDetails, @NonNull ConstraintLayout clRule,
      @NonNull RightEditBar editBar, @NonNull RichEditor etRich, @NonNull RightTextView formBroker,
      @NonNull RightTextView formCountry, @NonNull RightEditView formTitle,
      @NonNull RightTextView formType, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivMust, @NonNull UiToolbar toolbar, @NonNull Group topArea,
      @NonNull UiCountLimitView tvContentInputHint, @NonNull AppCompatTextView tvRule,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.btSubmit = btSubmit;
    this.clDetails = clDetails;
    this.clRule = clRule;
    this.editBar = editBar;
    this.etRich = etRich;
    this.formBroker = formBroker;
    this.formCountry = formCountry;
    this.formTitle = formTitle;
    this.formType = formType;
    this.ivCheck = ivCheck;
    this.ivMust = ivMust;
    this.toolbar = toolbar;
    this.topArea = topArea;
    this.tvContentInputHint = tvContentInputHint;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivitySubmitComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root's layout_ attributes are then not resolved, and whoever
    // adds the view to a container must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivitySubmitComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build LayoutParams from the root's
    // layout_ attributes without adding the view. Attaching is done explicitly below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.right_activity_submit_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivitySubmitComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen lookups run in the order written, from bottom_area to tv_title. The first absent
    // view ends the block, so when several ids are missing, only the earliest in this sequence is
    // reported.
    missingId: {
      id = R.id.bottom_area;
      // Each lookup searches the child views under rootView and yields null when no view with that
      // id exists, which triggers the break below.
      LinearLayoutCompat bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      UiButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cl_details;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.cl_rule;
      ConstraintLayout clRule = ViewBindings.findChildViewById(rootView, id);
      if (clRule == null) {
        break missingId;
      }

      id = R.id.edit_bar;
      RightEditBar editBar = ViewBindings.findChildViewById(rootView, id);
      if (editBar == null) {
        break missingId;
      }

      id = R.id.et_rich;
      RichEditor etRich = ViewBindings.findChildViewById(rootView, id);
      if (etRich == null) {
        break missingId;
      }

      id = R.id.form_broker;
      RightTextView formBroker = ViewBindings.findChildViewById(rootView, id);
      if (formBroker == null) {
        break missingId;
      }

      id = R.id.form_country;
      RightTextView formCountry = ViewBindings.findChildViewById(rootView, id);
      if (formCountry == null) {
        break missingId;
      }

      id = R.id.form_title;
      RightEditView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.form_type;
      RightTextView formType = ViewBindings.findChildViewById(rootView, id);
      if (formType == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_must;
      AppCompatImageView ivMust = ViewBindings.findChildViewById(rootView, id);
      if (ivMust == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_area;
      Group topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.tv_content_input_hint;
      UiCountLimitView tvContentInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInputHint == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen views were found. The cast needs rootView to be a
      // ConstraintLayout, or a ClassCastException is thrown here.
      return new RightActivitySubmitComplaintBinding((ConstraintLayout) rootView, bottomArea,
          btSubmit, clDetails, clRule, editBar, etRich, formBroker, formCountry, formTitle,
          formType, ivCheck, ivMust, toolbar, topArea, tvContentInputHint, tvRule, tvTitle);
    }
    // id still holds the id whose lookup failed, and getResourceName converts it to a readable
    // name for the message, for example form_title if that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
