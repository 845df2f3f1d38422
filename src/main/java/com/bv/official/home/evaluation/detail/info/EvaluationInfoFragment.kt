/*
 * Displays account details and an order list for one evaluation, plus a bottom bar showing the
 * current period and area. The filter first arrives as a parcelable argument from newInstance, and
 * later through the EVENT_EVALUATION_CHANGE_AREA bus event; both paths end in changeFilter. Detail
 * data goes to the presenter through setEvaluateDetail, and the views are filled in
 * p2vGetAccountInfoSuccess and p2vGetOrderListSuccess. Tapping the area bar only posts
 * EVENT_EVALUATION_SHOW_AREA_DIALOG on the bus; this fragment opens no dialog itself.
 */
package com.bv.official.home.evaluation.detail.info

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bv.official.business.api.bean.evaluate.EvaluateAccountInfo
import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateOrderBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.base.mvp.BaseMvpFragment
import com.bv.official.business.event.RxEvent
import com.bv.official.common.rxbus.RxBus
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeFragmentEvaluationDetailInfoBinding
import com.bv.official.home.evaluation.detail.info.binder.EvaluationOrderBinder
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.BaseBinderAdapter

/**
 * 评测账户与订单信息
 */
class EvaluationInfoFragment : BaseMvpFragment<EvaluationInfoContract.View, EvaluationInfoPresenter>(), EvaluationInfoContract.View {

    private lateinit var binding: HomeFragmentEvaluationDetailInfoBinding
    /**
     * Created with the fragment and given its EvaluateOrderBean binder in initView, before any
     * list is set.
     */
    private val orderAdapter = BaseBinderAdapter()

    companion object {
        @JvmStatic
        fun newInstance(filterBean: EvaluationFilterBean): EvaluationInfoFragment {
            return EvaluationInfoFragment().apply {
                // initData reads the filter back under this same key.
                arguments = Bundle().apply { putParcelable("KEY_PARCELABLE", filterBean) }
            }
        }
    }

    override fun createContentView(): View {
        // binding is lateinit and assigned here, so every other view method depends on
        // createContentView having run first.
        binding = HomeFragmentEvaluationDetailInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter() = EvaluationInfoPresenter()

    override fun initView() {
        // Registers the tag that onReceiveRxEvent later filters on.
        addReceiveEventTag("EVENT_EVALUATION_CHANGE_AREA")
        binding.tvAccountTitle.text = getString(R.string.evaluation_info_account)
        binding.tvAccountIdTitle.text = getString(R.string.evaluation_info_account_id)
        binding.tvAccountTypeTitle.text = getString(R.string.evaluation_info_account_type)
        binding.tvDepositCurrencyTitle.text = getString(R.string.evaluation_info_currency)
        binding.tvServerTitle.text = getString(R.string.evaluation_info_server)
        binding.tvOrderTitle.text = getString(R.string.evaluation_info_orders)
        // The order group stays hidden until a non-empty list arrives.
        binding.groupOrder.isVisible = false
        orderAdapter.addItemBinder(EvaluateOrderBean::class.java, EvaluationOrderBinder())
        binding.rvOrder.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrder.adapter = orderAdapter
    }

    override fun initData() {
        // A missing argument leaves the bottom bar text unset until a change event arrives.
        arguments?.getParcelable<EvaluationFilterBean>("KEY_PARCELABLE")?.let { changeFilter(it) }
    }

    override fun initListener() {
        binding.includeBottom.llArea.setOnClickListener { RxBus.getDefault().post(RxEvent(), "EVENT_EVALUATION_SHOW_AREA_DIALOG") }
    }

    fun setEvaluateDetail(evaluateDetailBean: EvaluateDetailBean) {
        // Only forwards the detail to the presenter; this method touches no views.
        presenter.v2pSetEvaluateDetail(evaluateDetailBean)
    }

    override fun p2vGetAccountInfoSuccess(accountInfo: EvaluateAccountInfo) {
        binding.tvAccountId.text = accountInfo.tradingAccount.orDash()
        binding.tvAccountType.text = accountInfo.tradingAccountType.orDash()
        binding.tvDepositCurrency.text = accountInfo.currency.orDash()
        binding.tvServer.text = accountInfo.tradingServer.orDash()
    }

    override fun p2vGetOrderListSuccess(data: List<EvaluateOrderBean>) {
        // An empty list hides the whole order group and still clears the adapter.
        binding.groupOrder.isVisible = data.isNotEmpty()
        orderAdapter.setList(data)
    }

    private fun changeFilter(filterBean: EvaluationFilterBean) {
        // String.format writes a null period or area as the text null. For example, a missing area
        // gives text ending in ",null".
        binding.includeBottom.tvArea.text = String.format("%s,%s", filterBean.evaluatePeriod?.getDateFormat(), filterBean.evaluateArea?.areaStr)
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        // The cast expects an EvaluationFilterBean payload; any other payload under this tag
        // throws ClassCastException.
        if (rxEventTag == "EVENT_EVALUATION_CHANGE_AREA") changeFilter(rxEvent.dataParcelable as EvaluationFilterBean)
    }
}
