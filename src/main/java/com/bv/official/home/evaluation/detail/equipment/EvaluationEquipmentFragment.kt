/*
 * Shows an evaluation's server list above a bottom bar that displays the period and area filter.
 * setEvaluateDetail forwards the detail to the presenter, and its flattened rows come back into
 * one binder adapter. The bar's label is set from the creation argument and then from each
 * area-change event on the RxBus. Tapping the bar only posts a request for the area dialog.
 */
package com.bv.official.home.evaluation.detail.equipment

import android.os.Bundle
import android.view.View
import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateServer
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.base.mvp.BaseMvpFragment
import com.bv.official.business.event.RxEvent
import com.bv.official.common.rxbus.RxBus
import com.bv.official.home.databinding.HomeFragmentEvaluationDetailEquipmentBinding
import com.bv.official.home.evaluation.detail.equipment.bean.EquipmentTitleBean
import com.bv.official.home.evaluation.detail.equipment.binder.EquipmentAreaBinder
import com.bv.official.home.evaluation.detail.equipment.binder.EquipmentServerBinder
import com.bv.official.home.evaluation.detail.equipment.binder.EquipmentTitleBinder
import com.chad.library.adapter.base.BaseBinderAdapter

/**
 * 评测设备信息
 */
class EvaluationEquipmentFragment : BaseMvpFragment<EvaluationEquipmentContract.View, EvaluationEquipmentPresenter>(), EvaluationEquipmentContract.View {

    /**
     * Assigned in createContentView. initData and the event handler write through it, so they
     * throw if they run before the view exists.
     */
    private lateinit var binding: HomeFragmentEvaluationDetailEquipmentBinding

    companion object {
        @JvmStatic
        fun newInstance(filterBean: EvaluationFilterBean): EvaluationEquipmentFragment {
            val fragment = EvaluationEquipmentFragment()
            val args = Bundle()
            args.putParcelable("KEY_PARCELABLE", filterBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 当前评测区域
     */
    private var selectFilterBean: EvaluationFilterBean? = null

    private val equipmentAdapter: BaseBinderAdapter = BaseBinderAdapter()

    override fun createContentView(): View {
        binding = HomeFragmentEvaluationDetailEquipmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): EvaluationEquipmentPresenter {
        return EvaluationEquipmentPresenter();
    }

    override fun onPresenterCreated() {

    }

    override fun initView() {
        addReceiveEventTag("EVENT_EVALUATION_CHANGE_AREA")
        initRecyclerView()
    }

    override fun initData() {
        // A filter already received through an event takes precedence over the creation argument,
        // so rebuilding the view keeps the latest choice.
        val data = selectFilterBean ?: arguments?.getParcelable("KEY_PARCELABLE")
        data?.let { changeFilter(it) }
    }

    override fun initListener() {
        binding.includeBottom.llArea.setOnClickListener { RxBus.getDefault().post(RxEvent(), "EVENT_EVALUATION_SHOW_AREA_DIALOG") }
    }


    private fun initRecyclerView(){
        equipmentAdapter.addItemBinder(EquipmentTitleBean::class.java,EquipmentTitleBinder())
        equipmentAdapter.addItemBinder(EvaluateServer::class.java,EquipmentServerBinder())
        // Plain String rows are the joined home-area lines that the presenter adds. A row of any
        // class not registered here has no binder.
        equipmentAdapter.addItemBinder(String::class.java,EquipmentAreaBinder())
        binding.rvEquipment.adapter = equipmentAdapter
    }

    fun setEvaluateDetail(evaluateDetailBean: EvaluateDetailBean) {
        presenter.v2pSetEvaluateDetail(evaluateDetailBean)
    }

    override fun p2vGetServerDataSuccess(data: List<Any>) {
        equipmentAdapter.setList(data)
    }


    private fun changeFilter(filterBean: EvaluationFilterBean) {
        this.selectFilterBean = filterBean
        // Both parts are nullable, and a missing period or area appears as the word null in the
        // label.
        binding.includeBottom.tvArea.text = String.format("%s,%s", filterBean.evaluatePeriod?.getDateFormat(), filterBean.evaluateArea?.areaStr)
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when(rxEventTag){
            "EVENT_EVALUATION_CHANGE_AREA" ->{
                // Other tags are ignored. This cast needs the event to carry an
                // EvaluationFilterBean as its parcelable, and it throws otherwise.
                changeFilter(rxEvent.dataParcelable as EvaluationFilterBean)
            }
        }

    }

}
