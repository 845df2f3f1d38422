/*
 * Gives typed access to the views of the broker_fragment_service_contact layout, whose root is a
 * NestedScrollView. The inflate overloads build the tree and pass its root to bind. bind looks up
 * two RecyclerViews and two text views by id and returns a holder only when all four are present.
 * Otherwise it throws, naming the first missing id.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;

public final class BrokerFragmentServiceContactBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final RecyclerView rvOffice;

  @NonNull
  public final AppCompatTextView tvHead;

  @NonNull
  public final AppCompatTextView tvOffice;

  /**
   * Private, so instances exist only after bind has confirmed that all four views are non-null.
   */
  private BrokerFragmentServiceContactBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvHead, @NonNull RecyclerView rvOffice,
      @NonNull AppCompatTextView tvHead, @NonNull AppCompatTextView tvOffice) {
    this.rootView = rootView;
    this.rvHead = rvHead;
    this.rvOffice = rvOffice;
    this.tvHead = tvHead;
    this.tvOffice = tvOffice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentServiceContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentServiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // while leaving the attaching to the check below.
    @NonNull View root = inflater.inflate(R.layout.broker_fragment_service_contact, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentServiceContactBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a failed lookup it holds the id that was not found.
    int id;
    // Lookups run in the order rv_head, rv_office, tv_head, tv_office, and the first null jumps to
    // the throw. The return is reached only if all four succeed.
    missingId: {
      id = R.id.rv_head;
      RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.rv_office;
      RecyclerView rvOffice = ViewBindings.findChildViewById(rootView, id);
      if (rvOffice == null) {
        break missingId;
      }

      id = R.id.tv_head;
      AppCompatTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_office;
      AppCompatTextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView.
      return new BrokerFragmentServiceContactBinding((NestedScrollView) rootView, rvHead, rvOffice,
          tvHead, tvOffice);
    }
    // Gives the missing view's resource name, such as package:id/tv_office, instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
