/*
 * Shows one regulatory record of a broker. The screen reads two ids from the intent and shows a
 * loading state in initView. When the presenter exists, the screen asks it to query that record.
 * The presenter answers through p2vShowBrokerRegulatory, which fills the logo, full name, rating
 * and four title/value rows, then switches to the normal view.
 */
package com.bv.official.broker.regulatory

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bv.official.broker.BrokerModel
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityRegulatoryBinding
import com.bv.official.business.api.bean.broker.BrokerRegulatoryBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.orDash
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "BROKER_REGULATORY_ACTIVITY", type = 0)
class BrokerRegulatoryActivity :
    BaseMvpActivity<BrokerRegulatoryContract.View, BrokerRegulatoryPresenter>(),
    BrokerRegulatoryContract.View {
    private lateinit var binding: BrokerActivityRegulatoryBinding

    /**
     * This is 0 when the intent has no KEY_LONG extra, and 0 is then passed to the query as is.
     */
    private var brokerId: Long = 0L

    /**
     * Read from KEY_LONG_SECOND, with the same 0 default.
     */
    private var regulatoryId: Long = 0L

    override fun createPresenter(): BrokerRegulatoryPresenter = BrokerRegulatoryPresenter()

    override fun createContentView(): View {
        binding = BrokerActivityRegulatoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        brokerId = intent.getLongExtra("KEY_LONG", 0L)
        regulatoryId = intent.getLongExtra("KEY_LONG_SECOND", 0L)
    }

    override fun initView() {
        // The loading view stays until p2vShowBrokerRegulatory ends by calling showNormalView.
        statusController.showLoadingView()
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun onPresenterCreated() {
        // Sends the ids read in initIntentData; if they have not been read yet, both are still 0.
        presenter.v2pQueryBrokerRegulatory(brokerId, regulatoryId)
    }

    override fun p2vShowBrokerRegulatory(regulatoryBean: BrokerRegulatoryBean) {
        GlideHelper.loadImage(binding.ivLogo, this, regulatoryBean.regulatorLogo)
        binding.tvEntTitle.text = regulatoryBean.fullName
        binding.starLevel.showLicence(regulatoryBean.rating)
        binding.clContent.dtvCountry.setTitle(getString(R.string.broker_regulation_country))
        binding.clContent.dtvCountry.setMsg(regulatoryBean.country.orDash())

        binding.clContent.dtvNumber.setTitle(getString(R.string.broker_regulation_number))
        binding.clContent.dtvNumber.setMsg(regulatoryBean.number.orDash())

        binding.clContent.dtvStatus.setTitle(getString(R.string.broker_regulation_status))
        // Status arrives as a value that BrokerModel.getStatusText turns into display text, not as
        // ready text.
        binding.clContent.dtvStatus.setMsg(BrokerModel.getStatusText(regulatoryBean.status))

        binding.clContent.dtvTime.setTitle(getString(R.string.broker_regulation_time))
        binding.clContent.dtvTime.setMsg(DataFormatUtils.formatMillByNow(regulatoryBean.effectiveTime))
        statusController.showNormalView()
    }
}
