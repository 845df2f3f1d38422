/*
 * Gives typed access to the sixteen text views of the business_view_broker_vs_account_item layout,
 * whose root is a ConstraintLayout: one AppCompatTextView and fifteen UiTopTextViews. The
 * one-argument inflate delegates to the three-argument form, which inflates without attaching,
 * optionally adds the root to a parent, and passes it to bind. bind resolves every child in
 * alphabetical ID order, from tv_account_cutover to tv_account_type, and casts the root only after
 * all are found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;
import com.bv.official.ui.textview.UiTopTextView;

/**
 * 经纪商的比较内容。
 */
public final class BusinessViewBrokerVsAccountItemBinding implements ViewBinding {

    /**
     * The only field typed as a plain AppCompatTextView; the other fifteen are UiTopTextView, so
     * this is the one view here without that type's behaviour.
     */
    @NonNull
    public final AppCompatTextView tvAccountCutover;

    /**
     * Resolved from tv_account_deposit; each field's declared type must match the view class in
     * the layout, because assigning the generic findChildViewById result to a differently typed
     * variable raises ClassCastException inside bind.
     */
    @NonNull
    public final UiTopTextView tvAccountDeposit;

    @NonNull
    public final UiTopTextView tvAccountEa;

    @NonNull
    public final UiTopTextView tvAccountHedging;

    @NonNull
    public final UiTopTextView tvAccountInstrument;

    /**
     * tvAccountLev and tvAccountStopLev come from distinct IDs (tv_account_lev and
     * tv_account_stop_lev) and are separate views, both required by bind.
     */
    @NonNull
    public final UiTopTextView tvAccountLev;

    @NonNull
    public final UiTopTextView tvAccountMargin;

    @NonNull
    public final UiTopTextView tvAccountNegative;

    @NonNull
    public final UiTopTextView tvAccountPlatform;

    @NonNull
    public final UiTopTextView tvAccountScalping;

    /**
     * Resolved from tv_account_score; like every field here it is declared in the same
     * alphabetical ID order that bind uses for lookups.
     */
    @NonNull
    public final UiTopTextView tvAccountScore;

    @NonNull
    public final UiTopTextView tvAccountStopCommission;

    @NonNull
    public final UiTopTextView tvAccountStopCurrencies;

    @NonNull
    public final UiTopTextView tvAccountStopLev;

    @NonNull
    public final UiTopTextView tvAccountStopSpread;

    /**
     * Last in the lookup order, so it is reported as missing only when all fifteen earlier views
     * exist.
     */
    @NonNull
    public final UiTopTextView tvAccountType;

    /**
     * 根布局。
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 构建函数。
     *
     * @param rootView                根布局。
     */
    private BusinessViewBrokerVsAccountItemBinding(@NonNull final ConstraintLayout rootView,
                                                   @NonNull final AppCompatTextView tvAccountCutover, @NonNull final UiTopTextView tvAccountDeposit,
                                                   @NonNull final UiTopTextView tvAccountEa, @NonNull final UiTopTextView tvAccountHedging,
                                                   @NonNull final UiTopTextView tvAccountInstrument, @NonNull final UiTopTextView tvAccountLev,
                                                   @NonNull final UiTopTextView tvAccountMargin, @NonNull final UiTopTextView tvAccountNegative,
                                                   @NonNull final UiTopTextView tvAccountPlatform, @NonNull final UiTopTextView tvAccountScalping,
                                                   @NonNull final UiTopTextView tvAccountScore, @NonNull final UiTopTextView tvAccountStopCommission,
                                                   @NonNull final UiTopTextView tvAccountStopCurrencies, @NonNull final UiTopTextView tvAccountStopLev,
                                                   @NonNull final UiTopTextView tvAccountStopSpread, @NonNull final UiTopTextView tvAccountType) {
        // Parameters arrive in the order bind passes them; fifteen neighbouring parameters share
        // the UiTopTextView type, so swapping two would still compile but attach a field to the
        // wrong view.
        this.rootView = rootView;
        this.tvAccountCutover = tvAccountCutover;
        this.tvAccountDeposit = tvAccountDeposit;
        this.tvAccountEa = tvAccountEa;
        this.tvAccountHedging = tvAccountHedging;
        this.tvAccountInstrument = tvAccountInstrument;
        this.tvAccountLev = tvAccountLev;
        this.tvAccountMargin = tvAccountMargin;
        this.tvAccountNegative = tvAccountNegative;
        this.tvAccountPlatform = tvAccountPlatform;
        this.tvAccountScalping = tvAccountScalping;
        this.tvAccountScore = tvAccountScore;
        this.tvAccountStopCommission = tvAccountStopCommission;
        this.tvAccountStopCurrencies = tvAccountStopCurrencies;
        this.tvAccountStopLev = tvAccountStopLev;
        this.tvAccountStopSpread = tvAccountStopSpread;
        this.tvAccountType = tvAccountType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the narrower ConstraintLayout type, so callers can use it without casting.
        return rootView;
    }

