// Stand-in for StateView (com.github.nukc.stateview).
package com.github.nukc.stateview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An invisible placeholder; showEmpty/showRetry/showLoading inflate the layout resource once and
 * place it in the parent where this view sits, showContent hides them again.
 * Layout attributes: emptyResource, retryResource, loadingResource.
 */
public class StateView extends View {
    private int emptyResource;
    private int retryResource;
    private int loadingResource;
    private View emptyView;
    private View retryView;
    private View loadingView;
    private OnInflateListener inflateListener;
    private OnRetryClickListener retryClickListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("emptyResource".equals(name)) emptyResource = attrs.getAttributeResourceValue(i, 0);
                else if ("retryResource".equals(name)) retryResource = attrs.getAttributeResourceValue(i, 0);
                else if ("loadingResource".equals(name)) loadingResource = attrs.getAttributeResourceValue(i, 0);
            }
        }
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    public static StateView inject(Activity activity) {
        return inject((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        parent.addView(stateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public int getEmptyResource() { return emptyResource; }
    public void setEmptyResource(int emptyResource) { this.emptyResource = emptyResource; emptyView = null; }
    public int getRetryResource() { return retryResource; }
    public void setRetryResource(int retryResource) { this.retryResource = retryResource; retryView = null; }
    public int getLoadingResource() { return loadingResource; }
    public void setLoadingResource(int loadingResource) { this.loadingResource = loadingResource; loadingView = null; }

    public void setOnInflateListener(OnInflateListener listener) { inflateListener = listener; }
    public void setOnRetryClickListener(OnRetryClickListener listener) { retryClickListener = listener; }

    public View showEmpty() {
        if (emptyView == null) emptyView = inflate(emptyResource);
        return show(emptyView);
    }

    public View showRetry() {
        if (retryView == null) {
            retryView = inflate(retryResource);
            if (retryView != null) retryView.setOnClickListener(v -> {
                if (retryClickListener != null) {
                    showLoading();
                    retryClickListener.onRetryClick();
                }
            });
        }
        return show(retryView);
    }

    public View showLoading() {
        if (loadingView == null) loadingView = inflate(loadingResource);
        return show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    private View inflate(int layoutResource) {
        ViewGroup parent = (ViewGroup) getParent();
        if (layoutResource == 0 || parent == null) return null;
        View view = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        parent.addView(view, parent.indexOfChild(this), copyLayoutParams());
        view.setVisibility(GONE);
        if (inflateListener != null) inflateListener.onInflate(layoutResource, view);
        return view;
    }

    /** Each state view gets its own copy of this view's layout params (ConstraintLayout keeps state in them). */
    private ViewGroup.LayoutParams copyLayoutParams() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) return new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) lp);
        if (lp instanceof FrameLayout.LayoutParams) return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) lp);
        if (lp instanceof RelativeLayout.LayoutParams) return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp);
        if (lp instanceof LinearLayout.LayoutParams) return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp);
        if (lp instanceof ViewGroup.MarginLayoutParams) return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) lp);
        return new ViewGroup.LayoutParams(lp);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        for (View v : new View[]{emptyView, retryView, loadingView}) {
            if (v != null) v.setLayoutParams(copyLayoutParams());
        }
    }

    private View show(View target) {
        for (View v : new View[]{emptyView, retryView, loadingView}) {
            if (v != null) v.setVisibility(v == target ? VISIBLE : GONE);
        }
        if (target != null) target.bringToFront();
        return target;
    }

    public interface OnInflateListener {
        void onInflate(int layoutResource, View view);
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
