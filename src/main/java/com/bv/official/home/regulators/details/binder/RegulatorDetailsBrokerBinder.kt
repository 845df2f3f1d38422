/*
 * Renders one broker row of the regulator details list: the logo, the name and two styled lines
 * built with SpanUtils. Each append is followed by its own colour and typeface. The whole row is
 * then registered for clicks through the base binder.
 */
package com.bv.official.home.regulators.details.binder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.business.api.bean.home.RegulatorBrokerBean
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeActivityRegulatorsDetailsBrokerItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLResUtils

class RegulatorDetailsBrokerBinder : BaseItemBindingBinder<RegulatorBrokerBean, HomeActivityRegulatorsDetailsBrokerItemBinding>() {

    /**
     * false keeps the inflated row detached from the parent, because the RecyclerView attaches
     * item views itself.
     */
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): HomeActivityRegulatorsDetailsBrokerItemBinding {
        return HomeActivityRegulatorsDetailsBrokerItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<HomeActivityRegulatorsDetailsBrokerItemBinding>, binding: HomeActivityRegulatorsDetailsBrokerItemBinding, data: RegulatorBrokerBean) {
        GlideHelper.loadImage(binding.ivLogo, context, data.logo43)
        binding.tvTitle.text = data.name

        // The regulator line is an authorised label in the theme colour, then " | <number label>:
        // " in a secondary colour, then the bold number, passed through orDash.
        SpanUtils.with(binding.tvRegulator)
            .append(BLResUtils.getString(R.string.regulator_details_authorised))
            .setForegroundColor(BLResUtils.getColor(R.color.ui_theme_c0))
            .setTypeface(Typeface.DEFAULT)
            .append(java.lang.String.format(" | %s: ", BLResUtils.getString(R.string.regulator_details_regulator_number)))
            .setForegroundColor(BLResUtils.getColor(R.color.ui_text_c2))
            .setTypeface(Typeface.DEFAULT)
            .append(data.number.orDash())
            .setForegroundColor(BLResUtils.getColor(R.color.ui_text_c1))
            .setTypeface(Typeface.DEFAULT_BOLD)
            .create()

        SpanUtils.with(binding.tvFound)
            .append(java.lang.String.format("%s: ", BLResUtils.getString(R.string.regulator_details_founded)))
            .setForegroundColor(BLResUtils.getColor(R.color.ui_text_c2))
            .setTypeface(Typeface.DEFAULT)
            .append(if (data.founded == 0L) "-" else data.founded.toString())
            .setForegroundColor(BLResUtils.getColor(R.color.ui_text_c1))
            .setTypeface(Typeface.DEFAULT_BOLD)
            .create()

        // Registers the row root together with data for the base binder's click handling.
        addClickListener(holder, binding.root, data)
    }
}
