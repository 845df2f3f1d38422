package com.galvenia.common.ui.banner2.core;

import android.view.ViewGroup;

/**
 * description:创建 holder & 绑定数据
 * 也可以使用 viewBinding 的方式进行数据的绑定
 */
public interface IViewHolder<VH, T> {

    /**
     * describe:  创建 holder
     *
     * @param itemViewType 位置viewType
     * @param parent       RecyclerView
     * @return VH
     * @see androidx.recyclerview.widget.RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)
     */
    VH onCreateHolder(ViewGroup parent, int itemViewType);

    /**
     * describe: 绑定holder
     *
     * @param holder       viewHolder
     * @param boards       数据源
     * @param position     当前item的位置
     * @param itemViewType 位置viewType
     * @see androidx.recyclerview.widget.RecyclerView.Adapter#onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder, int)
     */
    void onBindHolder(VH holder, T boards, int position, int itemViewType);
}
