/*
 * Binds one tips row, showing a title and description with the current keyword highlighted, an
 * optional logo and a check icon. In multiple-choice mode a tap on the row flips the bean's
 * slideSelected flag, enforces the size limit, rebinds the row and reports the selection to
 * onMultipleChooseListener. Otherwise a tap reports the bean and its position to
 * onSingleChooseListener. Each bean's slideSelected flag drives the check icon, while selectItems
 * is a separate list that taps, collectSelectedItems, clearSelectItems and cancelSelect keep in
 * step with those flags.
 */
package com.bv.official.ui.slideview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bv.official.ui.databinding.UiLayoutSlideTipsItemBinding
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.TextHighLightUtils
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLStringUtils

class SlideTipsContentBinder :
    BaseItemBinder<SlideTipsContentBean, SlideTipsContentBinder.SlideTipsContentHolder>() {
    /**
     * 是否展示logo
     */
    var showLogo = false
    /**
     * Receives the selection list after every toggle, clear or cancel.
     */
    var onMultipleChooseListener: OnMultipleChooseListener? = null
    var onSingleChooseListener: OnSingleChooseListener? = null

    /**
     * Shared selection list that is added to by collectSelectedItems and removed from on deselect,
     * clear or cancel.
     */
    val selectItems = ArrayList<SlideTipsContentBean>()

    /*
     是否为多选模式
     true 列表项有"✔"图标，并且点击列表项的Root时，如果该选项处于选中状态，则取消选择，否则选择，并记录选项，达到上限时只提示，不做改变
     false 非多选模式，列表项没有"✔"图标, 点击列表项时回调单选监听
    */
    var isMultipleCheckMode = true

    /**
     * 多选最大数量，仅当允许多选时才有用,默认是 5
     */
    var multipleMaxSelectSize = 5
    /**
     * Highlighted in both the title and the description on every bind, so a change needs a rebind
     * to show.
     */
    var keyword: String = ""

    override fun convert(holder: SlideTipsContentHolder, data: SlideTipsContentBean) {
        // Binds to the holder's existing view, which was inflated from the same layout in
        // onCreateViewHolder.
        val binding = UiLayoutSlideTipsItemBinding.bind(holder.itemView)
        val titleHighLightText = TextHighLightUtils.matcherSearchContent(data.slideTitle, keyword)
        binding.tvTitle.text = titleHighLightText
        val descHighLightText = TextHighLightUtils.matcherSearchContent(data.slideDescription, keyword)
        binding.tvDesc.text = descHighLightText
        binding.ivImage.isVisible = showLogo
        // Clearing the drawable keeps a recycled row from showing the previous item's logo.
        if (BLStringUtils.isTrimEmpty(data.slideLogo)) {
            binding.ivImage.setImageDrawable(null)
        } else {
            binding.ivImage.loadImage(context, data.slideLogo)
        }
        holder.itemView.tag = data
        // The icon state comes from the bean flag, not from selectItems.
        binding.ivCheck.isSelected = data.slideSelected
        if (isMultipleCheckMode) {
            binding.root.setOnClickListener {
                // A limit of 0 turns the check off, and only new selections are blocked. For
                // example, with a limit of 5 and five items chosen, tapping an unselected row
                // shows the limit toast and returns, but tapping a chosen row still deselects it.
                if (multipleMaxSelectSize != 0 && !data.slideSelected && selectItems.size >= multipleMaxSelectSize) {
                    ToastUtils.show("最多选择 ${multipleMaxSelectSize} 个")
                    return@setOnClickListener
                }
                data.slideSelected = !data.slideSelected
                // Rebinds this row so the check icon shows the new flag.
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
                // Only removal happens here; a newly selected bean is added by
                // collectSelectedItems.
                if (!data.slideSelected && selectItems.contains(data)) {
                    selectItems.remove(data)
                }
                onMultipleChooseListener?.onMultiSelect(collectSelectedItems())
            }
            binding.ivCheck.isVisible = true

        } else {
            binding.clRoot.setOnClickListener {
                onSingleChooseListener?.onClick(data,holder.bindingAdapterPosition)
            }
            binding.ivCheck.isVisible = false
        }

    }

    /**
     * 遍历所有项目,如果项目被选中,再有选项列表中是否包含,如果没有,放入列表
     */
    private fun collectSelectedItems(): MutableList<SlideTipsContentBean> {
        // The adapter list can hold items of other types, so each one is type-checked before its
        // flag is read.
        data.forEach {
            if (it is SlideTipsContentBean && it.slideSelected && !selectItems.contains(it)) {
                selectItems.add(it)
            }
        }
        // Returns the live shared list, so the listener sees later changes to it.
        return selectItems
    }

    /**
     * 清除所有选项,包括列表数据起初的选择值及选择列表
     */
    fun clearSelectItems() {
        data.forEach {
            if (it is SlideTipsContentBean) {
                it.slideSelected = false
            }
        }
        selectItems.clear()
        onMultipleChooseListener?.onMultiSelect(arrayListOf())
        // Rebinds every row so all check icons clear.
        adapter.notifyDataSetChanged()
    }

    /**
     * 取消tips集合中某个选项
     */
    fun cancelSelect(tipsContentBean : SlideTipsContentBean){
        if (data.contains(tipsContentBean)){
            tipsContentBean.slideSelected = false
        }
        if (selectItems.contains(tipsContentBean)){
            selectItems.remove(tipsContentBean)
        }
        // Passes selectItems itself rather than a copy.
        onMultipleChooseListener?.onMultiSelect(selectItems)
        adapter.notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideTipsContentHolder {
        val binding = UiLayoutSlideTipsItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SlideTipsContentHolder(binding.root)
    }

    class SlideTipsContentHolder constructor(view: View) : BaseViewHolder(view)

}
