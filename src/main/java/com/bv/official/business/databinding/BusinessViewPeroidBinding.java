/*
 * Binds the single period text view of a layout inflated directly into a caller's parent; getRoot
 * returns that parent.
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

public final class BusinessViewPeroidBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatTextView tvPeriod;

    private BusinessViewPeroidBinding(View rootView, AppCompatTextView tvPeriod) {
        this.rootView = rootView;
        this.tvPeriod = tvPeriod;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BusinessViewPeroidBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null parent attaches the inflated views to it, which
        // is why bind is run on the parent and not on a returned child.
        inflater.inflate(R.layout.business_view_peroid, parent);
        return bind(parent);
    }

    public static BusinessViewPeroidBinding bind(View rootView) {
        int id = R.id.tv_period;
        AppCompatTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
        // With only one required view no labeled block is needed; a failed lookup goes straight to
        // the exception carrying tv_period's resource name.
        if (tvPeriod == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new BusinessViewPeroidBinding(rootView, tvPeriod);
    }
}
