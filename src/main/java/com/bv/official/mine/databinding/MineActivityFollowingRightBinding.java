/*
 * Holds typed references for R.layout.mine_activity_following_right: a UiCommonIndicator, a
 * UiToolbar and a ViewPager2 inside a LinearLayoutCompat root. inflate creates the view tree and
 * passes it to bind, which finds each child by ID in the order the fields are declared and either
 * returns a complete binding or throws naming the first ID it could not find.
 */
package com.bv.official.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.mine.R;
import com.bv.official.ui.indicator.UiCommonIndicator;
import com.bv.official.ui.toolbar.UiToolbar;

public final class MineActivityFollowingRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final UiCommonIndicator indTabTop;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final ViewPager2 vpQa;

  private MineActivityFollowingRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull UiCommonIndicator indTabTop, @NonNull UiToolbar toolbar, @NonNull ViewPager2 vpQa) {
    this.rootView = rootView;
    this.indTabTop = indTabTop;
    this.toolbar = toolbar;
    this.vpQa = vpQa;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFollowingRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFollowingRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens on the next lines, only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.mine_activity_following_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFollowingRightBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the constructor to the throw, with id left at the
    // failing ID.
    missingId: {
      id = R.id.ind_tab_top;
      UiCommonIndicator indTabTop = ViewBindings.findChildViewById(rootView, id);
      if (indTabTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_qa;
      ViewPager2 vpQa = ViewBindings.findChildViewById(rootView, id);
      if (vpQa == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new MineActivityFollowingRightBinding((LinearLayoutCompat) rootView, indTabTop,
          toolbar, vpQa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
