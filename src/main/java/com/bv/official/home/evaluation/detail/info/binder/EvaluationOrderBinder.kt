/*
 * Renders one order row of an evaluation detail list. The order id is shown as "#" plus the
 * ticket, with most of it blurred. A summary sentence is built from string resources, with the
 * slippage points tinted in the theme colour, and also the time when a speed value is present. The
 * template is chosen by whether speed is null, and in both cases the tinted ranges are found by
 * searching the finished sentence for the inserted fragments.
 */
package com.bv.official.home.evaluation.detail.info.binder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.business.R
import com.bv.official.business.api.bean.evaluate.EvaluateOrderBean
import com.bv.official.common.utils.ext.toStringAsFixedWithSign
import com.bv.official.home.databinding.HomeRvItemEvaluationInfoOrderBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.utils.BlurMaskSpan
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class EvaluationOrderBinder : BaseItemBindingBinder<EvaluateOrderBean, HomeRvItemEvaluationInfoOrderBinding>() {
    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeRvItemEvaluationInfoOrderBinding>,
        binding: HomeRvItemEvaluationInfoOrderBinding,
        data: EvaluateOrderBean
    ) {
        // The blur span starts at index 2, so it needs at least one ticket character after "#" to
        // cover anything.
        val orderId = SpannableStringBuilder().apply {
            append("#").append(data.ticket.toString())
            // Blur the ticket number, leaving "#" and its first character visible
            setSpan(
                BlurMaskSpan(context.getColor(R.color.ui_white_80)), 2,
                this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvOrderId.text = orderId

        // The points fragment is formatted once and kept as a string so the same text can be found
        // again inside the full sentence.
        val point = context.getString(R.string.evaluation_detail_order_points, data.slippage.toStringAsFixedWithSign(0))
        val speed = data.speed?.toString()

        // A null speed selects the short template, which has no time part, and the early return
        // leaves only the points span.
        if (speed == null) {
            val content = context.getString(
                R.string.evaluation_detail_order_summary_short, data.orderTypeDesc, point
            )
            // The span covers the first place where the points text appears, so earlier identical
            // text in the order type description would be tinted instead.
            val pointStart = content.indexOf(point)
            val pointEnd = pointStart + point.length

            val summary = SpannableStringBuilder().apply {
                append(content)
                setSpan(
                    ForegroundColorSpan(context.getColor(R.color.ui_theme_c0)), pointStart, pointEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvOrderEvaluation.text = summary
            return
        }

        // This is reached only with a non-null speed; the time is formatted into its own fragment
        // so it can be located and tinted like the points.
        val time = context.getString(R.string.evaluation_detail_order_time, data.speed?.toString())
        val content = context.getString(
            R.string.evaluation_detail_order_summary, data.orderTypeDesc,
            point, time
        )
        // Both offsets are taken from the same content string that the builder starts with, so
        // they line up with the builder's indexes.
        val timeStart = content.indexOf(time)
        val timeEnd = timeStart + time.length
        val pointStart = content.indexOf(point)
        val pointEnd = pointStart + point.length

        val summary = SpannableStringBuilder().apply {
            append(content)
            setSpan(
                ForegroundColorSpan(context.getColor(R.color.ui_theme_c0)), pointStart, pointEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(context.getColor(R.color.ui_theme_c0)), timeStart, timeEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvOrderEvaluation.text = summary
    }

    /**
     * The row is inflated without being attached, because the RecyclerView adds it to the parent
     * itself.
     */
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeRvItemEvaluationInfoOrderBinding = HomeRvItemEvaluationInfoOrderBinding.inflate(
        layoutInflater, parent, false
    )
}
