/*
 * Binds a best-trader row in the evaluation list: convert fills the title and avatar from a
 * BestTraderBean, then hands the holder, the whole row and that bean to the base binder's
 * addClickListener, while onCreateViewBinding supplies the inflated row layout.
 */
package com.bv.official.home.evaluation.home.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.home.databinding.HomeRvItemEvaluationBestTradersBinding
import com.bv.official.home.evaluation.home.bean.BestTraderBean
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.loadImage
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class BestTradersBinder :
    BaseItemBindingBinder<BestTraderBean, HomeRvItemEvaluationBestTradersBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeRvItemEvaluationBestTradersBinding>,
        binding: HomeRvItemEvaluationBestTradersBinding,
        data: BestTraderBean
    ) {
        // 标题
        binding.tvTitle.setText(data.title)
        // 头像
        binding.ivTradersHead.loadImage(context, data.imageUrl)
        // Passes itemView rather than a child view, so the click is registered on the whole row
        // and tied to this bean.
        addClickListener(
            holder,
            holder.itemView,
            data
        )
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeRvItemEvaluationBestTradersBinding {
        return HomeRvItemEvaluationBestTradersBinding.inflate(layoutInflater, parent, false)
    }
}
