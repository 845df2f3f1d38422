/*
 * Renders one BrokerVsAccountBean as an account-score row in a binder-based list.
 * onCreateViewBinding inflates the row's view binding, and convert then writes the bean's
 * totalScore, converted to a string, into the top text of tvAccountScore; nothing else on the row
 * is set here.
 */
package com.bv.official.business.widget.broker.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bv.official.business.api.bean.broker.BrokerVsAccountBean
import com.bv.official.business.databinding.BusinessViewBrokerVsAccountItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class BrokerAccountBinder :
    BaseItemBindingBinder<BrokerVsAccountBean, BusinessViewBrokerVsAccountItemBinding>() {
    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<BusinessViewBrokerVsAccountItemBinding>,
        binding: BusinessViewBrokerVsAccountItemBinding,
        data: BrokerVsAccountBean
    ) {
        binding.tvAccountScore.setTotText(data.totalScore.toString())
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BusinessViewBrokerVsAccountItemBinding {
        // Passing false leaves attaching the row to the RecyclerView.
        return BusinessViewBrokerVsAccountItemBinding.inflate(layoutInflater, parent, false)
    }


}
