/*
 * Renders each TagKeyValue as a plain text chip for a flexbox list and keeps the selection on the
 * items themselves. A tap flips the item's flag; in single mode it first clears the others. It
 * then redraws the whole adapter and reports the tapped item to the listener. Single mode is the
 * default.
 */
package com.bv.official.right.main.filter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bv.official.right.R
import com.bv.official.ui.tag.TagKeyValue
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.google.android.flexbox.FlexboxLayoutManager
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 筛选标签：单选时点中一项会取消其他项，多选时各项独立切换；选中状态写在 TagKeyValue.selected 上
 */
class RightFilterBinder : BaseItemBinder<TagKeyValue, BaseViewHolder>() {

    private var singleMode = true
    /**
     * Defaults to a no-op, so a click before a listener is set does nothing extra.
     */
    private var onSelectedListener: (TagKeyValue) -> Unit = {}

    fun setSingleMode(singleMode: Boolean) {
        this.singleMode = singleMode
    }

    fun setOnSelectedListener(listener: (TagKeyValue) -> Unit) {
        onSelectedListener = listener
    }

    override fun convert(holder: BaseViewHolder, data: TagKeyValue) {
        (holder.itemView as AppCompatTextView).apply {
            text = data.value
            if (data.selected) {
                setBackgroundResource(R.color.ui_theme_c3)
                typeface = Typeface.DEFAULT_BOLD
            } else {
                setBackgroundResource(R.color.ui_color_f5f5f5)
                typeface = Typeface.DEFAULT
            }
            setOnClickListener {
                val selected = !data.selected
                // Only selecting clears the others, so in single mode a second tap on the chosen
                // item leaves nothing selected. Example: with A selected, tapping B leaves only B
                // selected; tapping B again leaves none. Entries of another type in the adapter
                // are skipped.
                if (singleMode && selected) {
                    adapter.data.forEach { (it as? TagKeyValue)?.selected = false }
                }
                data.selected = selected
                // Refreshes every row, because in single mode the backgrounds of other rows change
                // too.
                adapter.notifyDataSetChanged()
                onSelectedListener.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            AppCompatTextView(context).apply {
                layoutParams = FlexboxLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)
                    marginEnd = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)
                }
                val h = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 12f)
                val v = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)
                setPadding(h, v, h, v)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                textSize = 14f
                setTextColor(BLResUtils.getColor(R.color.ui_text_c1))
            }
        )
    }
}
