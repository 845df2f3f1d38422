/*
 * Handles taps in the symbol list. It first moves the binder's highlight to the tapped position,
 * then passes that same position to onChangeData.
 */
package com.bv.official.home.evaluation.detail.quota

import android.view.View
import com.bv.official.home.evaluation.detail.quota.binder.EvaluationSymbolBinder
import com.bv.official.ui.binder.BaseItemBindingBinder

/**
 * 品种切换：高亮点中的品种，并把下标交给图表切换数据
 */
class SymbolItemClickListener(
    private val binder: EvaluationSymbolBinder,
    private val onChangeData: (Int) -> Unit
) : BaseItemBindingBinder.OnItemChildClickListener {

    override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
        // A negative position is ignored, so neither the highlight nor the data changes.
        if (position < 0) return
        binder.changeSelect(position)
        onChangeData(position)
    }
}
