/*
 * Renders one BrokerVsReviewsBean as a reviews row in a binder-based list. onCreateViewBinding
 * inflates the row's view binding, and convert writes the bean's totalScore as a string straight
 * into tvTotalScore; other views on a reused row keep what the layout or an earlier bind left
 * there.
 */
package com.bv.official.business.widget.broker.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bv.official.business.api.bean.broker.BrokerVsReviewsBean
import com.bv.official.business.databinding.BusinessViewBrokerVsReviewsItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class BrokerReviewsBinder :
    BaseItemBindingBinder<BrokerVsReviewsBean, BusinessViewBrokerVsReviewsItemBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<BusinessViewBrokerVsReviewsItemBinding>,
        binding: BusinessViewBrokerVsReviewsItemBinding,
        data: BrokerVsReviewsBean
    ) {
        binding.tvTotalScore.text = data.totalScore.toString()
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BusinessViewBrokerVsReviewsItemBinding {
        // False keeps the row detached so RecyclerView can add it itself.
        return BusinessViewBrokerVsReviewsItemBinding.inflate(layoutInflater, parent, false)
    }

}
