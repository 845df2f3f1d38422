/*
 * Gives typed access to the more button, the RecyclerView and the title text of the
 * business_view_broker_vs layout, whose content is inflated straight into a container the caller
 * supplies. inflate attaches the views to that parent and binds the parent itself, so getRoot
 * returns the caller's container. bind finds iv_more, rv_item and tv_title in that order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

import java.util.Objects;

/**
 * 经纪商对比的view。
 */
public final class BusinessViewBrokerVsBinding implements ViewBinding {

    /**
     * 更多按钮。
     */
    @NonNull
    public final AppCompatImageView ivMore;

    /**
     * 对比数据。
     */
    @NonNull
    public final RecyclerView rvItem;

    /**
     * title标题。
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * 根布局。
     */
    @NonNull
    private final View rootView;

    /**
     * 构造函数。
     *
     * @param rootView 根布局。
     * @param ivMore 更多按钮。
     * @param rvItem 对比数据。
     * @param tvTitle title标题。
     */
    private BusinessViewBrokerVsBinding(@NonNull final View rootView, @NonNull final AppCompatImageView ivMore,
                                        @NonNull final RecyclerView rvItem, @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.rvItem = rvItem;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the binding came from inflate, this is the caller's parent, not a view the layout
        // created.
        return rootView;
    }

    /**
     * 添加布局到父容器。
     *
     * @param parent 父容器，同时作为 binding 的根布局。
     * @return xml对应的view 的 binding。
     */
    @NonNull
    public static BusinessViewBrokerVsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails at once with a NullPointerException whose message is "parent"; the parent is both
        // the attach target and the root bind searches.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the views to parent, so bind can find them inside it.
        inflater.inflate(R.layout.business_view_broker_vs, parent);
        return BusinessViewBrokerVsBinding.bind(parent);
    }

    /**
     * 绑定所有的view，返回相关的binding。
     *
     * @param rootView 根布局。
     * @return binding对象。
     */
    @NonNull
    public static BusinessViewBrokerVsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID just searched.
        missingId:
        {
            id = R.id.iv_more;
            final AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore != null) {
                id = R.id.rv_item;
                final RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
                if (rvItem != null) {
                    id = R.id.tv_title;
                    final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new BusinessViewBrokerVsBinding(rootView, ivMore, rvItem, tvTitle);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // If only tv_title is absent, id equals R.id.tv_title here and its resource name is put in
        // the message.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

}
