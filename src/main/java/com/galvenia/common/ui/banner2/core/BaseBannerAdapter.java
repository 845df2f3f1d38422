/*
 * Copies the given items into its own list and reports a page count two larger than the data, so
 * the pager can wrap around. Each bind turns the adapter position into a data index with
 * LoopScroller.getRealPosition. It passes that item and index to onBindHolder and sets a click
 * listener that reports the same index to the item callback.
 */
package com.galvenia.common.ui.banner2.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.banner2.core.callback.OnBannerItemCallback;
import com.galvenia.common.ui.banner2.scroller.LoopScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner adapter with one extra page at each end for the endless loop: position 0 repeats the last
 * item and realCount + 1 the first. Subclasses create and bind holders through IViewHolder with the
 * real data index.
 */
public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements IViewHolder<VH, T> {

    /**
     * Filled by copying the constructor's list, so later changes to the caller's list don't reach
     * it.
     */
    private final List<T> mDataList = new ArrayList<>();
    private OnBannerItemCallback itemCallback;

    public BaseBannerAdapter(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public int getRealCount() {
        return mDataList.size();
    }

    public void setItemCallback(OnBannerItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final int realPosition = LoopScroller.getRealPosition(position, getRealCount());
        onBindHolder(holder, mDataList.get(realPosition), realPosition, getItemViewType(position));
        holder.itemView.setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.onBannerClick(realPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no data there are no pages at all, rather than two padding pages with nothing to
        // repeat; three items give five pages.
        return mDataList.isEmpty() ? 0 : mDataList.size() + 2;
    }
}
