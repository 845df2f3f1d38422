/*
 * Wraps the view tree of the broker_activity_comment layout, keeping typed references to its
 * ConstraintLayout root, a content frame, a tag view, a toolbar and a text view. The inflate
 * overloads build the tree from the layout and pass the root to bind. bind resolves every child
 * once and either returns a filled instance or throws naming the first absent view.
 */
package com.bv.official.broker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.broker.R;
import com.bv.official.ui.tag.TagView;
import com.bv.official.ui.toolbar.UiToolbar;

public final class BrokerActivityCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TagView tagType;

  @NonNull
  public final UiToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToRate;

  private BrokerActivityCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TagView tagType, @NonNull UiToolbar toolbar,
      @NonNull AppCompatTextView tvToRate) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tagType = tagType;
    this.toolbar = toolbar;
    this.tvToRate = tvToRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.broker_activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before the lookup, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tag_type;
      TagView tagType = ViewBindings.findChildViewById(rootView, id);
      if (tagType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_to_rate;
      AppCompatTextView tvToRate = ViewBindings.findChildViewById(rootView, id);
      if (tvToRate == null) {
        break missingId;
      }

      return new BrokerActivityCommentBinding((ConstraintLayout) rootView, flContent, tagType,
          toolbar, tvToRate);
    }
    // Example: with fl_content and tag_type present but toolbar absent, id still holds the toolbar
    // id, and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
