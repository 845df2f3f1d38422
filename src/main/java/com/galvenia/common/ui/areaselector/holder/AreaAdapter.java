/*
 * Feeds the area selector's list. It holds its own copy of the area entries plus the search
 * keyword, inflates one row layout per item and hands each row to AreaHolder with the keyword and
 * the area-code visibility flag. Row clicks are reported through the selector's
 * OnItemClickListener with the clicked entry.
 */
package com.galvenia.common.ui.areaselector.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.areaselector.STLAreaSelectorView;
import com.galvenia.common.ui.areaselector.bean.STLAreaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域选择适配器
 */
public class AreaAdapter extends RecyclerView.Adapter<AreaHolder> {

    //数据集合
    private List<STLAreaInfo> data;
    //搜索的关键字，用于字体高亮
    private String keyword;

    //item的监听
    private STLAreaSelectorView.OnItemClickListener onItemClickListener;
    //是否显示区号
    boolean areaCodeVisibility;

    /**
     * Returns the adapter's internal list itself, which stays null until setData is first called.
     */
    public List<STLAreaInfo> getData() {
        return data;
    }

    public AreaAdapter(boolean areaCodeVisibility) {
        this.areaCodeVisibility = areaCodeVisibility;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until the next call; a null list throws in addAll. The keyword replaces the previous
     * one and every row is rebound.
     */
    public void setData(List<? extends STLAreaInfo> d, String keyword){
        if (data == null){
            data = new ArrayList<STLAreaInfo>();
        }
        data.clear();
        data.addAll(d);
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Rebinding all rows is needed because the flag is only applied inside bindData.
     */
    public void setAreaCodeVisibility(boolean areaCodeVisibility) {
        this.areaCodeVisibility = areaCodeVisibility;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stl_ui_item_area_content, parent, false);
        return new AreaHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolder holder, int position) {
        holder.bindData(position, data, keyword, areaCodeVisibility);
        // A fresh click listener is set on every bind, replacing the one from the row's previous
        // binding.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null){
                int localPosition = holder.getAdapterPosition();
                // Uses the holder's current adapter position rather than the bound one, so clicks
                // stay correct after items move; it can be NO_POSITION (-1) during a pending
                // layout, in which case the click is ignored.
                if (localPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemClickListener.onItemClick(localPosition, data.get(localPosition));
            }
        });
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(STLAreaSelectorView.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
