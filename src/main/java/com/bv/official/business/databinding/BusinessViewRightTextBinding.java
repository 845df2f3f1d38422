/*
 * Binds a text row inflated directly into a caller's parent: a content text view, two image views,
 * a title and a divider. inflate fills the parent and binds it, so getRoot returns the parent.
 * bind resolves the five ids in order and throws on the first missing one.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

import java.util.Objects;

public final class BusinessViewRightTextBinding implements ViewBinding {
    /**
     * Same object as the parent given to inflate or the view given to bind.
     */
    private final View rootView;

    /**
     * An AppCompatTextView, where the edit row binding holds an AppCompatEditText for its content;
     * the content_text view must be of this class or bind fails with a ClassCastException.
     */
    public final AppCompatTextView contentText;

    public final AppCompatImageView ivMust;

    public final AppCompatImageView ivRight;

    public final AppCompatTextView tvTitle;

    public final View vDivider;

    private BusinessViewRightTextBinding(View rootView, AppCompatTextView contentText,
            AppCompatImageView ivMust, AppCompatImageView ivRight, AppCompatTextView tvTitle,
            View vDivider) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.ivMust = ivMust;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BusinessViewRightTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent fails here, before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.business_view_right_text, parent);
        return bind(parent);
    }

    public static BusinessViewRightTextBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after an early exit it names the absent view.
        // With content_text, iv_must and iv_right found but tv_title missing, the message names
        // tv_title.
        missingId: {
            id = R.id.content_text;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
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

            return new BusinessViewRightTextBinding(rootView, contentText, ivMust, ivRight, tvTitle,
                    vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
