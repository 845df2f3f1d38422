/*
 * Holds typed references to the views of the right_activity_video layout, including the player
 * area, full-screen and replay containers, two toolbars, a tab strip and a pager. Both inflate
 * methods end in bind, which can also be called directly on a root that is already inflated. bind
 * looks up every required id and passes the views it finds to the private constructor. Because
 * bind is the only way to create an instance, each public field is non-null once an object exists.
 * A layout missing any id fails with NullPointerException naming that id.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.right.R;
import com.bv.official.ui.toolbar.UiToolbar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;

public final class RightActivityVideoBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. bind casts its argument to
   * ConstraintLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ConstraintLayout clPlayerFullScreen;

  @NonNull
  public final LinearLayoutCompat clVideoReplay;

  @NonNull
  public final ConstraintLayout clVideoReplayBg;

  @NonNull
  public final UiToolbar fillScreenToolbar;

  @NonNull
  public final TabLayout indTab;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivReplay;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvReplay;

  @NonNull
  public final View vFakeBar;

  @NonNull
  public final ViewPager2 vpRight;

  /**
   * Private, so every argument has already passed bind's null checks.
   */
  private RightActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayer, @NonNull ConstraintLayout clPlayerFullScreen,
      @NonNull LinearLayoutCompat clVideoReplay, @NonNull ConstraintLayout clVideoReplayBg,
      @NonNull UiToolbar fillScreenToolbar, @NonNull TabLayout indTab,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivReplay,
      @NonNull StyledPlayerView playerView, @NonNull UiToolbar toolbar,
      @NonNull AppCompatTextView tvReplay, @NonNull View vFakeBar, @NonNull ViewPager2 vpRight) {
    this.rootView = rootView;
    this.clPlayer = clPlayer;
    this.clPlayerFullScreen = clPlayerFullScreen;
    this.clVideoReplay = clVideoReplay;
    this.clVideoReplayBg = clVideoReplayBg;
    this.fillScreenToolbar = fillScreenToolbar;
    this.indTab = indTab;
    this.ivCover = ivCover;
    this.ivReplay = ivReplay;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.tvReplay = tvReplay;
    this.vFakeBar = vFakeBar;
    this.vpRight = vpRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters and the call returns the
    // inflated view itself rather than parent. The view is then added by hand, which means parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.right_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // that was not found. The checks run in this fixed order and stop at the first miss. For
    // example, if cl_player and cl_player_full_screen are found but cl_video_replay is not, the
    // block breaks with id = R.id.cl_video_replay and the ten later ids are never searched.
    missingId: {
      id = R.id.cl_player;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.cl_player_full_screen;
      ConstraintLayout clPlayerFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerFullScreen == null) {
        break missingId;
      }

      id = R.id.cl_video_replay;
      LinearLayoutCompat clVideoReplay = ViewBindings.findChildViewById(rootView, id);
      if (clVideoReplay == null) {
        break missingId;
      }

      id = R.id.cl_video_replay_bg;
      ConstraintLayout clVideoReplayBg = ViewBindings.findChildViewById(rootView, id);
      if (clVideoReplayBg == null) {
        break missingId;
      }

      id = R.id.fill_screen_toolbar;
      UiToolbar fillScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fillScreenToolbar == null) {
        break missingId;
      }

      id = R.id.ind_tab;
      TabLayout indTab = ViewBindings.findChildViewById(rootView, id);
      if (indTab == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      AppCompatImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      AppCompatTextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.v_fake_bar;
      View vFakeBar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeBar == null) {
        break missingId;
      }

      id = R.id.vp_right;
      ViewPager2 vpRight = ViewBindings.findChildViewById(rootView, id);
      if (vpRight == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new RightActivityVideoBinding((ConstraintLayout) rootView, clPlayer,
          clPlayerFullScreen, clVideoReplay, clVideoReplayBg, fillScreenToolbar, indTab, ivCover,
          ivReplay, playerView, toolbar, tvReplay, vFakeBar, vpRight);
    }
    // getResourceName returns the package:type/entry form, so the example above yields "Missing
    // required view with ID: <package>:id/cl_video_replay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
