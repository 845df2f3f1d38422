/*
 * Binds one broker row of a list. Each row gets a logo, a name, a rank number and a description
 * line, plus a star rating or a sort-specific value that the current sortType selects. convert
 * picks one of two paths by the item's risk level. The fake path shows question text, and the
 * normal path shows regulator text plus a sort-dependent widget. Because row views are reused,
 * each path resets every visibility and maxLines value it relies on.
 */
package com.bv.official.broker.main.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerFragmentListItemBinding
import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.business.config.broker.BrokerRiskLevel
import com.bv.official.business.config.broker.BrokerSortType
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.star.UiBrokerStarView
import com.bv.official.ui.utils.ColorUtils
import com.bv.official.ui.utils.orDash
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.loadHtml
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLResUtils

class BrokerListBinder : BaseItemBindingBinder<BrokerListBean, BrokerFragmentListItemBinding>() {

    /**
     * Read on every bind, so rows already on screen show a new value only after they are bound
     * again.
     */
    var sortType = BrokerSortType.ORDER_POPULAR

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): BrokerFragmentListItemBinding {
        return BrokerFragmentListItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<BrokerFragmentListItemBinding>, binding: BrokerFragmentListItemBinding, data: BrokerListBean) {

        // Adapter position drives the rank, so a row's number follows where it sits in the list,
        // not anything in the data.
        val position = holder.bindingAdapterPosition

        GlideHelper.loadImage(binding.ivLogo, context, data.logo)
        binding.tvTitle.text = data.brokerName

        //排名
        binding.tvRank.text = (position + 1).toString()
        // The rank shows only for the first ten rows, and never under popular or location sorting.
        // Position 0 shows "1", while position 10 would show "11" but stays hidden.
        binding.tvRank.visibility =
            if (BrokerSortType.ORDER_POPULAR == sortType
                || BrokerSortType.ORDER_LOCATION == sortType
                || position >= 10
            )
                View.GONE
            else
                View.VISIBLE

        //是否是假数据
        if (data.riskLevel == BrokerRiskLevel.LEVEL_FAKE) {
            // Star and sort widgets are hidden after convertFakeItem, because fake rows show
            // neither.
            convertFakeItem(binding, data)
            binding.tvFake.visibility = View.VISIBLE
            binding.bvStar.visibility = View.GONE
            binding.stSortType.visibility = View.GONE
        } else {
            convertNormalItem(binding, data)
            binding.tvFake.visibility = View.GONE
        }

        addClickListener(holder, binding.clItem, data)
    }

    private fun convertNormalItem(binding: BrokerFragmentListItemBinding, data: BrokerListBean) {
        //监管
        binding.tvDesc.maxLines = 1
        // Builds a two-colour line: the localized regulator label plus ": " in ui_text_c3, then
        // regulatorText in tv_main_c1.
        SpanUtils.with(binding.tvDesc)
            .append(BLResUtils.getString(R.string.broker_card_regulate) + ": ")
            .setForegroundColor(ColorUtils.getColor(R.color.ui_text_c3))
            .append(data.regulatorText)
            .setForegroundColor(ColorUtils.getColor(R.color.tv_main_c1))
            .create()

        //星级
        binding.stSortType.visibility = View.GONE
        // Both widgets start hidden, so a recycled row keeps none from its previous binding.
        // refreshStar turns the star back on.
        binding.bvStar.visibility = View.GONE
        when (sortType) {
            BrokerSortType.ORDER_LOCATION, BrokerSortType.ORDER_POPULAR, BrokerSortType.ORDER_SCORE -> {
                binding.bvStar.refreshStar(data.totalScore)
            }
            BrokerSortType.ORDER_RECENTLY -> {
                // Recently sorted rows hide the rank that convert may have just shown.
                binding.tvRank.visibility = View.GONE
                binding.bvStar.visibility = View.VISIBLE
                binding.bvStar.refreshStar(data.totalScore)
            }
            BrokerSortType.ORDER_SATISFACTION_RED -> {
                binding.stSortType.visibility = View.VISIBLE
                binding.stSortType.showRedBlackRank(
                    BLResUtils.getString(R.string.broker_card_satisfaction),
                    true, data.dealRate
                )
            }
            BrokerSortType.ORDER_SATISFACTION_BLACK -> {
                binding.stSortType.visibility = View.VISIBLE
                binding.stSortType.showRedBlackRank(
                    BLResUtils.getString(R.string.broker_card_satisfaction),
                    false,
                    data.dealRate
                )
            }
            BrokerSortType.ORDER_REGULATOR -> {
                binding.stSortType.visibility = View.VISIBLE
                binding.stSortType.showLicence(data.regulatorMaxLevel)
            }
            BrokerSortType.ORDER_LEVER -> {
                binding.stSortType.visibility = View.VISIBLE
                binding.stSortType.showDepositLev(
                    BLResUtils.getString(R.string.broker_card_max_lev),
                    String.format("1:%s", data.maxLeverage)
                )
            }
            BrokerSortType.ORDER_PAYMENT -> {
                binding.stSortType.visibility = View.VISIBLE
                binding.stSortType.showDepositLev(
                    BLResUtils.getString(R.string.broker_card_deposit),
                    String.format("%s %s", data.minDeposit, data.depositUnit)
                )
            }
            else -> {
            }
        }
    }

    /**
     * Draws the score as progress against a maximum of 10 across 5 stars, so 8.0 fills 80%. It
     * also makes the view visible itself.
     */
    private fun UiBrokerStarView.refreshStar(totalScore: Double) {
        starNumber = 5
        maxProgress = 10.0
        progress = totalScore
        refreshUi()
        visibility = View.VISIBLE
    }

    private fun convertFakeItem(binding: BrokerFragmentListItemBinding, data: BrokerListBean) {
        // Allows two lines for the HTML question text. The normal path resets this to 1.
        binding.tvDesc.maxLines = 2
        binding.tvDesc.loadHtml(data.questionContent.orDash())
        // For sortType -1 or 1, the rank convert may have shown is hidden on fake rows.
        when (sortType) {
            -1,
            1,
            ->
                binding.tvRank.visibility = View.GONE
            else -> {
            }
        }
    }
}
