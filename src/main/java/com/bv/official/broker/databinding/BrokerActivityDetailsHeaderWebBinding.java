/*
 * Holds typed references to the two text views, tvTitle and tvData, inside the
 * broker_activity_details_header_web ConstraintLayout. inflate creates the view tree and passes
 * its root to bind. bind finds tv_data and then tv_title, and builds the binding only when both
 * exist.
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

public final class BrokerActivityDetailsHeaderWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BrokerActivityDetailsHeaderWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvData, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form calls the full overload with a null parent and attachToParent false, so
   * the root is left detached.
   */
  @NonNull
  public static BrokerActivityDetailsHeaderWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDetailsHeaderWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.broker_activity_details_header_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDetailsHeaderWebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested null checks. Any failed lookup breaks out to the
    // error path with id set to the id of the view that failed.
    missingId: {
      id = R.id.tv_data;
      AppCompatTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Execution reaches this point only when both lookups succeed. The root itself must be a
      // ConstraintLayout, or the cast throws.
      return new BrokerActivityDetailsHeaderWebBinding((ConstraintLayout) rootView, tvData,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
