/*
 * Fills a list row for one evaluated server with its name, a host count line and an account-type
 * badge. onCreateViewBinding inflates the row, and convert styles it from an EvaluateServer.
 */
package com.bv.official.home.evaluation.detail.equipment.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.business.api.bean.evaluate.EvaluateAccountType
import com.bv.official.business.api.bean.evaluate.EvaluateServer
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeRvItemEvaluationDetailEquipmentServerBinding
import com.bv.official.ui.binder.BaseItemBindingBinder

class EquipmentServerBinder : BaseItemBindingBinder<EvaluateServer, HomeRvItemEvaluationDetailEquipmentServerBinding>() {

    override fun convert(
        holder: BinderVBHolder<HomeRvItemEvaluationDetailEquipmentServerBinding>,
        binding: HomeRvItemEvaluationDetailEquipmentServerBinding,
        data: EvaluateServer
    ): Unit = with(binding) {
        tvServerName.text = data.serverName
        // hostCount is passed as the format argument of the string resource, so the resource
        // decides how the count reads.
        tvServerDesc.text = context.getString(R.string.evaluation_detail_servers_follow,data.hostCount)

        // Only REAL gets the first style, and every other type falls to the imitate style. Both
        // branches set the text, the text color and the background, so a reused row never keeps
        // the previous item's badge.
        if(data.type == EvaluateAccountType.REAL)
        {
            tvAccountType.apply {
                text = context.getString(R.string.evaluation_detail_real)
                setTextColor(context.getColor(R.color.ui_color_f0f77d5a))
                setBackgroundColor(context.getColor(R.color.ui_color_b3ffede9))
            }
        }else{
            tvAccountType.apply {
                text = context.getString(R.string.evaluation_detail_imitate)
                setTextColor(context.getColor(R.color.ui_color_5d6f6f))
                setBackgroundColor(context.getColor(R.color.ui_color_f5f5f5))
            }
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): HomeRvItemEvaluationDetailEquipmentServerBinding {
        return HomeRvItemEvaluationDetailEquipmentServerBinding.inflate(layoutInflater, parent, false)
    }
}
