/*
 * Binds the main_activity_main layout, whose root is a LinearLayoutCompat, to a
 * BottomNavigationView field and a ViewPager2 field. Either inflate overload builds the tree and
 * passes its root to bind, which finds both children by id before calling the private constructor,
 * so a returned binding always has both views set.
 */
package com.bv.official.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.main.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomNavigationView navBottomBar;

  @NonNull
  public final ViewPager2 vpContent;

  private MainActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomNavigationView navBottomBar, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.navBottomBar = navBottomBar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false, so it only shapes the root's layout parameters;
    // the root is attached by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // nav_bottom_bar is checked before vp_content, so if both are absent the exception names
      // nav_bottom_bar.
      id = R.id.nav_bottom_bar;
      BottomNavigationView navBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (navBottomBar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new MainActivityMainBinding((LinearLayoutCompat) rootView, navBottomBar, vpContent);
    }
    // id still holds the id whose lookup failed; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
