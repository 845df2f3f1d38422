/*
 * Binds the question-submission layout, right_activity_submit_question, to fourteen typed child
 * views under a ConstraintLayout root. These cover content and rule containers, a rich-text editor
 * with its edit bar, broker, country and question fields, a toolbar, a Group and a submit button.
 * inflate creates the tree and defers to bind, which resolves each child in order. Only when every
 * lookup succeeds does it pass them to the private constructor. Otherwise it throws a
 * NullPointerException that names the first missing id, so every public field is non-null on any
 * instance returned.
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
import com.bv.official.ui.toolbar.UiToolbar;

public final class RightActivitySubmitQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomArea;

  @NonNull
  public final UiButton btSubmit;

  @NonNull
  public final ConstraintLayout clContent;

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
  public final RightEditView formQuestion;

  @NonNull
  public final AppCompatImageView ivMust;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final Group topArea;

  @NonNull
  public final AppCompatTextView tvContentInputHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RightActivitySubmitQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomArea, @NonNull UiButton btSubmit,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRule,
      @NonNull RightEditBar editBar, @NonNull RichEditor etRich, @NonNull RightTextView formBroker,
      @NonNull RightTextView formCountry, @NonNull RightEditView formQuestion,
      @NonNull AppCompatImageView ivMust, @NonNull UiToolbar toolbar, @NonNull Group topArea,
      @NonNull AppCompatTextView tvContentInputHint, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.btSubmit = btSubmit;
    this.clContent = clContent;
    this.clRule = clRule;
    this.editBar = editBar;
    this.etRich = etRich;
    this.formBroker = formBroker;
    this.formCountry = formCountry;
    this.formQuestion = formQuestion;
    this.ivMust = ivMust;
    this.toolbar = toolbar;
    this.topArea = topArea;
    this.tvContentInputHint = tvContentInputHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivitySubmitQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root's layout_ attributes unresolved until the
    // caller provides layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivitySubmitQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams because attaching is deferred to addView. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.right_activity_submit_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivitySubmitQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in sequence from bottom_area to tv_title. id always holds the one being
    // checked, so a break reports the earliest missing view, and no later lookup runs.
    missingId: {
      id = R.id.bottom_area;
      // Searches the child views under rootView; a null result means the layout has no view with
      // this id.
      LinearLayoutCompat bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      UiButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.form_question;
      RightEditView formQuestion = ViewBindings.findChildViewById(rootView, id);
      if (formQuestion == null) {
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
      AppCompatTextView tvContentInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInputHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen views were found. The cast requires the bound root to be a ConstraintLayout,
      // otherwise a ClassCastException is thrown instead of the NullPointerException below.
      return new RightActivitySubmitQuestionBinding((ConstraintLayout) rootView, bottomArea,
          btSubmit, clContent, clRule, editBar, etRich, formBroker, formCountry, formQuestion,
          ivMust, toolbar, topArea, tvContentInputHint, tvTitle);
    }
    // Converts the failing numeric id to its resource name, for example form_question, so the
    // exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
