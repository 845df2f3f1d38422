/*
 * Binds one broker row of an evaluation ranking list for a single category fixed at construction.
 * convert shows the broker logo and name. It then shows a medal image for the first three adapter
 * positions, or a one-based rank number for later rows, followed by a highlighted metric sentence.
 * That sentence is built in three steps: getEvaluationValue picks the bean field for the category,
 * getValueWithUnit formats it with a category-specific precision and unit string, and
 * getEvaluationText puts it into a localized template and styles the inserted part. Row clicks are
 * wired through addClickListener with the row's bean.
 */
package com.bv.official.home.evaluation.ranking.binder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingCategories
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeRvItemEvaluationCategoriesRankingBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.ColorUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLResUtils
import kotlin.math.roundToInt

/**
 * 分类排名
 *
 * @property rankingCategories 排名分类
 */
@SuppressLint("SetTextI18n")
class CategoriesRankingBinder(val rankingCategories: Int) :
    BaseItemBindingBinder<EvaluateRankingBean, HomeRvItemEvaluationCategoriesRankingBinding>() {

    /**
     * Runs on every bind, including recycled holders, so each branch sets the visibility of both
     * ivTag and tvTag instead of relying on what the layout started with.
     */
    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeRvItemEvaluationCategoriesRankingBinding>,
        binding: HomeRvItemEvaluationCategoriesRankingBinding,
        data: EvaluateRankingBean,
    ) {
        binding.ivTag.setImageResource(R.drawable.home_icon_evaluation_ranking_one)
        GlideHelper.loadImage(binding.ivDealer, context, data.logo43)
        binding.tvDealer.text = data.brokerName
        // The rank comes from the holder's absolute adapter position, so position 0 is shown as
        // first place and, for example, position 7 shows the text 8.
        val position = holder.absoluteAdapterPosition
        if (position < 3) {
            binding.ivTag.isVisible = true
            binding.tvTag.isGone = true
            binding.ivTag.setImageResource(
                when (position) {
                    0 -> {
                        R.drawable.home_icon_evaluation_ranking_one
                    }
                    1 -> {
                        R.drawable.home_icon_evaluation_ranking_two
                    }
                    else -> {
                        R.drawable.home_icon_evaluation_ranking_third
                    }
                }
            )
        } else {
            // isInvisible rather than isGone keeps the image's space in the layout, so rank
            // numbers sit where the medals would be.
            binding.ivTag.isInvisible = true
            binding.tvTag.isVisible = true
            binding.tvTag.text = (position + 1).toString()
        }
        // A null metric flows through as the placeholder text rather than failing, and
        // defaultSymbol falls back to an empty string for the templates that take a symbol.
        val evaluationValue = getEvaluationValue(rankingCategories, data)
        val evaluationText = getEvaluationText(rankingCategories, data.defaultSymbol.orEmpty(), evaluationValue)
        binding.tvEvaluation.text = evaluationText
        addClickListener(holder, binding.root, data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): HomeRvItemEvaluationCategoriesRankingBinding {
        return HomeRvItemEvaluationCategoriesRankingBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * 获取当前分类的评估值
     *
     * @param rankingCategories 排名分类
     * @param data [EvaluateRankingBean]
     * @return [Double]
     */
    private fun getEvaluationValue(
        rankingCategories: Int,
        data: EvaluateRankingBean,
    ): Double? {
        // Maps the category to one average field of the bean; a category outside the six known
        // ones yields 0.0, while a known category whose field is null yields null.
        return when (rankingCategories) {
            EvaluateRankingCategories.SPEED -> {
                data.avgTradeSpeed
            }
            EvaluateRankingCategories.STABILITY -> {
                data.avgDisconnectTimes
            }
            EvaluateRankingCategories.FLUIDITY -> {
                data.avgOfferTimes
            }
            EvaluateRankingCategories.SLIPPAGE -> {
                data.avgSlippage
            }
            EvaluateRankingCategories.SPREAD -> {
                data.avgSpread
            }
            EvaluateRankingCategories.SWAP -> {
                data.avgSwap
            }
            else -> {
                0.0
            }
        }
    }

    /**
     * 获取当前分类展示的文本
     *
     * @param rankingCategories 排名分类
     * @param symbol 交易品种
     * @param evaluationValue 当前分类的评估值
     * @return [CharSequence]
     */
    private fun getEvaluationText(
        rankingCategories: Int,
        symbol: String,
        evaluationValue: Double?,
    ): CharSequence {
        // The formatted value is computed first so the same string can be passed to the template
        // and then searched for in the result.
        val valueText = getValueWithUnit(rankingCategories, evaluationValue)
        val text = when (rankingCategories) {
            EvaluateRankingCategories.SPEED -> {
                context.getString(R.string.evaluation_list_speed_average, valueText)
            }
            EvaluateRankingCategories.STABILITY -> {
                context.getString(R.string.evaluation_list_stability_daily, valueText)
            }
            EvaluateRankingCategories.FLUIDITY -> {
                context.getString(R.string.evaluation_list_liquidity_average, symbol, valueText)
            }
            EvaluateRankingCategories.SLIPPAGE -> {
                context.getString(R.string.evaluation_list_slippage_average, symbol, valueText)
            }
            EvaluateRankingCategories.SPREAD -> {
                context.getString(R.string.evaluation_list_spread_average, symbol, valueText)
            }
            EvaluateRankingCategories.SWAP -> {
                context.getString(R.string.evaluation_list_rollover_cost_average, symbol, valueText)
            }
            else -> {
                ""
            }
        }
        // Locates the inserted value inside the finished sentence so the spans cover only that
        // part; indexOf returns its first occurrence.
        val startIndex = text.indexOf(valueText)
        val endIndex = startIndex + valueText.length
        val sbText = SpannableStringBuilder()
        sbText.append(text)
        // The colour span is added only for a real value, so the placeholder keeps the normal text
        // colour but is still made bold below.
        if (evaluationValue != null) {
            sbText.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.ui_color_d3ab60)),
                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        sbText.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sbText
    }

    /**
     * get value with unit. such as ‘9.3 点’
     *
     * @param rankingCategories 排名分类
     * @param evaluationValue 当前分类的评估值
     * @return [String]
     */
    @SuppressLint("NumberFormat")
    private fun getValueWithUnit(
        rankingCategories: Int,
        evaluationValue: Double?,
    ): String {
        // A null value returns the common placeholder string straight away, so no unit is attached
        // to it.
        if (evaluationValue == null) {
            return BLResUtils.getString(R.string.common_text_placeholder)
        }
        // One decimal is the default; the when below overrides it per category, and an empty
        // pattern means the value is later shown as a whole number.
        var formatFloat = "%.1f"
        val evaluationUnitRes = when (rankingCategories) {
            EvaluateRankingCategories.SPEED -> {
                formatFloat = ""
                R.string.evaluation_detail_order_time
            }
            EvaluateRankingCategories.STABILITY -> {
                R.string.evaluation_detail_quota_mark_times
            }
            EvaluateRankingCategories.FLUIDITY -> {
                formatFloat = ""
                R.string.evaluation_detail_quota_times_minute
            }
            EvaluateRankingCategories.SLIPPAGE -> {
                // Only positive slippage gets an explicit sign: 0.84 becomes +0.8, while -0.84
                // stays -0.8 under the default pattern.
                if (evaluationValue > 0.0) {
                    formatFloat = "+%.1f"
                }
                R.string.evaluation_detail_order_points
            }
            EvaluateRankingCategories.SPREAD -> {
                R.string.evaluation_detail_order_points
            }
            EvaluateRankingCategories.SWAP -> {
                // Swap uses two decimals, for example 3.456 becomes 3.46.
                formatFloat = "%.2f"
                R.string.evaluation_detail_legend_swap_unit
            }
            else -> {
                formatFloat = ""
                0
            }
        }
        // A Double's toString is never blank, so the format is always applied; an empty pattern
        // formats to an empty string, which sends SPEED and FLUIDITY to the rounding step, for
        // example 123.6 becomes 124.
        var evaluationStr: String? = evaluationValue.toString()
        if (!evaluationStr.isNullOrBlank()) {
            evaluationStr = String.format(formatFloat, evaluationValue)
        }
        // An empty format means the value is shown as a rounded integer
        if (evaluationStr.isNullOrBlank()) {
            evaluationStr = evaluationValue.roundToInt().toString()
        }
        // The unit resource is filled with the number string, and this result is the text
        // getEvaluationText later looks for inside its sentence.
        return context.getString(evaluationUnitRes, evaluationStr)
    }
}
