/*
 * Binds a progress-entry layout holding a circular image with its background, user and time text,
 * a step message, an action label, official title and content text, an image gallery RecyclerView,
 * divider views and a nested star-rating layout. The inflate overloads create the tree from the
 * layout resource and pass the root to bind. bind casts the root first, then resolves each child
 * by ID in a fixed order and throws on the first one absent. The view under layout_star is handed
 * to RightActivityDetailsComplaintStarBinding.bind, so that view must itself be a ConstraintLayout
 * containing the six rating views that method requires.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.right.R;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RightActivityDetailsComplaintProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind to the very root view returned by getRoot, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View holdViewBottom;

  @NonNull
  public final View horDivider;

  @NonNull
  public final View horDividerTop;

  /**
   * CircleImageView is an ImageView subclass from the hdodenhof circleimageview library that draws
   * its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final AppCompatImageView ivImageBg;

  /**
   * Nested binding, so the star views and their labels are reached as layoutStar.starQuality and
   * similar rather than through fields of this class.
   */
  @NonNull
  public final RightActivityDetailsComplaintStarBinding layoutStar;

  @NonNull
  public final FrameLayout llImageBg;

  @NonNull
  public final LinearLayoutCompat llOfficialTips;

  /**
   * Despite the ll prefix the field is a FlexboxLayout, not a LinearLayout.
   */
  @NonNull
  public final FlexboxLayout llUser;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvOfficialContent;

  @NonNull
  public final AppCompatTextView tvOfficialTitle;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields around it, so the layout may
   * declare any TextView subclass under this ID.
   */
  @NonNull
  public final TextView tvStepMsg;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUser;

  private RightActivityDetailsComplaintProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull View holdViewBottom, @NonNull View horDivider,
      @NonNull View horDividerTop, @NonNull CircleImageView ivImage,
      @NonNull AppCompatImageView ivImageBg,
      @NonNull RightActivityDetailsComplaintStarBinding layoutStar, @NonNull FrameLayout llImageBg,
      @NonNull LinearLayoutCompat llOfficialTips, @NonNull FlexboxLayout llUser,
      @NonNull RecyclerView rvGallery, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvOfficialContent, @NonNull AppCompatTextView tvOfficialTitle,
      @NonNull TextView tvStepMsg, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.holdViewBottom = holdViewBottom;
    this.horDivider = horDivider;
    this.horDividerTop = horDividerTop;
    this.ivImage = ivImage;
    this.ivImageBg = ivImageBg;
    this.layoutStar = layoutStar;
    this.llImageBg = llImageBg;
    this.llOfficialTips = llOfficialTips;
    this.llUser = llUser;
    this.rvGallery = rvGallery;
    this.tvAction = tvAction;
    this.tvOfficialContent = tvOfficialContent;
    this.tvOfficialTitle = tvOfficialTitle;
    this.tvStepMsg = tvStepMsg;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsComplaintProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsComplaintProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; attachment is done by hand below so the
    // returned root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.right_activity_details_complaint_progress, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsComplaintProgressBinding bind(@NonNull View rootView) {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-view check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      int id;
      // A failed lookup breaks out of this block, skipping the constructor; id keeps the ID just
      // tried, so the error names the first missing view in lookup order. Example: if every view
      // through rv_gallery exists but tv_action is absent, the message ends in the
      // package:id/tv_action form.
      missingId: {
          id = R.id.hold_view_bottom;
          // findChildViewById searches rootView's descendants and returns null when the ID is
          // absent; a view of the wrong class throws ClassCastException on assignment instead.
          View holdViewBottom = ViewBindings.findChildViewById(rootView, id);
          if (holdViewBottom == null) {
              break missingId;
          }

          id = R.id.hor_divider;
          View horDivider = ViewBindings.findChildViewById(rootView, id);
          if (horDivider == null) {
              break missingId;
          }

          id = R.id.hor_divider_top;
          View horDividerTop = ViewBindings.findChildViewById(rootView, id);
          if (horDividerTop == null) {
              break missingId;
          }

          id = R.id.iv_image;
          CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
          if (ivImage == null) {
              break missingId;
          }

          id = R.id.iv_image_bg;
          AppCompatImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
          if (ivImageBg == null) {
              break missingId;
          }

          id = R.id.layout_star;
          // The included layout is represented by its root view, so this lookup only checks that
          // it exists; the nested bind below checks its contents.
          View layoutStar = ViewBindings.findChildViewById(rootView, id);
          if (layoutStar == null) {
              break missingId;
          }
          // This nested bind runs before ll_image_bg and the later lookups; if it throws, its
          // exception names the missing inner view and the remaining lookups here never run.
          RightActivityDetailsComplaintStarBinding binding_layoutStar = RightActivityDetailsComplaintStarBinding.bind(layoutStar);

          id = R.id.ll_image_bg;
          FrameLayout llImageBg = ViewBindings.findChildViewById(rootView, id);
          if (llImageBg == null) {
              break missingId;
          }

          id = R.id.ll_official_tips;
          LinearLayoutCompat llOfficialTips = ViewBindings.findChildViewById(rootView, id);
          if (llOfficialTips == null) {
              break missingId;
          }

          id = R.id.ll_user;
          FlexboxLayout llUser = ViewBindings.findChildViewById(rootView, id);
          if (llUser == null) {
              break missingId;
          }

          id = R.id.rv_gallery;
          RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
          if (rvGallery == null) {
              break missingId;
          }

          id = R.id.tv_action;
          AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
          if (tvAction == null) {
              break missingId;
          }

          id = R.id.tv_official_content;
          AppCompatTextView tvOfficialContent = ViewBindings.findChildViewById(rootView, id);
          if (tvOfficialContent == null) {
              break missingId;
          }

          id = R.id.tv_official_title;
          AppCompatTextView tvOfficialTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvOfficialTitle == null) {
              break missingId;
          }

          id = R.id.tv_step_msg;
          TextView tvStepMsg = ViewBindings.findChildViewById(rootView, id);
          if (tvStepMsg == null) {
              break missingId;
          }

          id = R.id.tv_time;
          AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
          if (tvTime == null) {
              break missingId;
          }

          id = R.id.tv_user;
          AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
          if (tvUser == null) {
              break missingId;
          }

          // All seventeen references, the root included, are passed in the constructor's parameter
          // order, which must match the field order it assigns.
          return new RightActivityDetailsComplaintProgressBinding((ConstraintLayout) rootView,
                  clRoot, holdViewBottom, horDivider, horDividerTop, ivImage, ivImageBg,
                  binding_layoutStar, llImageBg, llOfficialTips, llUser, rvGallery, tvAction,
                  tvOfficialContent, tvOfficialTitle, tvStepMsg, tvTime, tvUser);
      }
      // Reached only through a break; getResourceName converts the numeric ID into a readable name
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
