/*
 * Turns an evaluation detail into the flat row list that the equipment view displays.
 * v2pSetEvaluateDetail keeps the bean and walks its trade facilities in order. For each facility
 * it emits a title row, then that facility's servers, then an optional home-area line. It passes
 * the whole list to the view in one call. Title and description text come from string resources
 * chosen by platform type.
 */
package com.bv.official.home.evaluation.detail.equipment

import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateTradeFacility
import com.bv.official.business.api.bean.evaluate.EvaluateTradingPlatformType
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.home.R
import com.bv.official.home.evaluation.detail.equipment.bean.EquipmentTitleBean
import com.galvenia.common.utils.BLResUtils

class EvaluationEquipmentPresenter : ImplBasePresenter<EvaluationEquipmentContract.View>(), EvaluationEquipmentContract.Presenter {

    private var evaluateDetailBean: EvaluateDetailBean? = null
    private val model = EvaluationEquipmentModel()


    override fun v2pSetEvaluateDetail(evaluateDetailBean: EvaluateDetailBean) {
        this.evaluateDetailBean = evaluateDetailBean

        val data = mutableListOf<Any>()
        // Example: a facility with 3 servers and homePlace ["A", "B"] yields the title, the 3
        // servers and "A, B", which is five rows. A null or blank home place adds no row.
        evaluateDetailBean.tradeFacilities.forEach { data.add(getTitleData(it))
            data.addAll(it.serverList)
            val homeAreaStr = it.homePlace?.joinToString(", ")
            if (!homeAreaStr.isNullOrBlank()) {
                data.add(homeAreaStr)
            }
        }
        requireView.p2vGetServerDataSuccess(data)

    }

    private fun getTitleData(tradeFacilities: EvaluateTradeFacility): EquipmentTitleBean {
        // The description formats the server count into the platform's string, so it matches the
        // number of server rows added right after the title.
        return EquipmentTitleBean(title = getTitle(tradeFacilities.tradingPlatformType), desc = getDesc(tradeFacilities.tradingPlatformType, tradeFacilities.serverList.size))
    }

    private fun getTitle(tradingPlatformType: Int): String {
        return when (tradingPlatformType) {
            EvaluateTradingPlatformType.MT4 -> {
                BLResUtils.getString(R.string.broker_company_mt4)
            }
            EvaluateTradingPlatformType.MT5 -> {
                BLResUtils.getString(R.string.broker_company_mt5)
            }
            else -> {
                ""
            }

        }
    }

    private fun getDesc(tradingPlatformType: Int, size: Int): String {
        val resId = when (tradingPlatformType) {
            EvaluateTradingPlatformType.MT4 -> {
                R.string.evaluation_detail_servers_mt4
            }
            EvaluateTradingPlatformType.MT5 -> {
                R.string.evaluation_detail_servers_mt5
            }
            else -> {
                // Platforms other than 4 and 5 get resource id 0, which has no string resource
                // behind it, so their description is empty.
                0
            }

        }
        return if (resId == 0) "" else BLResUtils.getString(resId,size)
    }


}
