/*
 * Binds one RegulatorListBean into a list row built from HomeFragmentRegulatorsItemBinding. The
 * row shows the rating, logo, name, nature, and a line with country and founding year. The whole
 * row is registered for clicks through the base binder.
 */
package com.bv.official.home.regulators

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.business.api.bean.home.RegulatorListBean
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.home.databinding.HomeFragmentRegulatorsItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class RegulatorListBinder : BaseItemBindingBinder<RegulatorListBean, HomeFragmentRegulatorsItemBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeFragmentRegulatorsItemBinding {
        // attachToRoot is false because the adapter attaches the row view to the RecyclerView
        // itself.
        return HomeFragmentRegulatorsItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeFragmentRegulatorsItemBinding>,
        binding: HomeFragmentRegulatorsItemBinding,
        data: RegulatorListBean
    ) {
        binding.let {
            it.regLevel.showLicence(data.rating)
            GlideHelper.loadImage(it.ivLogo, context, data.regulatorLogo)
            it.tvTitle.text = data.name
            // Only nature gets the dash fallback; name and country are set as they come.
            it.tvDesc.text = data.nature.orDash()
            // formatMill is called with the pattern "yyyy", so only the year of found is shown.
            val foundYear = DataFormatUtils.formatMill(data.found, "yyyy")
            // Produces text such as "<country> | <year>", with " | " as the separator.
            it.tvCountryTime.text = String.format("%s | %s", data.country, foundYear)
            // The listener is attached to the root view, so a tap anywhere in the row counts.
            addClickListener(holder, it.root, data)
        }
    }
}
