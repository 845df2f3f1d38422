/*
 * Wraps a LinearLayoutCompat row holding three UiLeftIconTextView items found by id. Unlike the
 * bindings that inflate into a parent, this one inflates its own root, optionally adds it to a
 * parent, and then binds that root, so getRoot is the row itself.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.ui.textview.UiLeftIconTextView;

public final class BusinessViewRankingItemGridBinding implements ViewBinding {
    /**
     * Held as LinearLayoutCompat because bind casts the root to that class.
     */
    private final LinearLayoutCompat rootView;

    public final UiLeftIconTextView itv1;

    public final UiLeftIconTextView itv2;

    public final UiLeftIconTextView itv3;

    private BusinessViewRankingItemGridBinding(LinearLayoutCompat rootView, UiLeftIconTextView itv1,
            UiLeftIconTextView itv2, UiLeftIconTextView itv3) {
        this.rootView = rootView;
        this.itv1 = itv1;
        this.itv2 = itv2;
        this.itv3 = itv3;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static BusinessViewRankingItemGridBinding inflate(LayoutInflater inflater) {
        // No parent is given, so none is used for the root's layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static BusinessViewRankingItemGridBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, so the inflater uses parent only for
        // layout params; attaching is done by addView below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.business_view_ranking_item_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BusinessViewRankingItemGridBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.itv_1;
            UiLeftIconTextView itv1 = ViewBindings.findChildViewById(rootView, id);
            if (itv1 == null) {
                break missingId;
            }

            id = R.id.itv_2;
            UiLeftIconTextView itv2 = ViewBindings.findChildViewById(rootView, id);
            if (itv2 == null) {
                break missingId;
            }

            id = R.id.itv_3;
            UiLeftIconTextView itv3 = ViewBindings.findChildViewById(rootView, id);
            if (itv3 == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed; a root that is not a
            // LinearLayoutCompat throws ClassCastException here.
            return new BusinessViewRankingItemGridBinding((LinearLayoutCompat) rootView, itv1, itv2, itv3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
