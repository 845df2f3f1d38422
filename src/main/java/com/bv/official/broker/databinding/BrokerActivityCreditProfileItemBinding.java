/*
 * Maps the broker_activity_credit_profile_item layout onto typed fields: four QMUIQQFaceView
 * content views, four AppCompatTextView titles and a closing divider under a ConstraintLayout
 * root. An instance comes from inflate, which builds the tree and passes it on, or from bind on an
 * existing root. bind resolves all nine children in one pass and stops with an exception at the
 * first absent id, and the final fields keep each holder tied to that one tree.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.galvenia.common.ui.qqfacetextview.QMUIQQFaceView;

/**
 * The private constructor leaves bind as the only way to make an instance, so all nine view fields
 * are non-null whenever a holder exists.
 */
public final class BrokerActivityCreditProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIQQFaceView tvContent;

  @NonNull
  public final QMUIQQFaceView tvContentDeclaration;

  @NonNull
  public final QMUIQQFaceView tvContentRegulator;

  @NonNull
  public final QMUIQQFaceView tvContentWarning;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDeclaration;

  @NonNull
  public final AppCompatTextView tvTitleRegulator;

  @NonNull
  public final AppCompatTextView tvTitleWarning;

  /**
   * This field is declared as plain View, so the lookup accepts any view class with the
   * v_divider_end id.
   */
  @NonNull
  public final View vDividerEnd;

  private BrokerActivityCreditProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIQQFaceView tvContent, @NonNull QMUIQQFaceView tvContentDeclaration,
      @NonNull QMUIQQFaceView tvContentRegulator, @NonNull QMUIQQFaceView tvContentWarning,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleDeclaration,
      @NonNull AppCompatTextView tvTitleRegulator, @NonNull AppCompatTextView tvTitleWarning,
      @NonNull View vDividerEnd) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentDeclaration = tvContentDeclaration;
    this.tvContentRegulator = tvContentRegulator;
    this.tvContentWarning = tvContentWarning;
    this.tvTitle = tvTitle;
    this.tvTitleDeclaration = tvTitleDeclaration;
    this.tvTitleRegulator = tvTitleRegulator;
    this.tvTitleWarning = tvTitleWarning;
    this.vDividerEnd = vDividerEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityCreditProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityCreditProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added afterwards, so parent must be
    // non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.broker_activity_credit_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityCreditProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block: every null lookup breaks out to the code after it, where id still
    // holds the id just searched.
    missingId: {
      // The order is content views first, then titles, then the divider, and it decides which id
      // is reported when several are missing.
      id = R.id.tv_content;
      QMUIQQFaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_declaration;
      QMUIQQFaceView tvContentDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_content_regulator;
      QMUIQQFaceView tvContentRegulator = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRegulator == null) {
        break missingId;
      }

      id = R.id.tv_content_warning;
      QMUIQQFaceView tvContentWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWarning == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_declaration;
      AppCompatTextView tvTitleDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_title_regulator;
      AppCompatTextView tvTitleRegulator = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRegulator == null) {
        break missingId;
      }

      id = R.id.tv_title_warning;
      AppCompatTextView tvTitleWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWarning == null) {
        break missingId;
      }

      id = R.id.v_divider_end;
      View vDividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (vDividerEnd == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast to ConstraintLayout fails
      // with ClassCastException if the root is another type.
      return new BrokerActivityCreditProfileItemBinding((ConstraintLayout) rootView, tvContent,
          tvContentDeclaration, tvContentRegulator, tvContentWarning, tvTitle, tvTitleDeclaration,
          tvTitleRegulator, tvTitleWarning, vDividerEnd);
    }
    // Example: if the four content views and tv_title are found but tv_title_declaration is not,
    // id holds that id and the message ends with its package:id/tv_title_declaration name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
