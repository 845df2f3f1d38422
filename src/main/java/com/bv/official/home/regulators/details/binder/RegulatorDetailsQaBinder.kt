/*
 * Binds one Q&A row of the regulator details screen by showing only its title, with the row root
 * wired to the base binder's click handling so a tap on the row is reported with its item.
 */
package com.bv.official.home.regulators.details.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.business.api.bean.home.RegulatorDetailsQa
import com.bv.official.home.databinding.HomeActivityRegulatorsDetailsQaItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class RegulatorDetailsQaBinder : BaseItemBindingBinder<RegulatorDetailsQa, HomeActivityRegulatorsDetailsQaItemBinding>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): HomeActivityRegulatorsDetailsQaItemBinding {
        // false keeps the row detached, since the RecyclerView attaches item views itself.
        return HomeActivityRegulatorsDetailsQaItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<HomeActivityRegulatorsDetailsQaItemBinding>, binding: HomeActivityRegulatorsDetailsQaItemBinding, data: RegulatorDetailsQa) {
        binding.tvTitle.text = data.title

        addClickListener(holder, binding.root, data)
    }
}
