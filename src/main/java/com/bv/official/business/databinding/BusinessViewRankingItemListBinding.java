/*
 * Binds a ConstraintLayout list row with two image views, a UiLeftIconTextView and a name text
 * view. The root is inflated on its own and added to a parent only when asked. bind then looks up
 * the four children in the order iv_like, iv_logo, tv_hot, tv_name and builds the binding from
 * them.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.ui.textview.UiLeftIconTextView;

public final class BusinessViewRankingItemListBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so bind must be given a view of that class.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivLike;

    public final AppCompatImageView ivLogo;

    public final UiLeftIconTextView tvHot;

    public final AppCompatTextView tvName;

    private BusinessViewRankingItemListBinding(ConstraintLayout rootView, AppCompatImageView ivLike,
            AppCompatImageView ivLogo, UiLeftIconTextView tvHot, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivLike = ivLike;
        this.ivLogo = ivLogo;
        this.tvHot = tvHot;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BusinessViewRankingItemListBinding inflate(LayoutInflater inflater) {
        // Shortcut for a detached root with no parent.
        return inflate(inflater, null, false);
    }

    public static BusinessViewRankingItemListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes only the root's layout params; attaching happens
        // separately below, so the caller decides whether the root joins the parent.
        View root = inflater.inflate(R.layout.business_view_ranking_item_list, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BusinessViewRankingItemListBinding bind(View rootView) {
        int id;
        // Leaving this block means a lookup failed, and id still holds that view's id. If only
        // tv_hot is absent, iv_like and iv_logo are found first and the message names tv_hot.
        missingId: {
            id = R.id.iv_like;
            AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            UiLeftIconTextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new BusinessViewRankingItemListBinding((ConstraintLayout) rootView, ivLike, ivLogo,
                    tvHot, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
