/*
 * Shows a plain string item in a list row: onCreateViewBinding inflates the row layout, and
 * convert then writes the string into the row's single text view each time the row is bound.
 */
package com.bv.official.home.evaluation.detail.equipment.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.home.databinding.HomeRvItemEvaluationDetailEquipmentAreaBinding
import com.bv.official.ui.binder.BaseItemBindingBinder

class EquipmentAreaBinder : BaseItemBindingBinder<String, HomeRvItemEvaluationDetailEquipmentAreaBinding>() {

    override fun convert(
        holder: BinderVBHolder<HomeRvItemEvaluationDetailEquipmentAreaBinding>,
        binding: HomeRvItemEvaluationDetailEquipmentAreaBinding,
        data: String
    ) = with(binding){
        tvServerArea.text = data
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): HomeRvItemEvaluationDetailEquipmentAreaBinding {
        // Passing false leaves the view unattached, since the list itself adds the row to its
        // parent.
        return HomeRvItemEvaluationDetailEquipmentAreaBinding.inflate(layoutInflater, parent, false)
    }
}
