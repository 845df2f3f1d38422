/*
 * Binds the broker_fragment_comment layout, a ConstraintLayout root with a single
 * BinderDataListView, to a holder exposing that list as bdlContent. inflate builds the view tree
 * and calls bind, which fails with a NullPointerException naming bdl_content when that view is
 * absent.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.ui.listview.BinderDataListView;

public final class BrokerFragmentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BinderDataListView bdlContent;

  private BrokerFragmentCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BinderDataListView bdlContent) {
    this.rootView = rootView;
    this.bdlContent = bdlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below when requested and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.broker_fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the break can only leave id at R.id.bdl_content, so any failure message
    // names that ID.
    missingId: {
      id = R.id.bdl_content;
      BinderDataListView bdlContent = ViewBindings.findChildViewById(rootView, id);
      if (bdlContent == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing list is reported before a
      // wrong root class would be.
      return new BrokerFragmentCommentBinding((ConstraintLayout) rootView, bdlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
