/*
 * Binds one ranking row: convert shows the dealer logo, name and score from an
 * EvaluateRankingBean, picks a rank badge from the holder's adapter position, and passes the row
 * and bean to addClickListener. The rank comes from the position, not from the bean, so the list
 * order is the ranking order.
 */
package com.bv.official.home.evaluation.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeRvItemEvaluationRankingBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.loadImage
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class RankingBinder :
    BaseItemBindingBinder<EvaluateRankingBean, HomeRvItemEvaluationRankingBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeRvItemEvaluationRankingBinding>,
        binding: HomeRvItemEvaluationRankingBinding,
        data: EvaluateRankingBean
    ) {
        binding.ivTag.setImageResource(R.drawable.home_icon_evaluation_ranking_one)

        binding.ivDealer.loadImage(context, data.logo43)
        binding.tvDealer.setText(data.brokerName)

        // Formats to two decimal places in the default locale, e.g. a score of 8.5 shows as 8.50.
        binding.tvScore.text = String.format("%.2f", data.score)
        //设置标签：前三名显示图标，其余显示名次数字
        val position = holder.absoluteAdapterPosition
        // Positions 0, 1 and 2 get medal icons; any later position shows its one-based number,
        // e.g. position 4 shows 5.
        if (position < 3) {
            binding.ivTag.visibility = View.VISIBLE
            binding.tvTag.visibility = View.GONE
            val resId = when (position) {
                0 -> R.drawable.home_icon_evaluation_ranking_one
                1 -> R.drawable.home_icon_evaluation_ranking_two
                else -> R.drawable.home_icon_evaluation_ranking_third
            }
            binding.ivTag.setImageResource(resId)
        } else {
            // INVISIBLE, not GONE, so the icon still takes its space in the layout.
            binding.ivTag.visibility = View.INVISIBLE
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = (position + 1).toString()
        }
        addClickListener(holder, binding.root, data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeRvItemEvaluationRankingBinding {
        return HomeRvItemEvaluationRankingBinding.inflate(layoutInflater, parent, false)
    }
}
