/*
 * Binds one row made of an image view and three text views on a ConstraintLayout root. inflate
 * loads the row layout, attaches it only if asked, and delegates to bind. bind resolves the four
 * children by id in a fixed order and throws on the first that is absent. Each binding wraps
 * exactly the one view it was built from, and its final fields stay tied to that view for the life
 * of the instance.
 */
package com.bv.official.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.widget.image.PlatformImageView;
import com.bv.official.home.R;

public final class HomeActivityRegulatorsDetailsBrokerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlatformImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvFound;

  @NonNull
  public final AppCompatTextView tvRegulator;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the order bind finds the views in. Three of them share the AppCompatTextView
   * type, so swapping two would still compile but would wire the wrong views to fields.
   */
  private HomeActivityRegulatorsDetailsBrokerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlatformImageView ivLogo, @NonNull AppCompatTextView tvFound,
      @NonNull AppCompatTextView tvRegulator, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvFound = tvFound;
    this.tvRegulator = tvRegulator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsBrokerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsBrokerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the view layout params from that parent's
    // type while leaving it detached. This suits a container that adds the view itself, since a
    // view that already has a parent cannot be added again.
    View root = inflater.inflate(R.layout.home_activity_regulators_details_broker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRegulatorsDetailsBrokerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // findChildViewById returns whatever view carries the id, and the assignment casts it. So if
      // the view under iv_logo is not a PlatformImageView, this fails with ClassCastException
      // rather than the missing-view message.
      id = R.id.iv_logo;
      PlatformImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_found;
      AppCompatTextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      id = R.id.tv_regulator;
      AppCompatTextView tvRegulator = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeActivityRegulatorsDetailsBrokerItemBinding((ConstraintLayout) rootView, ivLogo,
          tvFound, tvRegulator, tvTitle);
    }
    // id is the last id tried. For example, if the logo is found but tv_found is not, the message
    // names tv_found, and tv_regulator and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
