/*
 * Binds an EquipmentTitleBean into a header row: onCreateViewBinding inflates the layout without
 * attaching it, and convert copies the bean's title and desc into their two text views.
 */
package com.bv.official.home.evaluation.detail.equipment.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.home.databinding.HomeRvItemEvaluationDetailEquipmentTitleBinding
import com.bv.official.home.evaluation.detail.equipment.bean.EquipmentTitleBean
import com.bv.official.ui.binder.BaseItemBindingBinder

class EquipmentTitleBinder : BaseItemBindingBinder<EquipmentTitleBean, HomeRvItemEvaluationDetailEquipmentTitleBinding>() {

    override fun convert(
        holder: BinderVBHolder<HomeRvItemEvaluationDetailEquipmentTitleBinding>,
        binding: HomeRvItemEvaluationDetailEquipmentTitleBinding,
        data: EquipmentTitleBean
    ) = with(binding){
        // Both fields are written on every bind, so a reused row shows only the current bean's
        // text.
        tvTitle.text = data.title
        tvDesc.text = data.desc
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): HomeRvItemEvaluationDetailEquipmentTitleBinding {
        return HomeRvItemEvaluationDetailEquipmentTitleBinding.inflate(layoutInflater, parent, false)
    }
}
