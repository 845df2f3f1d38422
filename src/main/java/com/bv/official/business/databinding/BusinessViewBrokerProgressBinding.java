/*
 * Gives typed access to the score text, title text and UIProgressBar of the
 * business_view_broker_progress layout, whose root is a ConstraintLayout. The one-argument inflate
 * delegates to the three-argument form, which inflates without attaching, optionally adds the root
 * to a parent, and passes it to bind. bind resolves tv_score, tv_title and ui_progress in that
 * order. It casts the root only once all three are found and otherwise throws a
 * NullPointerException naming the missing ID.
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
import com.bv.official.ui.progress.UIProgressBar;

/**
 * 展示经纪商进度的布局
 */
public final class BusinessViewBrokerProgressBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView tvScore;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final UIProgressBar uiProgress;

    /**
     * 根布局
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 构造函数。
     *
     * @param rootView 根布局。
     */
    private BusinessViewBrokerProgressBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatTextView tvScore,
                                              @NonNull final AppCompatTextView tvTitle, @NonNull final UIProgressBar uiProgress) {
        this.rootView = rootView;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
        this.uiProgress = uiProgress;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This is the inflated layout root, never the parent passed to inflate.
        return rootView;
    }

    @NonNull
    public static BusinessViewBrokerProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere.
        return BusinessViewBrokerProgressBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessViewBrokerProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root, and the parent still
        // supplies layout params.
        final View root = inflater.inflate(R.layout.business_view_broker_progress, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which needs a non-null parent.
            parent.addView(root);
        }
        return BusinessViewBrokerProgressBinding.bind(root);
    }

    @NonNull
    public static BusinessViewBrokerProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_score;
            final AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore != null) {
                id = R.id.tv_title;
                final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    id = R.id.ui_progress;
                    final UIProgressBar uiProgress = ViewBindings.findChildViewById(rootView, id);
                    if (uiProgress != null) {
                        // Assumes the layout's root is a ConstraintLayout; another root type would
                        // raise ClassCastException even though all lookups succeeded.
                        return new BusinessViewBrokerProgressBinding((ConstraintLayout) rootView,
                                tvScore, tvTitle, uiProgress);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only through a break; if both text views exist but the progress bar does not, id
        // equals R.id.ui_progress and that name is reported.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

}
