/*
 * Gives typed access to fourteen views of the business_view_broker_compared_item layout, whose
 * root is a FrameLayout: two ConstraintLayouts, three Groups, seven AppCompatImageViews and two
 * AppCompatTextViews. Both inflate forms funnel into bind, which resolves the children in
 * alphabetical ID order, from cl_fold to tv_name. Only when all are found does it cast the root
 * and build the binding. Otherwise it throws a NullPointerException naming the first missing ID,
 * so a returned binding never holds a null view.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

/**
 * 经纪商对比项的布局
 */
public final class BusinessViewBrokerComparedItemBinding implements ViewBinding {

    /**
     * Found under cl_fold and, like clNormal below, a ConstraintLayout inside the FrameLayout
     * root; the binding only holds these references and does not switch between the two containers
     * itself.
     */
    @NonNull
    public final ConstraintLayout clFold;

    @NonNull
    public final ConstraintLayout clNormal;

    /**
     * A ConstraintLayout Group does not contain views; it applies its visibility to the views it
     * references, so changing this one affects several views at once. grEmpty and grFoldBroker
     * work the same way.
     */
    @NonNull
    public final Group grBroker;

    @NonNull
    public final Group grEmpty;

    @NonNull
    public final Group grFoldBroker;

    /**
     * First of the seven image views; fields are declared in the same alphabetical ID order that
     * bind uses for its lookups.
     */
    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivFoldAdd;

    @NonNull
    public final AppCompatImageView ivFoldEdit;

    @NonNull
    public final AppCompatImageView ivFoldImage;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvAdd;

    /**
     * Last lookup in bind, so it is named in the error only when all thirteen earlier views were
     * found.
     */
    @NonNull
    public final AppCompatTextView tvName;

    /**
     * 根布局
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 构造函数。
     *
     * @param rootView 根布局。
     */
    private BusinessViewBrokerComparedItemBinding(@NonNull final FrameLayout rootView, @NonNull final ConstraintLayout clFold,
                                                  @NonNull final ConstraintLayout clNormal, @NonNull final Group grBroker,
                                                  @NonNull final Group grEmpty, @NonNull final Group grFoldBroker,
                                                  @NonNull final AppCompatImageView ivAdd, @NonNull final AppCompatImageView ivClose,
                                                  @NonNull final AppCompatImageView ivEdit, @NonNull final AppCompatImageView ivFoldAdd,
                                                  @NonNull final AppCompatImageView ivFoldEdit, @NonNull final AppCompatImageView ivFoldImage,
                                                  @NonNull final AppCompatImageView ivImage, @NonNull final AppCompatTextView tvAdd,
                                                  @NonNull final AppCompatTextView tvName) {
        // Parameters arrive in the order bind passes them; many neighbouring ones share a type, so
        // swapping two would still compile but attach a field to the wrong view.
        this.rootView = rootView;
        this.clFold = clFold;
        this.clNormal = clNormal;
        this.grBroker = grBroker;
        this.grEmpty = grEmpty;
        this.grFoldBroker = grFoldBroker;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivEdit = ivEdit;
        this.ivFoldAdd = ivFoldAdd;
        this.ivFoldEdit = ivFoldEdit;
        this.ivFoldImage = ivFoldImage;
        this.ivImage = ivImage;
        this.tvAdd = tvAdd;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the narrower FrameLayout type, so callers can use FrameLayout methods without
        // casting.
        return rootView;
    }

    @NonNull
    public static BusinessViewBrokerComparedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return BusinessViewBrokerComparedItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessViewBrokerComparedItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // returning the inflated root itself rather than the parent; attaching is then done by
        // hand below.
        final View root = inflater.inflate(R.layout.business_view_broker_compared_item, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // The inflated root, not the parent, is what bind searches and what getRoot later returns.
        return BusinessViewBrokerComparedItemBinding.bind(root);
    }

    @NonNull
    public static BusinessViewBrokerComparedItemBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup leaves id at the ID just searched and breaks out of this block to
        // the error path below.
        missingId:
        {
            id = R.id.cl_fold;
            final ConstraintLayout clFold = ViewBindings.findChildViewById(rootView, id);
            if (clFold != null) {
                id = R.id.cl_normal;
                final ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
                if (clNormal != null) {
                    id = R.id.gr_broker;
                    final Group grBroker = ViewBindings.findChildViewById(rootView, id);
                    if (grBroker != null) {
                        id = R.id.gr_empty;
                        final Group grEmpty = ViewBindings.findChildViewById(rootView, id);
                        if (grEmpty != null) {
                            id = R.id.gr_fold_broker;
                            final Group grFoldBroker = ViewBindings.findChildViewById(rootView, id);
                            if (grFoldBroker != null) {
                                id = R.id.iv_add;
                                final AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
                                if (ivAdd != null) {
                                    id = R.id.iv_close;
                                    final AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                                    if (ivClose != null) {
                                        id = R.id.iv_edit;
                                        final AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
                                        if (ivEdit != null) {
                                            id = R.id.iv_fold_add;
                                            final AppCompatImageView ivFoldAdd = ViewBindings.findChildViewById(rootView, id);
                                            if (ivFoldAdd != null) {
                                                id = R.id.iv_fold_edit;
                                                final AppCompatImageView ivFoldEdit = ViewBindings.findChildViewById(rootView, id);
                                                if (ivFoldEdit != null) {
                                                    id = R.id.iv_fold_image;
                                                    final AppCompatImageView ivFoldImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivFoldImage != null) {
                                                        id = R.id.iv_image;
                                                        final AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivImage != null) {
                                                            id = R.id.tv_add;
                                                            final AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvAdd != null) {
                                                                id = R.id.tv_name;
                                                                final AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvName != null) {
                                                                    // The cast runs only after all fourteen lookups
                                                                    // succeed and assumes the layout's root is a
                                                                    // FrameLayout; any other root type raises
                                                                    // ClassCastException here.
                                                                    return new BusinessViewBrokerComparedItemBinding((FrameLayout) rootView,
                                                                            clFold, clNormal, grBroker, grEmpty, grFoldBroker,
                                                                            ivAdd, ivClose, ivEdit, ivFoldAdd,
                                                                            ivFoldEdit, ivFoldImage, ivImage, tvAdd,
                                                                            tvName);
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if iv_close and tv_name are both absent, the chain stops at iv_close, so id
        // equals R.id.iv_close and only that name appears in the message.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

}
