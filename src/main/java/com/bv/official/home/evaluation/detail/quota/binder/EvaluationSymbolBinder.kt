/*
 * Binds one symbol chip in a list. The chip at the selected position is highlighted with the theme
 * colour and bold type, and every other chip uses the system button colour and default type. The
 * selection lives in curSelectPosition, and changeSelect moves it and redraws all rows. Clicks are
 * forwarded through addClickListener with the symbol string.
 */
package com.bv.official.home.evaluation.detail.quota.binder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeRvItemEvaluationDetialSymbolBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class EvaluationSymbolBinder : BaseItemBindingBinder<String, HomeRvItemEvaluationDetialSymbolBinding>() {
    /**
     * Starts at 0, so the first row shows as selected before any call to changeSelect.
     */
    private var curSelectPosition = 0

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeRvItemEvaluationDetialSymbolBinding>,
        binding: HomeRvItemEvaluationDetialSymbolBinding,
        data: String
    ) {
        binding.tvSymbol.text = data
        // This compares against absoluteAdapterPosition, the row's position in the whole
        // RecyclerView adapter.
        binding.tvSymbol.setBackgroundColor(
            if (holder.absoluteAdapterPosition == curSelectPosition) context.getColor(R.color.ui_theme_c3) else
                context.getColor(R.color.ui_system_button)
        )

        binding.tvSymbol.typeface = if (holder.absoluteAdapterPosition == curSelectPosition) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }

        addClickListener(holder, binding.tvSymbol, data)
    }


    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeRvItemEvaluationDetialSymbolBinding = HomeRvItemEvaluationDetialSymbolBinding.inflate(
        layoutInflater, parent, false
    )

    fun changeSelect(position: Int) {
        curSelectPosition = position
        // A full refresh rebinds both the old and the new selected rows; the position is stored
        // without any range check.
        adapter.notifyDataSetChanged()
    }
}
