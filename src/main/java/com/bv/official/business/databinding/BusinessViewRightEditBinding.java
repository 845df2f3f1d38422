/*
 * Binds an edit row whose views are inflated straight into a caller's parent: an editable content
 * field, two image views, a title and a divider. inflate fills the parent and then binds it, so
 * getRoot returns the parent. bind walks the five ids in a fixed order and throws at the first one
 * that is absent.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

import java.util.Objects;

public final class BusinessViewRightEditBinding implements ViewBinding {
    /**
     * Same object as the parent handed to inflate or the view handed to bind; the binding keeps no
     * view of its own.
     */
    private final View rootView;

    /**
     * Typed as AppCompatEditText, so the content_edit view in the layout must be one, or the
     * assignment in bind fails with a ClassCastException.
     */
    public final AppCompatEditText contentEdit;

    public final AppCompatImageView ivMust;

    public final AppCompatImageView ivRight;

    public final AppCompatTextView tvTitle;

    public final View vDivider;

    private BusinessViewRightEditBinding(View rootView, AppCompatEditText contentEdit,
            AppCompatImageView ivMust, AppCompatImageView ivRight, AppCompatTextView tvTitle,
            View vDivider) {
        this.rootView = rootView;
        this.contentEdit = contentEdit;
        this.ivMust = ivMust;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BusinessViewRightEditBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Checked first because the views are attached to this parent and searched from it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.business_view_right_edit, parent);
        return bind(parent);
    }

    public static BusinessViewRightEditBinding bind(View rootView) {
        int id;
        // Order of checks: content_edit, iv_must, iv_right, tv_title, v_divider; id tracks the
        // current one so the exception below names the first that is missing.
        missingId: {
            id = R.id.content_edit;
            AppCompatEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.iv_must;
            AppCompatImageView ivMust = ViewBindings.findChildViewById(rootView, id);
            if (ivMust == null) {
                break missingId;
            }

            id = R.id.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            return new BusinessViewRightEditBinding(rootView, contentEdit, ivMust, ivRight, tvTitle,
                    vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
