/*
 * Shows a bottom popup with one wheel of strings and reports the chosen entry. Builder gathers the
 * settings, and create() copies them into the popup's public m-prefixed fields. onCreate reads
 * those fields to set up the title and wheel, so they must be set before the popup's view is
 * created. Confirm passes the wheel's current index and matching string to the listener and then
 * dismisses the popup. Cancel only dismisses it.
 */
package com.bv.official.ui.dialog.picker

import android.content.Context
import androidx.annotation.ColorInt
import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiDialogPickerBinding
import com.lxj.xpopup.core.BottomPopupView
import com.galvenia.common.utils.BLAndroidUtils

class CommonPickerPopup(content: Context) : BottomPopupView(content) {

    /**
     * Number of rows the wheel shows at once; passed to setItemsVisibleCount in onCreate.
     */
    private val itemsVisibleCount = 7
    private val itemTextSize = 18

    /**
     * The display fields below are read once in onCreate, so changing them afterwards does not
     * update a wheel that is already built.
     */
    var mList: List<String> = mutableListOf()
    var mCurrentItem: Int = 0
    var mCommonPickerListener: CommonPickerListener? = null
    var mTextSize: Float = itemTextSize.toFloat()
    var mLineSpace: Float = 2.4f
    var dividerColor: Int = -0x2a2a2b
    @ColorInt
    var mTextColor: Int = BLAndroidUtils.app().getColor(R.color.ui_text_c1)
    var mTitle: String = "Date"

    private lateinit var binding: UiDialogPickerBinding

    override fun getImplLayoutId(): Int {
        return R.layout.ui_dialog_picker
    }

    override fun onCreate() {
        // Binds to the view inflated from getImplLayoutId; later steps use binding, so this must
        // run first.
        binding = UiDialogPickerBinding.bind(popupImplView)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.tvTitle.text = mTitle

        binding.btnConfirm.setOnClickListener {
            // 得到选中的item
            val index = binding.commonWheel.currentItem
            // With an empty list, confirm dismisses the popup without calling the listener.
            if (mList.isNotEmpty()) {
                // For list [A, B, C] with the wheel on its third row, this passes (2, "C").
                mCommonPickerListener?.onItemSelected(index, mList[index])
            }
            dismiss()
        }

        binding.commonWheel.apply {
            setItemsVisibleCount(itemsVisibleCount)
            setAlphaGradient(true)
            setDividerType(WheelView.DividerType.FILL)
            setTextSize(mTextSize)
            setCyclic(false)
            setLineSpacingMultiplier(mLineSpace)
            setTextColorCenter(mTextColor)
            setTextColorOut(mTextColor)
            isCenterLabel(false)

            // 设置默认值
            currentItem = mCurrentItem
            adapter = ArrayWheelAdapter(mList)
        }

    }

    /**
     * Each setter returns this so calls can be chained; lineSpace has no setter and stays 2.4f
     * unless the var is assigned directly.
     */
    class Builder(private val content: Context) {
        var list: List<String> = mutableListOf()
        var currentItem: Int = 0
        @ColorInt
        var textColor: Int = BLAndroidUtils.app().getColor(R.color.ui_text_c1)
        var textSize: Float = 18f
        var lineSpace: Float = 2.4f
        var title = "Date"
        var commonPickerListener: CommonPickerListener? = null

        fun setPickerData(list: List<String>): Builder {
            this.list = list
            return this
        }

        fun setCurrentItem(currentItem: Int): Builder {
            this.currentItem = currentItem
            return this
        }

        fun setTextSize(textSize: Float): Builder {
            this.textSize = textSize
            return this
        }

        fun setTextColor(@ColorInt textColor: Int): Builder {
            this.textColor = textColor
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setCommonPickerListener(commonPickerListener: CommonPickerListener): Builder {
            this.commonPickerListener = commonPickerListener
            return this
        }

        /**
         * Copies the builder's current values into a new popup, so reassigning builder fields
         * afterwards does not change popups already created.
         */
        fun create(): CommonPickerPopup {
            return CommonPickerPopup(content).apply {
                mList = list
                mCurrentItem = currentItem
                mTextSize = textSize
                mLineSpace = lineSpace
                mTextColor = textColor
                mTitle = title
                mCommonPickerListener = commonPickerListener
            }
        }
    }

}
