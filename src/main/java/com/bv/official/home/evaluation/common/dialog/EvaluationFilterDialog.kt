/*
 * Shows a bottom popup where the user picks one area from a three-column grid and one period from
 * a non-cyclic wheel, then reports both indices to a listener. The nested Builder fills the
 * dialog's private fields (lists, starting indices, listener) before show hands it to BVDialog.
 * onCreate reads those fields when the popup is built, so they must be set before showing.
 * curAreaIndex tracks the area choice, while the wheel itself holds the period choice; Reset and
 * Done both work on that pair.
 */
package com.bv.official.home.evaluation.common.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeLayoutEvaluationFilterPopupBinding
import com.bv.official.home.evaluation.common.binder.EvaluationAreaBinder
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.dialog.BVDialog
import com.bv.official.ui.dialog.picker.ArrayWheelAdapter
import com.bv.official.ui.dialog.picker.WheelView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 * 评测筛选：地区（列表单选）+ 周期（滚轮），确认时回调 (地区下标, 周期下标)
 */
class EvaluationFilterDialog(context: Context) : BottomPopupView(context) {

    /**
     * Both lists default to empty, so a dialog shown without setData renders nothing and Done only
     * dismisses.
     */
    private var areaList: List<EvaluateAreaBean> = emptyList()
    private var periodList: List<EvaluatePeriodBean> = emptyList()
    private var initAreaIndex = 0
    private var initPeriodIndex = 0
    /**
     * Working area selection, changed by item clicks and Reset; the period selection lives only in
     * wvTime.currentItem.
     */
    private var curAreaIndex = 0
    /**
     * Defaults to a no-op, so Done works even when no listener was set.
     */
    private var onConfirmListener: (Int, Int) -> Unit = { _, _ -> }
    private lateinit var binding: HomeLayoutEvaluationFilterPopupBinding

    override fun getImplLayoutId(): Int = R.layout.home_layout_evaluation_filter_popup

    override fun onCreate() {
        binding = HomeLayoutEvaluationFilterPopupBinding.bind(popupImplView)
        binding.tvTitle.text = context.getString(R.string.common_filter_title)
        binding.tvArea.text = context.getString(R.string.evaluation_filter_area)
        binding.tvTime.text = context.getString(R.string.evaluation_filter_period)
        binding.btnReset.setText(context.getString(R.string.evaluation_filter_reset))
        binding.btnConfirm.setText(context.getString(R.string.common_done))

        // Seeds the working selection from the Builder value each time the popup content is
        // created.
        curAreaIndex = initAreaIndex
        val areaBinder = EvaluationAreaBinder(curAreaIndex)
        // The clicked position becomes the new area index, and changeSelect moves the highlight to
        // it.
        areaBinder.setOnItemChildClickListener(BaseItemBindingBinder.OnItemChildClickListener { _, _, position, _ ->
            curAreaIndex = position
            areaBinder.changeSelect(position)
        })
        binding.rvArea.layoutManager = GridLayoutManager(context, 3)
        binding.rvArea.adapter = BaseBinderAdapter().apply {
            addItemBinder(EvaluateAreaBean::class.java, areaBinder)
            setList(areaList)
        }

        binding.wvTime.apply {
            setCyclic(false)
            setDividerType(WheelView.DividerType.FILL)
            isCenterLabel(false)
            // Each period is shown as its getDateFormat text, so wheel indices match periodList
            // indices, which Done relies on.
            adapter = ArrayWheelAdapter(periodList.map { it.getDateFormat() })
            // initPeriodIndex has been clamped only at the low end, by the Builder.
            currentItem = initPeriodIndex
        }

        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnReset.setOnClickListener {
            // Reset returns both area and period to index 0 but does not call the listener; a
            // choice only takes effect on Done.
            curAreaIndex = 0
            areaBinder.changeSelect(0)
            binding.wvTime.currentItem = 0
        }
        binding.btnConfirm.setOnClickListener {
            // Nothing is reported when either list is empty. Otherwise both indices are clamped
            // into range; for example, an area index of 5 with three areas is reported as 2.
            if (areaList.isNotEmpty() && periodList.isNotEmpty()) {
                onConfirmListener(curAreaIndex.coerceIn(areaList.indices), binding.wvTime.currentItem.coerceIn(periodList.indices))
            }
            dismiss()
        }
    }

    class Builder(private val context: Context) {
        private val dialog = EvaluationFilterDialog(context)

        fun setData(areaList: List<EvaluateAreaBean>?, periodList: List<EvaluatePeriodBean>?): Builder {
            dialog.areaList = areaList.orEmpty()
            dialog.periodList = periodList.orEmpty()
            return this
        }

        fun setCurSelectAreaIndex(index: Int): Builder {
            // Negative indices become 0; the upper bound is applied only on Done.
            dialog.initAreaIndex = index.coerceAtLeast(0)
            return this
        }

        fun setCurSelectPeriodIndex(index: Int): Builder {
            dialog.initPeriodIndex = index.coerceAtLeast(0)
            return this
        }

        fun setOnConfirmListener(listener: (Int, Int) -> Unit): Builder {
            dialog.onConfirmListener = listener
            return this
        }

        fun show() {
            BVDialog.showBottomDialog(dialog)
        }
    }
}
