/*
 * Binds the contact section layout, whose icon, toggle arrow, contact list and title are attached
 * directly into a caller-supplied container. inflate adds the views to that parent and then binds
 * the parent itself, so the parent serves as root. bind checks the four children by id in order
 * and throws, naming the first one it cannot find.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

public final class BusinessViewContactBinding implements ViewBinding {
  /**
   * The container the views were attached to, typed View since the layout adds children to it
   * rather than bringing a root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivToggle;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BusinessViewContactBinding(@NonNull View rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivToggle, @NonNull RecyclerView rvContact,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivToggle = ivToggle;
    this.rvContact = rvContact;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessViewContactBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is required because the layout's views are placed inside it; a null parent fails
    // immediately with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so parent is what bind then searches and keeps
    // as the root.
    inflater.inflate(R.layout.business_view_contact, parent);
    return bind(parent);
  }

  @NonNull
  public static BusinessViewContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, toggle, contact list, then title; id is set before each one so a break
    // leaves it pointing at the view that was absent.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      AppCompatImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BusinessViewContactBinding(rootView, ivIcon, ivToggle, rvContact, tvTitle);
    }
    // Converts the failing id into its resource name, so a layout missing rv_contact produces an
    // exception that names rv_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
