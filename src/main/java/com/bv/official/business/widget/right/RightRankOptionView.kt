/*
 * A period selector row that shows the chosen period's text. A throttled click opens a bottom
 * picker listing the period names, starting at the current index. Choosing an item notifies
 * onConfirmListener, then updates the text and the index. Until setPeriodList supplies a non-empty
 * list, clicks do nothing.
 */
package com.bv.official.business.widget.right

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.business.api.bean.right.RightRankPeriodBean
import com.bv.official.business.databinding.BusinessViewPeroidBinding
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.ui.dialog.BVDialog
import com.bv.official.ui.dialog.picker.CommonPickerListener
import com.bv.official.ui.dialog.picker.CommonPickerPopup

class RightRankOptionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    private val binding: BusinessViewPeroidBinding = BusinessViewPeroidBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is the index into periodList. It is kept in step with the text shown in tvPeriod.
     */
    private var selectIndex = 0


    /**
     * The setter rebuilds periodNames in the same order, so picker item i maps back to
     * periodList[i].
     */
    private var periodList: List<RightRankPeriodBean> = mutableListOf()
        set(list) {
            field = list
            periodNames = list.map { it.period }
        }
    private var periodNames: List<String> = mutableListOf()
    var onConfirmListener: (RightRankPeriodBean) -> Unit = {}

    var selectorTitle: String = "Period"

    fun setPeriodList(periodList: List<RightRankPeriodBean>, initIndex: Int = 0) {
        this.periodList = periodList
        // If initIndex is out of range, the list is still replaced but the index and the text stay
        // as they were. For example, with a 2-item list and initIndex 5, nothing else changes.
        val bean = periodList.getOrNull(initIndex) ?: return
        selectIndex = initIndex
        binding.tvPeriod.text = bean.period
    }

    fun setCurrentSelect(periodBean: RightRankPeriodBean) {
        // A match needs both id and period to be equal. If nothing matches, the current selection
        // is kept.
        val index = periodList.indexOfFirst { (it.id == periodBean.id && it.period == periodBean.period) }
        if (index >=0 ) {
            selectIndex = index
            binding.tvPeriod.text = periodBean.period
        }
    }

    init {
        val listener = object : OnClickFastLimitListener(){
            override fun onLimitClick(v: View) {
                if (periodList.isNotEmpty()) {
                    BVDialog.showBottomDialog(
                        CommonPickerPopup.Builder(context)
                            .setCurrentItem(selectIndex)
                            .setTitle(selectorTitle)
                            .setPickerData(periodNames)
                            .setCommonPickerListener(object : CommonPickerListener {
                                override fun onItemSelected(index: Int, data: String) {
                                    // The listener runs before selectIndex and the text are
                                    // updated, so during the callback they still hold the previous
                                    // selection.
                                    onConfirmListener(periodList[index])
                                    binding.tvPeriod.text = data
                                    selectIndex = index
                                }
                            }).create()
                    )
                }
            }
        }

        binding.tvPeriod.setOnClickListener(listener)
    }

    // Turns the shown "a-b" period text into "b,a"
    fun getData(): String {
        // For example, "10-20" gives "20,10". Text with no dash gives "". With more than one dash,
        // only the first two parts are used.
        val spit = binding.tvPeriod.text.toString().split("-")
        if (spit.size<2) return ""
        return "${spit[1]},${spit[0]}"
    }

}
