/*
 * Binds a switch and a title text view found by id inside a parent view. inflate places the layout
 * directly into the parent and binds that parent, so the binding's root is the caller's own view
 * group. bind can also be called on its own for a view that already holds these children.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

import java.util.Objects;

public final class BusinessViewMineSwitchBinding implements ViewBinding {
    private final View rootView;

    public final SwitchCompat scSwitch;

    public final TextView tvTitle;

    private BusinessViewMineSwitchBinding(View rootView, SwitchCompat scSwitch, TextView tvTitle) {
        this.rootView = rootView;
        this.scSwitch = scSwitch;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BusinessViewMineSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Required because the layout is inflated into this parent and then looked up from it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.business_view_mine_switch, parent);
        return bind(parent);
    }

    public static BusinessViewMineSwitchBinding bind(View rootView) {
        int id;
        // Lookups run in order, sc_switch then tv_title; the first one missing ends the block with
        // id still naming it, and the code after the block throws.
        missingId: {
            id = R.id.sc_switch;
            SwitchCompat scSwitch = ViewBindings.findChildViewById(rootView, id);
            if (scSwitch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new BusinessViewMineSwitchBinding(rootView, scSwitch, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
