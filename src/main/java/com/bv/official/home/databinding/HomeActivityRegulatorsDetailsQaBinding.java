/*
 * Binds a layout whose root is a LinearLayoutCompat holding a RecyclerView and a text view.
 * inflate loads it and passes the root to bind, which looks up both children by id, rv_qa first.
 * bind then returns a binding or throws a NullPointerException naming the first absent one.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.home.R;

public final class HomeActivityRegulatorsDetailsQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final AppCompatTextView tvFaq;

  private HomeActivityRegulatorsDetailsQaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvQa, @NonNull AppCompatTextView tvFaq) {
    this.rootView = rootView;
    this.rvQa = rvQa;
    this.tvFaq = tvFaq;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, the inflater would return the parent, and bind would search and
    // cast that instead. Passing false keeps root as the new layout, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.home_activity_regulators_details_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsQaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.rv_qa;
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      AppCompatTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root, unlike the ConstraintLayout roots of the
      // other bindings here.
      return new HomeActivityRegulatorsDetailsQaBinding((LinearLayoutCompat) rootView, rvQa, tvFaq);
    }
    // If rv_qa is absent, tv_faq is never searched, and the message names rv_qa alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
