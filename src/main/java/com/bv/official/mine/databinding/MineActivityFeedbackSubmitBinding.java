/*
 * Binds the R.layout.mine_activity_feedback_submit layout: an AppCompatEditText, two UiEditText
 * fields, a UiToolbar and an AppCompatTextView under a LinearLayoutCompat root. Inflation and
 * binding are separate steps joined by inflate, which always ends in bind; bind alone serves a
 * view that was inflated elsewhere. Instances exist only once all five children are found, so the
 * fields need no null checks.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.mine.R;
import com.bv.official.ui.edit.UiEditText;
import com.bv.official.ui.toolbar.UiToolbar;

public final class MineActivityFeedbackSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final UiEditText etEmail;

  @NonNull
  public final UiEditText etName;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the views bind resolved; rootView stays private and is reached through getRoot.
   */
  private MineActivityFeedbackSubmitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etContent, @NonNull UiEditText etEmail,
      @NonNull UiEditText etName, @NonNull UiToolbar toolbar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etEmail = etEmail;
    this.etName = etName;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFeedbackSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the root is not added anywhere and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFeedbackSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_feedback_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFeedbackSubmitBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order et_content, et_email, et_name, toolbar, tv_title; id is
    // overwritten before each lookup so that after a break it still holds the ID that failed.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_email;
      UiEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      UiEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineActivityFeedbackSubmitBinding((LinearLayoutCompat) rootView, etContent,
          etEmail, etName, toolbar, tvTitle);
    }
    // Reached only through a break; the message names the first missing child, so a layout without
    // et_name reports et_name even if tv_title is also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
