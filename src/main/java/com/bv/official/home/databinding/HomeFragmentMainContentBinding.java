/*
 * Binds the home_fragment_main_content layout, whose root is a NestedScrollView, to typed fields:
 * two BGABanner views, a list view, a nested menu binding and several plain views. bind checks
 * each required descendant in a fixed order and builds the menu's own binding from that include's
 * root. It stops with a NullPointerException naming the first id it cannot find. nsvView and the
 * result of getRoot are the same object, because nsvView is taken from the root and not looked up.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bv.official.home.R;
import com.bv.official.ui.listview.BinderDataListView;

public final class HomeFragmentMainContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ConstraintLayout clPopularRight;

  @NonNull
  public final HomeFragmentMainMenuBinding layoutMenu;

  /**
   * Same reference as rootView; it is exposed publicly, while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final BGABanner rightHot;

  @NonNull
  public final BinderDataListView rvNews;

  @NonNull
  public final AppCompatTextView tvPopularRight;

  /**
   * Held as a plain View, so callers must cast it to use any subclass API.
   */
  @NonNull
  public final View view;

  private HomeFragmentMainContentBinding(@NonNull NestedScrollView rootView,
      @NonNull BGABanner banner, @NonNull ConstraintLayout clPopularRight,
      @NonNull HomeFragmentMainMenuBinding layoutMenu, @NonNull NestedScrollView nsvView,
      @NonNull BGABanner rightHot, @NonNull BinderDataListView rvNews,
      @NonNull AppCompatTextView tvPopularRight, @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.clPopularRight = clPopularRight;
    this.layoutMenu = layoutMenu;
    this.nsvView = nsvView;
    this.rightHot = rightHot;
    this.rvNews = rvNews;
    this.tvPopularRight = tvPopularRight;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it generate layout params; attaching happens only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMainContentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the break path reports exactly the view
    // that came back null.
    missingId: {
      id = R.id.banner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_popular_right;
      ConstraintLayout clPopularRight = ViewBindings.findChildViewById(rootView, id);
      if (clPopularRight == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      View layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }
      // The menu include is bound through its own class, so a missing menu child throws from there
      // before rightHot and the later views are checked.
      HomeFragmentMainMenuBinding binding_layoutMenu = HomeFragmentMainMenuBinding.bind(layoutMenu);

      // No lookup or null check here because the root itself is the NestedScrollView; the cast
      // throws ClassCastException if the inflated root is another type.
      NestedScrollView nsvView = (NestedScrollView) rootView;

      id = R.id.rightHot;
      BGABanner rightHot = ViewBindings.findChildViewById(rootView, id);
      if (rightHot == null) {
        break missingId;
      }

      id = R.id.rv_news;
      BinderDataListView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tv_popular_right;
      AppCompatTextView tvPopularRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularRight == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again here and is the same reference as nsvView.
      return new HomeFragmentMainContentBinding((NestedScrollView) rootView, banner,
          clPopularRight, binding_layoutMenu, nsvView, rightHot, rvNews, tvPopularRight, view);
    }
    // Only reached through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
