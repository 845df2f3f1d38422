/*
 * Gives typed access to the views of the broker_fragment_main layout, so callers do not need
 * repeated findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind, which can also be called on an existing tree. bind looks up seven required descendants by
 * id and either returns one holder with all fields set or throws. The fields are final, so each
 * holder stays tied to the single tree it was built from.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.broker.R;
import com.bv.official.ui.redblack.RedBlackView;
import com.bv.official.ui.toolbar.UiLargeToolbar;

public final class BrokerFragmentMainBinding implements ViewBinding {
  /**
   * This is the tree's top view and is returned by getRoot. It is typed ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSat;

  @NonNull
  public final FrameLayout flPlatform;

  @NonNull
  public final RedBlackView rbvRedBlack;

  @NonNull
  public final UiLargeToolbar toolbar;

  @NonNull
  public final ViewPager2 vpRedBlack;

  @NonNull
  public final RecyclerView wrvType;

  /**
   * Private, so every instance comes from bind. By that point each of the seven views has already
   * been checked for null.
   */
  private BrokerFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSat,
      @NonNull FrameLayout flPlatform, @NonNull RedBlackView rbvRedBlack,
      @NonNull UiLargeToolbar toolbar, @NonNull ViewPager2 vpRedBlack,
      @NonNull RecyclerView wrvType) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSat = clSat;
    this.flPlatform = flPlatform;
    this.rbvRedBlack = rbvRedBlack;
    this.toolbar = toolbar;
    this.vpRedBlack = vpRedBlack;
    this.wrvType = wrvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding the root. Attaching is handled separately below, so the root is
    // added at most once.
    @NonNull View root = inflater.inflate(R.layout.broker_fragment_main, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, because this call uses parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first. After a break, id therefore holds the first view that
    // was not found. If cl_content is found but cl_sat is not, the error names cl_sat.
    int id;
    // Any missing view breaks out of this block to the throw below. The return inside runs only
    // when all seven lookups succeed, in the order written.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_sat;
      ConstraintLayout clSat = ViewBindings.findChildViewById(rootView, id);
      if (clSat == null) {
        break missingId;
      }

      id = R.id.fl_platform;
      FrameLayout flPlatform = ViewBindings.findChildViewById(rootView, id);
      if (flPlatform == null) {
        break missingId;
      }

      id = R.id.rbv_red_black;
      RedBlackView rbvRedBlack = ViewBindings.findChildViewById(rootView, id);
      if (rbvRedBlack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiLargeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_red_black;
      ViewPager2 vpRedBlack = ViewBindings.findChildViewById(rootView, id);
      if (vpRedBlack == null) {
        break missingId;
      }

      id = R.id.wrv_type;
      RecyclerView wrvType = ViewBindings.findChildViewById(rootView, id);
      if (wrvType == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. A root of any other class
      // throws ClassCastException here instead of reaching the constructor.
      return new BrokerFragmentMainBinding((ConstraintLayout) rootView, clContent, clSat,
          flPlatform, rbvRedBlack, toolbar, vpRedBlack, wrvType);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
