/*
 * Renders each area choice in a filter list as one text cell and highlights the cell whose adapter
 * position equals the stored selection. The selection lives in this binder: it starts at the
 * constructor value and is read by convert on every bind. changeSelect replaces it and rebinds the
 * list, so the old cell loses its highlight and the new one gains it. Taps on the text are handed
 * to addClickListener from the base binder.
 */
package com.bv.official.home.evaluation.common.binder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeRvItemEvaluationFilterAreaBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class EvaluationAreaBinder(initSelectPosition: Int = 0) : BaseItemBindingBinder<EvaluateAreaBean, HomeRvItemEvaluationFilterAreaBinding>() {
    /**
     * Compared with absoluteAdapterPosition, so it counts every row in the adapter. If no row has
     * this position, for example -1, no cell is highlighted.
     */
    private var curSelectPosition: Int = initSelectPosition

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeRvItemEvaluationFilterAreaBinding>,
        binding: HomeRvItemEvaluationFilterAreaBinding,
        data: EvaluateAreaBean
    ) {
        binding.tvArea.text = data.areaStr
        // Both branches set the color and the typeface because holders are recycled. Without the
        // else, a reused view would keep the bold highlight of an earlier row.
        if (holder.absoluteAdapterPosition == curSelectPosition) {
            binding.tvArea.setBackgroundColor(context.getColor(R.color.ui_theme_c3))
            binding.tvArea.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.tvArea.setBackgroundColor(context.getColor(R.color.ui_system_button))
            binding.tvArea.typeface = Typeface.DEFAULT
        }
        addClickListener(holder, binding.tvArea, data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeRvItemEvaluationFilterAreaBinding {
        return HomeRvItemEvaluationFilterAreaBinding.inflate(layoutInflater, parent, false)
    }

    fun changeSelect(position: Int) {
        curSelectPosition = position
        // The whole list is rebound because only the new index is kept, so the previously
        // highlighted row can't be refreshed on its own.
        adapter.notifyDataSetChanged()
    }

}
