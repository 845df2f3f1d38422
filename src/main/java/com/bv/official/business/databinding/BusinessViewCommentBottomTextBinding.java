/*
 * Holds typed references to the avatar and the two text views of the comment bottom-text layout,
 * whose views are added straight into a container, not under a root of their own. inflate attaches
 * the layout to the given parent and then runs bind on that parent, so the parent becomes the
 * binding's root. bind looks up each child by id and either builds the holder or throws, naming
 * the first id it could not find.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BusinessViewCommentBottomTextBinding implements ViewBinding {
  /**
   * Is the parent given to inflate, or whatever view was passed to bind; it is typed View because
   * the bound views were attached to it as children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvCacheComment;

  @NonNull
  public final AppCompatTextView tvComment;

  private BusinessViewCommentBottomTextBinding(@NonNull View rootView,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatTextView tvCacheComment,
      @NonNull AppCompatTextView tvComment) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCacheComment = tvCacheComment;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewCommentBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be placed into an existing container, so a null parent is rejected up
    // front with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind is run on
    // parent rather than on a separately returned root.
    inflater.inflate(R.layout.business_view_comment_bottom_text, parent);
    return bind(parent);
  }

  @NonNull
  public static BusinessViewCommentBottomTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // holding the first view that was missing; lookups run avatar, cached comment, then comment.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cache_comment;
      AppCompatTextView tvCacheComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      return new BusinessViewCommentBottomTextBinding(rootView, ivAvatar, tvCacheComment,
          tvComment);
    }
    // Turns the missing id into its resource name for the message, so a layout lacking tv_comment
    // fails with an exception naming that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
