/*
 * Lists one set of cash records, deposits or withdrawals, as clickable titles that open a details
 * screen. newInstance stores the list in the arguments under "KEY_SERIALIZABLE", and
 * initArgumentsData reads it back. initData builds the adapter and registers BrokerCashBinder.
 * initFinish then hands the list to that adapter and switches from the loading view to the normal
 * view, so initData has to run before initFinish or the lateinit adapter is still unset.
 */
package com.bv.official.broker.deposit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.broker.databinding.BrokerActivityDepositBinding
import com.bv.official.broker.deposit.details.BrokerDepositDetailsActivity
import com.bv.official.business.api.bean.broker.CashItemBean
import com.bv.official.business.base.BaseFragment
import com.bv.official.business.widget.broker.BrokerCashTextView
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * <Broker> 充提记录 Fragment
 */
class BrokerDepositFragment : BaseFragment() {

    // Binding
    private lateinit var binding: BrokerActivityDepositBinding
    private var cashList: ArrayList<CashItemBean>? = null

    // View
    private lateinit var cashAdapter: BaseBinderAdapter
    private lateinit var cashBinder: BrokerCashBinder

    override fun createContentView(): View {
        binding = BrokerActivityDepositBinding.inflate(layoutInflater)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun initArgumentsData(arguments: Bundle) {
        // The safe cast leaves cashList null instead of throwing when the key is missing or holds
        // another type.
        cashList = arguments.getSerializable("KEY_SERIALIZABLE") as? ArrayList<CashItemBean>
    }

    override fun initView() {
        statusController.showLoadingView()
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvCash, 0)
    }

    override fun initData() {
        cashAdapter = BaseBinderAdapter()
        cashBinder = BrokerCashBinder()
        cashAdapter.addItemBinder(CashItemBean::class.java, cashBinder, null)
        binding.rvCash.adapter = cashAdapter
        binding.rvCash.hasFixedSize()
    }

    override fun initFinish() {
        cashAdapter.setList(cashList)
        statusController.showNormalView()
    }

    inner class BrokerCashBinder : BaseItemBinder<CashItemBean, BaseViewHolder>() {
        override fun convert(holder: BaseViewHolder, data: CashItemBean) {
            // This cast holds because onCreateViewHolder only ever creates a BrokerCashTextView as
            // the item view.
            val itemView = holder.itemView as BrokerCashTextView
            itemView.title = data.name.orDash()
            // The listener captures this row's data, so a click opens the details for the item
            // bound here.
            itemView.setTitleClickListener { BrokerDepositDetailsActivity.openSelf(data) }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            return BaseViewHolder(BrokerCashTextView(context).apply {
                // Full width, with a height that fits the text, because a view built in code gets
                // no layout params from XML.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            })
        }

    }

    companion object {

        @JvmStatic
        fun newInstance(cashList: ArrayList<CashItemBean>) = BrokerDepositFragment().apply {
            arguments = Bundle().apply {
                putSerializable("KEY_SERIALIZABLE", cashList)
            }
        }

    }

}
