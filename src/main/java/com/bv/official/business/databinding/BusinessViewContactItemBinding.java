/*
 * Gives typed access to a contact row under a ConstraintLayout root, holding a QMUIQQFaceView for
 * the main content and a text view for the sub content. Both inflate overloads end in bind on the
 * inflated root. bind finds the two children by id and throws on the first one missing.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.galvenia.common.ui.qqfacetextview.QMUIQQFaceView;

public final class BusinessViewContactItemBinding implements ViewBinding {
  /**
   * Top view of the row, returned by getRoot and obtained in bind by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIQQFaceView tvContent;

  @NonNull
  public final AppCompatTextView tvSubContent;

  private BusinessViewContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIQQFaceView tvContent, @NonNull AppCompatTextView tvSubContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessViewContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done explicitly below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.business_view_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessViewContactItemBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a missing tv_content stops at the first and a missing tv_sub_content at
    // the second; id keeps whichever one failed for the message.
    missingId: {
      id = R.id.tv_content;
      QMUIQQFaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      AppCompatTextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout, or it throws ClassCastException
      // here.
      return new BusinessViewContactItemBinding((ConstraintLayout) rootView, tvContent,
          tvSubContent);
    }
    // Resolves the id that failed to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
