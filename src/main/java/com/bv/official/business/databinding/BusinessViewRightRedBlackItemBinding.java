/*
 * Binds one item layout rooted at a ConstraintLayout with nine required children: a plain view, a
 * logo image, a LinearLayoutCompat, a constraint Group and five text views. inflate creates the
 * root itself, attaches it to a parent only when asked, and passes the new root to bind. bind
 * looks up the children in a fixed order, throws on the first missing id and casts the root to
 * ConstraintLayout.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

public final class BusinessViewRightRedBlackItemBinding implements ViewBinding {
    /**
     * The inflated root, so getRoot returns the item view itself rather than any parent.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying id iv_board satisfies bind.
     */
    public final View ivBoard;

    public final AppCompatImageView ivLogo;

    public final LinearLayoutCompat llInfo;

    /**
     * A ConstraintLayout Group; it is found by id like the other children, and setting its
     * visibility changes the views it references.
     */
    public final Group rankGroup;

    public final AppCompatTextView tvEmpty;

    public final AppCompatTextView tvEntName;

    public final AppCompatTextView tvRank;

    public final AppCompatTextView tvSatisfy;

    public final AppCompatTextView tvValue;

    private BusinessViewRightRedBlackItemBinding(ConstraintLayout rootView, View ivBoard,
            AppCompatImageView ivLogo, LinearLayoutCompat llInfo, Group rankGroup,
            AppCompatTextView tvEmpty, AppCompatTextView tvEntName, AppCompatTextView tvRank,
            AppCompatTextView tvSatisfy, AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.ivBoard = ivBoard;
        this.ivLogo = ivLogo;
        this.llInfo = llInfo;
        this.rankGroup = rankGroup;
        this.tvEmpty = tvEmpty;
        this.tvEntName = tvEntName;
        this.tvRank = tvRank;
        this.tvSatisfy = tvSatisfy;
        this.tvValue = tvValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BusinessViewRightRedBlackItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static BusinessViewRightRedBlackItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in the inflater call; addView below does the attaching,
        // and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.business_view_right_red_black_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BusinessViewRightRedBlackItemBinding bind(View rootView) {
        int id;
        // Lookups follow the ids in order from iv_board to tv_value. id is updated before each
        // one, so a failure leaves it naming the missing view: a missing tv_rank after six found
        // views is reported as tv_rank.
        missingId: {
            id = R.id.iv_board;
            View ivBoard = ViewBindings.findChildViewById(rootView, id);
            if (ivBoard == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.rank_group;
            Group rankGroup = ViewBindings.findChildViewById(rootView, id);
            if (rankGroup == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_ent_name;
            AppCompatTextView tvEntName = ViewBindings.findChildViewById(rootView, id);
            if (tvEntName == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_satisfy;
            AppCompatTextView tvSatisfy = ViewBindings.findChildViewById(rootView, id);
            if (tvSatisfy == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast comes last, after all nine children are found; a root of another class
            // throws ClassCastException here instead of the missing-view error.
            return new BusinessViewRightRedBlackItemBinding((ConstraintLayout) rootView, ivBoard,
                    ivLogo, llInfo, rankGroup, tvEmpty, tvEntName, tvRank, tvSatisfy, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
