/*
 * Shows each recommended broker as a 60dp-high row with a logo loaded from a fixed image URL, and
 * lets the user toggle rows in and out of a selection by tapping. The selection lives in one list
 * shared by all rows of this binder. Each bind reads that list to choose the logo background. A
 * tap changes the list and rebinds rows so the border follows it, while clearSelectItems empties
 * it and redraws every row.
 */
package com.bv.official.home.brokervs.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.api.bean.home.HomeBrokerCompareBean
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeActivityBrokerVsRecommendItemBinding
import com.bv.official.ui.glide.loadImage
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.ArrayList

/**
 * <pre>
 *     desc  : 推荐经纪商adapter
 * </pre>
 */
class BrokerRecommendBinder : BaseItemBinder<HomeBrokerCompareBean, BaseViewHolder>() {
    /**
     * Selected beans, matched by equals through contains/remove; a bean is added only when absent,
     * so it never appears twice.
     */
    private val selectItems: MutableList<HomeBrokerCompareBean> = ArrayList()

    override fun convert(holder: BaseViewHolder, data: HomeBrokerCompareBean) {
        val binding = HomeActivityBrokerVsRecommendItemBinding.bind(holder.itemView)
        binding.ivLogo.loadImage(
            context,
            "https://img.imagehost.example/stage/image/20210125/ALIOSS/1611557516000"
        )
        // Both branches set the background because recycled views may still carry the border from
        // an earlier bind.
        if (selectItems.contains(data)) {
            binding.ivLogo.setBackgroundResource(R.drawable.ui_shape_border_selected)
        } else {
            binding.ivLogo.setBackgroundResource(R.color.ui_transparent)
        }

        // The position is read when the tap happens, not at bind time, so it stays right after
        // rows shift.
        binding.root.setOnClickListener {
            if (selectItems.contains(data)) {
                selectItems.remove(data)
                refreshToEnd(holder.bindingAdapterPosition)
            } else {
                selectItems.add(data)
                refreshToEnd(holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * Drops every selection and rebinds all rows so no border remains.
     */
    fun clearSelectItems(){
        selectItems.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * 局部刷新
     */
    private fun refreshToEnd(startPosition: Int) {
        // Rebinds from the tapped row to the last one; e.g. startPosition 2 with 5 items refreshes
        // rows 2, 3 and 4.
        adapter.notifyItemRangeChanged(startPosition, data.size - startPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The item layout is inflated here and the binding is attached to it in convert.
        val view = HomeActivityBrokerVsRecommendItemBinding.inflate(LayoutInflater.from(context), parent, false).root
        // Width fills the parent and height is a fixed 60dp, converted with AutoSizeUtils through
        // the application context.
        val lp = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 60)
        )
        view.layoutParams = lp
        return BaseViewHolder(view)
    }
}
