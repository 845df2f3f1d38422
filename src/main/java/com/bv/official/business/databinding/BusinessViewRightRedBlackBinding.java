/*
 * Binds a view holding two ConstraintLayouts, two RecyclerViews and two title text views, inflated
 * directly into a caller's parent. inflate attaches the layout to the parent and binds the parent,
 * so getRoot is that parent. bind resolves the six ids and fails on the first one it cannot find.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

import java.util.Objects;

public final class BusinessViewRightRedBlackBinding implements ViewBinding {
    /**
     * Not a new view: it is whatever inflate's parent or bind's argument was.
     */
    private final View rootView;

    public final ConstraintLayout clBlack;

    public final ConstraintLayout clRed;

    /**
     * The RecyclerView fields are only looked up here; this class sets no adapters or layout
     * managers on them.
     */
    public final RecyclerView rvBlack;

    public final RecyclerView rvRed;

    public final AppCompatTextView tvBlackTitle;

    public final AppCompatTextView tvRedTitle;

    private BusinessViewRightRedBlackBinding(View rootView, ConstraintLayout clBlack,
            ConstraintLayout clRed, RecyclerView rvBlack, RecyclerView rvRed,
            AppCompatTextView tvBlackTitle, AppCompatTextView tvRedTitle) {
        this.rootView = rootView;
        this.clBlack = clBlack;
        this.clRed = clRed;
        this.rvBlack = rvBlack;
        this.rvRed = rvRed;
        this.tvBlackTitle = tvBlackTitle;
        this.tvRedTitle = tvRedTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BusinessViewRightRedBlackBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent stops here, because the inflated views need a parent to attach to and bind
        // searches that parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.business_view_right_red_black, parent);
        return bind(parent);
    }

    public static BusinessViewRightRedBlackBinding bind(View rootView) {
        int id;
        // The block is left early on any null lookup with id still set to that view. With cl_black
        // and cl_red present but rv_black absent, the exception names rv_black.
        missingId: {
            id = R.id.cl_black;
            ConstraintLayout clBlack = ViewBindings.findChildViewById(rootView, id);
            if (clBlack == null) {
                break missingId;
            }

            id = R.id.cl_red;
            ConstraintLayout clRed = ViewBindings.findChildViewById(rootView, id);
            if (clRed == null) {
                break missingId;
            }

            id = R.id.rv_black;
            RecyclerView rvBlack = ViewBindings.findChildViewById(rootView, id);
            if (rvBlack == null) {
                break missingId;
            }

            id = R.id.rv_red;
            RecyclerView rvRed = ViewBindings.findChildViewById(rootView, id);
            if (rvRed == null) {
                break missingId;
            }

            id = R.id.tv_black_title;
            AppCompatTextView tvBlackTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBlackTitle == null) {
                break missingId;
            }

            id = R.id.tv_red_title;
            AppCompatTextView tvRedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRedTitle == null) {
                break missingId;
            }

            return new BusinessViewRightRedBlackBinding(rootView, clBlack, clRed, rvBlack, rvRed,
                    tvBlackTitle, tvRedTitle);
        }
        // Only the first missing id is reported; once one fails, the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
