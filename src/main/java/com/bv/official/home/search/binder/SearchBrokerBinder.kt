/*
 * Renders one broker row in the search results: logo, name with the keyword highlighted, and one
 * of two layouts chosen by riskLevel. Fake brokers get a red warning tag and a two-line
 * description taken from questionContent, with the star and sort-type views hidden. Other brokers
 * get a one-line regulator label and a five-star score. Each branch sets visibility and maxLines
 * itself because recycled rows may still show the other layout.
 */
package com.bv.official.home.search.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bv.official.business.api.bean.home.SearchBrokerBean
import com.bv.official.business.config.broker.BrokerRiskLevel
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeSearchBrokerItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.ColorUtils
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.TextHighLightUtils
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import androidx.core.text.HtmlCompat

/**
 * 搜索列表-经纪公司
 */
class SearchBrokerBinder : BaseItemBindingBinder<SearchBrokerBean, HomeSearchBrokerItemBinding>() {
    /**
     * Set by the list owner and passed to TextHighLightUtils for every row's name.
     */
    var keyword: String? = null
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): HomeSearchBrokerItemBinding {
        // Not attached here, since the RecyclerView adds the item view itself.
        return HomeSearchBrokerItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeSearchBrokerItemBinding>,
        binding: HomeSearchBrokerItemBinding,
        data: SearchBrokerBean,
    ) {
        GlideHelper.loadImage(binding.ivLogo,context,data.logo)
        binding.tvTitle.text = TextHighLightUtils.matcherSearchContent(data.brokerName, keyword)
        if (data.riskLevel == BrokerRiskLevel.LEVEL_FAKE) {
            convertFakeItem(binding, data)
            binding.tvFake.visibility = View.VISIBLE
            binding.tvFake.setBackgroundResource(R.color.ui_color_fff0f0)
            binding.tvFake.setTextColor(BLAndroidUtils.app().getColor(R.color.ui_status_error))
            binding.bvStar.visibility = View.GONE
            binding.stSortType.visibility = View.GONE
        } else {
            convertNormalItem(binding, data)
            binding.tvFake.visibility = View.GONE
        }
        addClickListener(holder, binding.clItem, data)
    }

    private fun convertNormalItem(binding: HomeSearchBrokerItemBinding, data: SearchBrokerBean) {
        // Reset to one line because a recycled row may keep the two lines set by convertFakeItem.
        binding.tvDesc.maxLines = 1
        SpanUtils.with(binding.tvDesc)
            .append(BLResUtils.getString(R.string.home_regulate) + ": ")
            .setForegroundColor(ColorUtils.getColor(R.color.ui_text_c3))
            .append(data.regulator )
            .setForegroundColor(ColorUtils.getColor(R.color.tv_main_c1))
            .create()
        binding.stSortType.visibility = View.GONE
        // totalScore is set against maxProgress 10.0 across five stars, so 8.0 is eight tenths of
        // the scale; refreshUi is called after all values are set.
        binding.bvStar.apply {
            starNumber = 5
            maxProgress = 10.0
            progress = data.totalScore
            refreshUi()
            visibility = View.VISIBLE
        }


    }

    private fun convertFakeItem(binding: HomeSearchBrokerItemBinding, data: SearchBrokerBean) {
        binding.tvDesc.maxLines = 2
        // toString drops the HTML styling, so only plain text reaches orDash and the view.
        binding.tvDesc.text = HtmlCompat.fromHtml(data.questionContent, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().orDash()
    }
}
