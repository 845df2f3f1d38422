/*
 * Gives typed access to the views of the broker_fragment_main_filter layout. The inflate overloads
 * create the tree and hand its root to bind. bind resolves six required descendants, two
 * UiButtons, two RecyclerViews, an image view and a text view, and returns a holder only if every
 * one exists. Otherwise it throws and names the first missing id.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.ui.button.UiButton;

public final class BrokerFragmentMainFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiButton btReset;

  @NonNull
  public final UiButton btSubmit;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final AppCompatImageView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after checking that none of the six views is null.
   */
  private BrokerFragmentMainFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiButton btReset, @NonNull UiButton btSubmit, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvType, @NonNull AppCompatImageView tvCancel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btReset = btReset;
    this.btSubmit = btSubmit;
    this.rvContent = rvContent;
    this.rvType = rvType;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentMainFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentMainFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next lines, only when
    // attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.broker_fragment_main_filter, parent, false);
    if (attachToParent) {
      // This path assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentMainFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception message identifies which view was
    // absent.
    int id;
    // Each failed lookup jumps past the return to the error path. Views are checked in the order
    // bt_reset, bt_submit, rv_content, rv_type, tv_cancel, tv_title.
    missingId: {
      id = R.id.bt_reset;
      UiButton btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      UiButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BrokerFragmentMainFilterBinding((ConstraintLayout) rootView, btReset, btSubmit,
          rvContent, rvType, tvCancel, tvTitle);
    }
    // Resolves the failing id to a name like package:id/tv_title for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
