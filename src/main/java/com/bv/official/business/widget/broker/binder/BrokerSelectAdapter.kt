/*
 * Shows broker slots, each either a chosen broker or an empty placeholder according to
 * isShowBroker. Each slot uses a normal layout with logo and name or a fold layout with logo only,
 * and isFold switches all rows together. addData accepts items only while fewer than three brokers
 * are shown, then reports to onEnableSubmitListener; getBrokerCompareParam collects the shown
 * brokers.
 */
package com.bv.official.business.widget.broker.binder

import com.bv.official.business.R
import com.bv.official.business.api.bean.broker.BrokerCompareParam
import com.bv.official.business.api.bean.broker.BrokerSelectBean
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.ktSetVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BrokerSelectAdapter : BaseQuickAdapter<BrokerSelectBean, BaseViewHolder>(
    R.layout.business_view_broker_compared_item
) {
    val dataSize: Int get() = data.count { it.isShowBroker }

    var onEnableSubmitListener: ((Boolean) -> Unit) = {}

    var isFold: Boolean = false
        set(value) {
            // Equal values skip the rebind; a real change rebinds every row so each one swaps
            // between cl_normal and cl_fold.
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, data.size)
            }
        }

    override fun convert(holder: BaseViewHolder, item: BrokerSelectBean) {
        showView(holder, item)
    }

    private fun showView(helper: BaseViewHolder, item: BrokerSelectBean) {

        helper.ktSetVisible(R.id.iv_close, item.isShowBroker)
            .ktSetVisible(R.id.cl_normal, !isFold)
            .ktSetVisible(R.id.cl_fold, isFold)

        if (isFold) {
            helper.ktSetVisible(R.id.gr_fold_broker, item.isShowBroker)
                .ktSetVisible(R.id.iv_fold_add, !item.isShowBroker)
            if (item.isShowBroker) {
                GlideHelper.loadImage(
                    helper.getView(R.id.iv_fold_image),
                    context,
                    item.img
                )
            }
        } else {
            helper.ktSetVisible(R.id.gr_broker, item.isShowBroker)
                .ktSetVisible(R.id.gr_empty, !item.isShowBroker)
            if (item.isShowBroker) {
                GlideHelper.loadImage(
                    helper.getView(R.id.iv_image),
                    context,
                    item.img
                )
                helper.setText(R.id.tv_name, item.brokerName)
            }
        }
    }

    fun isBrokerFull(): Boolean {
        // For example, two shown brokers give true and three give false.
        return data.count { it.isShowBroker } < 3
    }

    fun getBrokerCompareParam(): BrokerCompareParam {
        return BrokerCompareParam().apply {
            brokerInfos.addAll(data.filter { it.isShowBroker })
        }
    }

    override fun addData(data: BrokerSelectBean) {
        if (isBrokerFull()) {
            if (data.isShowBroker) {
                // A shown broker replaces the item at index dataSize, which is the first slot
                // after the shown brokers when they sit at the front; with one broker shown, slot
                // 1 is overwritten.
                setData(dataSize, data)
            } else {
                super.addData(data)
            }
            // Passes true while fewer than two brokers are shown, counted after the change.
            onEnableSubmitListener.invoke(dataSize < 2)
        }
    }

    override fun removeAt(position: Int) {
        super.removeAt(position)

    }
}
