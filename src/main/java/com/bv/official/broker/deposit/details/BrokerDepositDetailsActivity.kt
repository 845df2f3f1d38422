/*
 * Shows the details of one cash deposit or withdrawal item passed in as a serialized CashItemBean.
 * openSelf stores the bean in a bundle and starts this activity. initIntentData reads the bean
 * back, initView sets the toolbar title from it, and initData fills the type, time, fee and rate
 * rows. binding is lateinit and set only in createContentView, so any use before that call throws.
 */
package com.bv.official.broker.deposit.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityDepositDetailsBinding
import com.bv.official.business.api.bean.broker.CashItemBean
import com.bv.official.business.base.BaseActivity
import com.bv.official.ui.utils.orDash
import com.galvenia.common.utils.BLActivityUtils
import kotlin.jvm.JvmStatic

class BrokerDepositDetailsActivity : BaseActivity() {

    override fun createContentView(): View {
        binding = BrokerActivityDepositDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    private var cashItemBean: CashItemBean? = null

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        // The safe cast gives null when the extra is missing or holds another type; the title is
        // then null and initData fills no rows.
        cashItemBean = intent.getSerializableExtra("KEY_SERIALIZABLE") as? CashItemBean
    }

    override fun initView() {
        binding.toolbar.setTitle(cashItemBean?.name)
    }

    override fun initData() {
        // The dash stays as the label when type matches neither constant; for example, type 3
        // shows the dash above the item name.
        var str = getString(R.string.common_symbol_dash)
        // When the bean is null the whole block is skipped and the rows keep their layout
        // defaults.
        cashItemBean?.let {
            when (it.type) {
                TYPE_CASH_IN -> str = getString(R.string.broker_de_with_demethod)
                TYPE_CASH_OUT -> str = getString(R.string.broker_de_with_withmethod)
            }
            binding.btvType.setTotText(str)
            binding.btvType.setBottomText(it.name)
            binding.btvTime.setMsg(it.arrivalTime.orDash())
            binding.btvFee.setMsg(it.cost.orDash())
            binding.btvRate.setMsg(it.exchangeRate.orDash())
        }
    }

    companion object {

        const val TYPE_CASH_IN  = 1 //入金

        const val TYPE_CASH_OUT  = 2 //出金

        @JvmStatic
        fun openSelf(cashItemBean: CashItemBean) {
            val bundle = Bundle()
            // This key must match the one read in initIntentData, or the activity opens with no
            // bean.
            bundle.putSerializable("KEY_SERIALIZABLE", cashItemBean)
            BLActivityUtils.startActivity(bundle, BrokerDepositDetailsActivity::class.java)
        }
    }

    private lateinit var binding: BrokerActivityDepositDetailsBinding
}
