/*
 * Wraps a RecyclerView with a BaseBinderAdapter, a refresh layout and a state view, all from the
 * inflated binding. Data calls change the adapter and then pick the empty or content state from
 * whether the adapter is empty, while the show calls set a state directly. Several calls also stop
 * any running refresh and load-more animation through finishAll.
 */
package com.bv.official.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bv.official.ui.databinding.UiViewListBinderBinding;
import com.bv.official.ui.stateview.StateViewImpl;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.github.nukc.stateview.StateView;

import java.util.Collection;
import java.util.List;

/**
 * 下拉刷新 + 加载更多 + 状态页的 BinderAdapter 列表.
 * canLoadMore 是列表允许加载更多的开关; 某页为空时只显示"没有更多", 不改变该开关.
 */
public class BinderDataListView extends FrameLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    private final UiViewListBinderBinding binding;
    private final BaseBinderAdapter adapter = new BaseBinderAdapter();
    private final StateViewImpl stateController;
    private boolean canLoadMore = true;
    private OnRetryListener onRetryListener;

    public BinderDataListView(@NonNull Context context) {
        this(context, null);
    }

    public BinderDataListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, then added at match_parent size so it fills this view.
        binding = UiViewListBinderBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding.rvData.setOverScrollMode(OVER_SCROLL_NEVER);
        binding.rvData.setLayoutManager(new LinearLayoutManager(context));
        binding.rvData.setAdapter(adapter);
        // The controller is bound to the state view already in the layout, so it never creates one
        // of its own.
        stateController = new StateViewImpl(context) {
            @NonNull
            @Override
            public StateView onGetOrCreateStateView() {
                return binding.stateView;
            }
        };
        // The listener is read at click time, so setOnRetryListener works before or after setup.
        // With none set, a retry tap does nothing.
        binding.stateView.setOnRetryClickListener(() -> {
            if (onRetryListener != null) onRetryListener.onRetry();
        });
    }

    public UiViewListBinderBinding getBinding() {
        return binding;
    }

    public BaseBinderAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return binding.rvData;
    }

    public StateViewImpl getRequireStateController() {
        return stateController;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return binding.rvData.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        binding.rvData.setLayoutManager(layoutManager);
    }

    public boolean getCanLoadMore() {
        return canLoadMore;
    }

    /**
     * Keeps the flag and the refresh layout's load-more switch in step; getCanLoadMore reads only
     * the flag.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        binding.refreshLayout.setEnableLoadMore(canLoadMore);
    }

    public void setCanRefresh(boolean canRefresh) {
        binding.refreshLayout.setEnableRefresh(canRefresh);
    }

    public void setCanOverScrollDrag(boolean canOverScrollDrag) {
        binding.refreshLayout.setEnableOverScrollDrag(canOverScrollDrag);
    }

    public void setTopPadding(int topPadding) {
        RecyclerView rv = binding.rvData;
        // With clipping off, rows scroll through the top padding instead of being cut at it. The
        // other three paddings are kept.
        rv.setClipToPadding(false);
        rv.setPadding(rv.getPaddingLeft(), topPadding, rv.getPaddingRight(), rv.getPaddingBottom());
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    public List<Object> getList() {
        return adapter.getData();
    }

    /** 替换全部数据 */
    public void setList(@Nullable List<Object> list) {
        // A new first page clears any "no more" mark left by an earlier last page before the data
        // is replaced.
        binding.refreshLayout.setNoMoreData(false);
        adapter.setList(list);
        finishAll();
        showDataState();
    }

    /** 追加一页; 空页表示没有更多 */
    public void addData(@Nullable Collection<?> list) {
        finishAll();
        // An empty page marks "no more" only when rows already exist. On an empty list, the empty
        // state shows instead, with no footer.
        if (list == null || list.isEmpty()) {
            if (!adapter.getData().isEmpty()) binding.refreshLayout.setNoMoreData(true);
        } else {
            // Copied into a list of Object to match the adapter's element type.
            adapter.addData(new java.util.ArrayList<Object>(list));
        }
        showDataState();
    }

    public void remove(int position) {
        // Removing the last row switches to the empty state.
        adapter.removeAt(position);
        showDataState();
    }

    public void clear() {
        adapter.setList(null);
        showDataState();
    }

    public boolean isEmpty() {
        return adapter.getData().isEmpty();
    }

    public void finishLoadMore() {
        binding.refreshLayout.finishLoadMore();
    }

    public void finishAll() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    public void showLoadingView() {
        stateController.showLoadingView();
    }

    public void showContentView() {
        finishAll();
        stateController.showNormalView();
    }

    /**
     * Makes the same choice as showDataState, plus stopping the refresh animations.
     */
    public void showEmptyOrTipView() {
        finishAll();
        if (isEmpty()) stateController.showEmptyView();
        else stateController.showNormalView();
    }

    public void showErrorView(@Nullable String msg) {
        finishAll();
        // A null message falls back to the default network error text in
        // StateViewImpl.showRetryView.
        stateController.showRetryView(msg);
    }

    /**
     * Unlike the public show calls, this leaves refresh animations untouched.
     */
    private void showDataState() {
        if (isEmpty()) stateController.showEmptyView();
        else stateController.showNormalView();
    }
}
