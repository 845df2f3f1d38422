/*
 * Looks up two text views and one plain view by id inside a caller's parent, into which the layout
 * is inflated directly. inflate attaches the layout's views to the parent and then calls bind on
 * that same parent, so getRoot hands back the parent itself.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

import java.util.Objects;

public final class BusinessViewMineOverviewBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatTextView tvNumber;

    public final AppCompatTextView tvSubject;

    public final View viewRedDot;

    private BusinessViewMineOverviewBinding(View rootView, AppCompatTextView tvNumber,
            AppCompatTextView tvSubject, View viewRedDot) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.tvSubject = tvSubject;
        this.viewRedDot = viewRedDot;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BusinessViewMineOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here, before inflation, because the views are both attached to it
        // and searched from it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.business_view_mine_overview, parent);
        return bind(parent);
    }

    public static BusinessViewMineOverviewBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so leaving the block early keeps the id that failed; a
        // missing tv_subject is reported as tv_subject.
        missingId: {
            id = R.id.tv_number;
            AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            AppCompatTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            id = R.id.view_red_dot;
            View viewRedDot = ViewBindings.findChildViewById(rootView, id);
            if (viewRedDot == null) {
                break missingId;
            }

            return new BusinessViewMineOverviewBinding(rootView, tvNumber, tvSubject, viewRedDot);
        }
        // getResourceName turns the id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
