/*
 * Gives typed access to the broker_fragment_main_item_type layout, whose top view is itself an
 * AppCompatTextView. Because of that, bind does no child lookups and simply wraps the root. The
 * inflate overloads build the view and route it through bind.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bv.official.broker.R;

public final class BrokerFragmentMainItemTypeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvItem;

  private BrokerFragmentMainItemTypeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentMainItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentMainItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to parent just when attachToParent
    // is true, which then requires a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.broker_fragment_main_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentMainItemTypeBinding bind(@NonNull View rootView) {
    // Nothing below would fail on null, since casting null succeeds. Without this check a null
    // root would silently produce a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItem and rootView are the same object. The cast throws ClassCastException if the root is
    // not an AppCompatTextView.
    AppCompatTextView tvItem = (AppCompatTextView) rootView;

    return new BrokerFragmentMainItemTypeBinding((AppCompatTextView) rootView, tvItem);
  }
}
