/*
 * Binds a header layout with a ConstraintLayout root, made up of nested ConstraintLayouts, a
 * circular avatar image, a platform image, a warning icon and several text views, to typed, final
 * fields. inflate builds the layout from its resource and then calls bind, while bind alone wraps
 * a root that is already inflated. bind checks the required children in a fixed order, tracking
 * the current id so that a failure can be reported by name. The binding is built only once all
 * lookups succeed, and the first missing id ends the search with a NullPointerException carrying
 * that resource name.
 */
package com.bv.official.right.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.image.PlatformImageView;
import com.bv.official.right.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RightActivityDetailsQuestionHeaderBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot; bind's cast fixes its class as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBroker and clPermission are containers inside the root; each lookup searches below rootView,
   * so neither is ever the root itself.
   */
  @NonNull
  public final ConstraintLayout clBroker;

  @NonNull
  public final ConstraintLayout clPermission;

  /**
   * Declared with the circle image view type, so the view under iv_avatar in the layout must be of
   * that class; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final PlatformImageView ivBroker;

  @NonNull
  public final AppCompatImageView ivWarn;

  @NonNull
  public final AppCompatTextView tvBroker;

  @NonNull
  public final AppCompatTextView tvBrokerTitle;

  @NonNull
  public final AppCompatTextView tvCountryTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNoticeTitle;

  @NonNull
  public final AppCompatTextView tvRegulators;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWarn;

  /**
   * Private; bind passes in each view it found, and the constructor only stores them.
   */
  private RightActivityDetailsQuestionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBroker, @NonNull ConstraintLayout clPermission,
      @NonNull CircleImageView ivAvatar, @NonNull PlatformImageView ivBroker,
      @NonNull AppCompatImageView ivWarn, @NonNull AppCompatTextView tvBroker,
      @NonNull AppCompatTextView tvBrokerTitle, @NonNull AppCompatTextView tvCountryTime,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNoticeTitle,
      @NonNull AppCompatTextView tvRegulators, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWarn) {
    this.rootView = rootView;
    this.clBroker = clBroker;
    this.clPermission = clPermission;
    this.ivAvatar = ivAvatar;
    this.ivBroker = ivBroker;
    this.ivWarn = ivWarn;
    this.tvBroker = tvBroker;
    this.tvBrokerTitle = tvBrokerTitle;
    this.tvCountryTime = tvCountryTime;
    this.tvName = tvName;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvRegulators = tvRegulators;
    this.tvTitle = tvTitle;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightActivityDetailsQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to generate params against, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightActivityDetailsQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view; with true the
    // inflater would return the parent instead, and bind would look up ids in the wrong tree.
    View root = inflater.inflate(R.layout.right_activity_details_question_header, parent, false);
    // Attaching is done here by hand; a null parent combined with true throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightActivityDetailsQuestionHeaderBinding bind(@NonNull View rootView) {
    // Written before every lookup so the code after the labeled block knows which id failed.
    int id;
    // Every null check breaks out of this block, which skips the return and falls through to the
    // throw.
    missingId: {
      id = R.id.cl_broker;
      ConstraintLayout clBroker = ViewBindings.findChildViewById(rootView, id);
      if (clBroker == null) {
        break missingId;
      }

      id = R.id.cl_permission;
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_broker;
      PlatformImageView ivBroker = ViewBindings.findChildViewById(rootView, id);
      if (ivBroker == null) {
        break missingId;
      }

      id = R.id.iv_warn;
      AppCompatImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      // The tv_broker id is also used by the answer-item binding; because lookups are scoped to
      // rootView, each binding finds its own view.
      id = R.id.tv_broker;
      AppCompatTextView tvBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvBroker == null) {
        break missingId;
      }

      id = R.id.tv_broker_title;
      AppCompatTextView tvBrokerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerTitle == null) {
        break missingId;
      }

      id = R.id.tv_country_time;
      AppCompatTextView tvCountryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      AppCompatTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_regulators;
      AppCompatTextView tvRegulators = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulators == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      AppCompatTextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast requires a ConstraintLayout
      // root or throws ClassCastException.
      return new RightActivityDetailsQuestionHeaderBinding((ConstraintLayout) rootView, clBroker,
          clPermission, ivAvatar, ivBroker, ivWarn, tvBroker, tvBrokerTitle, tvCountryTime, tvName,
          tvNoticeTitle, tvRegulators, tvTitle, tvWarn);
    }
    // Example: if tv_regulators is missing, the ten checks before it pass, id is
    // R.id.tv_regulators at the break, and the message ends with a name of the form
    // package:id/tv_regulators.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
