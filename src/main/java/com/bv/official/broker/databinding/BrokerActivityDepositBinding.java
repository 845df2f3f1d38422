/*
 * Wraps the broker_activity_deposit layout, whose ConstraintLayout root must hold a RecyclerView
 * with id rv_cash. Both inflate overloads end in bind, which either returns a binding holding the
 * root and that list or throws a NullPointerException naming the missing id.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;

public final class BrokerActivityDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCash;

  private BrokerActivityDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCash) {
    this.rootView = rootView;
    this.rvCash = rvCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below means parent supplies only layout parameters;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.broker_activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityDepositBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_cash;
      RecyclerView rvCash = ViewBindings.findChildViewById(rootView, id);
      if (rvCash == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type fails with ClassCastException.
      return new BrokerActivityDepositBinding((ConstraintLayout) rootView, rvCash);
    }
    // id still holds R.id.rv_cash here, so the message is the fixed prefix followed by that
    // resource's name in package:id/rv_cash form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
