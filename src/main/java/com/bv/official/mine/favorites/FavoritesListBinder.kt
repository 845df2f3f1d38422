/*
 * Binds one favorite-broker row. The logo and name are always set. Then riskLevel picks either the
 * fake layout, which shows two lines of plain text from questionContent, or the normal layout,
 * which shows the regulator text and a star rating. Click handling is attached with the row's data
 * on every bind.
 */
package com.bv.official.mine.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bv.official.business.api.bean.mine.MineFavoritesLIstBeanItem
import com.bv.official.business.config.broker.BrokerRiskLevel
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineFavoritesItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.ColorUtils
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLStringUtils

class FavoritesListBinder : BaseItemBindingBinder<MineFavoritesLIstBeanItem, MineFavoritesItemBinding>() {
	/**
	 * Passing false for attaching to the parent leaves adding the row to the RecyclerView.
	 */
	override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
		MineFavoritesItemBinding.inflate(LayoutInflater.from(context), parent, false)

	override fun convert(
		holder: QuickViewBindingItemBinder.BinderVBHolder<MineFavoritesItemBinding>,
		binding: MineFavoritesItemBinding,
		data: MineFavoritesLIstBeanItem
	) {
		GlideHelper.loadImage(binding.ivLogo, context, data.brokerLogo)
		binding.tvTitle.text = data.brokerName

		// Each branch sets the visibility of every view it toggles, so a recycled row that was
		// fake before is shown correctly as a normal row, and the other way round.
		if (data.riskLevel == BrokerRiskLevel.LEVEL_FAKE) {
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

	private fun convertNormalItem(
		binding: MineFavoritesItemBinding,
		data: MineFavoritesLIstBeanItem
	) {
		// The fake layout uses two lines, so maxLines is set again on every bind.
		binding.tvDesc.maxLines = 1
		// The label and the regulator text get separate colors in one spanned string.
		SpanUtils.with(binding.tvDesc)
			.append(BLStringUtils.getString(R.string.home_regulate) + ": ")
			.setForegroundColor(ColorUtils.getColor(R.color.ui_text_c3))
			.append(data.regulatorText)
			.setForegroundColor(ColorUtils.getColor(R.color.tv_main_c1))
			.create()
		binding.stSortType.visibility = View.GONE
		// refreshUi is called after starNumber, maxProgress and progress are all set, so the bar
		// redraws with the new values.
		binding.bvStar.apply {
			starNumber = 5
			maxProgress = 10.0
			progress = data.score
			refreshUi()
			visibility = View.VISIBLE
		}
	}

	/**
	 * 显示FAKE
	 */
	private fun convertFakeItem(
		binding: MineFavoritesItemBinding,
		data: MineFavoritesLIstBeanItem
	) {
		binding.tvDesc.maxLines = 2
		// The HTML is reduced to plain text. orDash is applied both to the raw content before
		// parsing and to the stripped result after it.
		binding.tvDesc.text = HtmlCompat.fromHtml(
			data.questionContent.orDash(),
			HtmlCompat.FROM_HTML_MODE_COMPACT
		).toString().orDash()
	}

}