    @NonNull
    public static BusinessViewBrokerVsAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return BusinessViewBrokerVsAccountItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessViewBrokerVsAccountItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root while the parent, if any,
        // still supplies layout params; attaching is done by hand below.
        final View root = inflater.inflate(R.layout.business_view_broker_vs_account_item, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which needs a non-null parent because addView
            // is called on it directly.
            parent.addView(root);
        }
        return BusinessViewBrokerVsAccountItemBinding.bind(root);
    }

    @NonNull
    public static BusinessViewBrokerVsAccountItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // searched; only a full chain of sixteen successes returns from inside it.
        missingId:
        {
            id = R.id.tv_account_cutover;
            // A wrong view class under this or any later ID fails here with ClassCastException
            // rather than the missing-view exception.
            final AppCompatTextView tvAccountCutover = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountCutover != null) {
                id = R.id.tv_account_deposit;
                final UiTopTextView tvAccountDeposit = ViewBindings.findChildViewById(rootView, id);
                if (tvAccountDeposit != null) {
                    id = R.id.tv_account_ea;
                    final UiTopTextView tvAccountEa = ViewBindings.findChildViewById(rootView, id);
                    if (tvAccountEa != null) {
                        id = R.id.tv_account_hedging;
                        final UiTopTextView tvAccountHedging = ViewBindings.findChildViewById(rootView, id);
                        if (tvAccountHedging != null) {
                            id = R.id.tv_account_instrument;
                            final UiTopTextView tvAccountInstrument = ViewBindings.findChildViewById(rootView, id);
                            if (tvAccountInstrument != null) {
                                id = R.id.tv_account_lev;
                                final UiTopTextView tvAccountLev = ViewBindings.findChildViewById(rootView, id);
                                if (tvAccountLev != null) {
                                    id = R.id.tv_account_margin;
                                    final UiTopTextView tvAccountMargin = ViewBindings.findChildViewById(rootView, id);
                                    if (tvAccountMargin != null) {
                                        id = R.id.tv_account_negative;
                                        final UiTopTextView tvAccountNegative = ViewBindings.findChildViewById(rootView, id);
                                        if (tvAccountNegative != null) {
                                            id = R.id.tv_account_platform;
                                            final UiTopTextView tvAccountPlatform = ViewBindings.findChildViewById(rootView, id);
                                            if (tvAccountPlatform != null) {
                                                id = R.id.tv_account_scalping;
                                                final UiTopTextView tvAccountScalping = ViewBindings.findChildViewById(rootView, id);
                                                if (tvAccountScalping != null) {
                                                    id = R.id.tv_account_score;
                                                    final UiTopTextView tvAccountScore = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvAccountScore != null) {
                                                        id = R.id.tv_account_stop_commission;
                                                        final UiTopTextView tvAccountStopCommission = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvAccountStopCommission != null) {
                                                            id = R.id.tv_account_stop_currencies;
                                                            final UiTopTextView tvAccountStopCurrencies = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvAccountStopCurrencies != null) {
                                                                id = R.id.tv_account_stop_lev;
                                                                final UiTopTextView tvAccountStopLev = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvAccountStopLev != null) {
                                                                    id = R.id.tv_account_stop_spread;
                                                                    final UiTopTextView tvAccountStopSpread = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvAccountStopSpread != null) {
                                                                        id = R.id.tv_account_type;
                                                                        final UiTopTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvAccountType != null) {
                                                                            // The cast runs only after every lookup succeeds and
                                                                            // assumes the layout's root is a ConstraintLayout.
                                                                            return new BusinessViewBrokerVsAccountItemBinding((ConstraintLayout) rootView, tvAccountCutover,
                                                                                    tvAccountDeposit, tvAccountEa,
                                                                                    tvAccountHedging, tvAccountInstrument,
                                                                                    tvAccountLev, tvAccountMargin,
                                                                                    tvAccountNegative, tvAccountPlatform,
                                                                                    tvAccountScalping, tvAccountScore,
                                                                                    tvAccountStopCommission,
                                                                                    tvAccountStopCurrencies, tvAccountStopLev,
                                                                                    tvAccountStopSpread,
                                                                                    tvAccountType);
                                                                        }
                                                                        // Every break leaves control at the error path below
                                                                        // with id unchanged since the last failed lookup.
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
                break missingId;
            }
            break missingId;
        }
        // Example: if tv_account_margin and tv_account_type are both absent, the chain stops at
        // margin, so id equals R.id.tv_account_margin and only that name is reported.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

}
