/*
 * Gives typed access to the two views of the broker_fragment_main_filter_item layout, a
 * RecyclerView and a title text view. The inflate overloads build the tree and pass its root to
 * bind. bind returns a holder only when both views are found and throws otherwise.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;

public final class BrokerFragmentMainFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BrokerFragmentMainFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLabel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvLabel = rvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentMainFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentMainFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params, not for attaching. attachToParent alone
    // decides whether the root is added, and a true value needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.broker_fragment_main_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentMainFilterItemBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so the error path knows which one failed. If rv_label
    // is present but tv_title is absent, the message names tv_title.
    int id;
    // Breaking out of this block skips the return and reaches the throw. Finishing it means both
    // views exist.
    missingId: {
      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new BrokerFragmentMainFilterItemBinding((ConstraintLayout) rootView, rvLabel, tvTitle);
    }
    // The numeric id is converted to its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
