/*
 * Binds the regulatory section of the broker details screen, which holds a grid of six fixed
 * entrance menus and a list of regulators with the in-regulation status. refresh rebuilds both
 * lists from a BrokerDetailsBean. refreshMenuStatus separately stores which entrances are
 * available and rebinds the grid, so those two calls may come in either order. Child clicks from
 * the two item binders are routed to navigation through listeners set up in init. Until a non-null
 * BrokerMenuSizeBean arrives, every entrance is drawn greyed and disabled.
 */
package com.bv.official.broker.details.binder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bv.official.broker.BrokerModel
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityDetailsBinding
import com.bv.official.broker.databinding.BrokerActivityDetailsRegulatorBinding
import com.bv.official.broker.databinding.BrokerActivityDetailsRegulatorFunBinding
import com.bv.official.broker.databinding.BrokerActivityDetailsRegulatorInfoBinding
import com.bv.official.broker.details.BrokerDetailsActivity
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.broker.BrokerMenuBean
import com.bv.official.business.api.bean.broker.BrokerMenuSizeBean
import com.bv.official.business.api.bean.broker.BrokerRegulatoryBean
import com.bv.official.business.config.broker.BrokerEnterKey
import com.bv.official.business.config.broker.BrokerRegulatoryStatus
import com.bv.official.business.navigation.NavHelper
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.utils.ColorUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLResUtils

class BrokerDetailsRegulatoryBinder(activity: BrokerDetailsActivity, rootBinding: BrokerActivityDetailsBinding) : IBrokerDetailsBinder(activity, rootBinding) {

    /**
     * Exposes the section's divider view so outside code can reach it; it is read through the
     * binding getter and is hidden together with the regulator list.
     */
    val shareDealLine: View
        get() = binding.vHr

    /**
     * Resolved from rootBinding on each access rather than cached, so it always refers to the
     * included regulator layout of the current root binding.
     */
    private val binding: BrokerActivityDetailsRegulatorBinding
        get() = rootBinding.binderRegulatory

    private val regulatorListAdapter: BaseBinderAdapter =
        BaseBinderAdapter()

    private val entranceAdapter: BaseBinderAdapter =
        BaseBinderAdapter()

    /**
     * Calls super first, then rebuilds the entrance menu on every refresh regardless of the
     * regulator data.
     */
    override fun refresh(brokerDetailsBean: BrokerDetailsBean) {
        super.refresh(brokerDetailsBean)

        entranceAdapter.setList(enterData(brokerDetailsBean))

        val regulatoryList = brokerDetailsBean.regulatoryList ?: emptyList()
        // Only regulators whose status equals STATUS_REGULATORY_ING are shown. For example, a list
        // of three entries with one in that status yields a one-row list.
        val list = regulatoryList.filter { it.status == BrokerRegulatoryStatus.STATUS_REGULATORY_ING }
        // With no matching regulators, the title, divider and list are hidden, and setList is not
        // called on the regulator adapter.
        if (list.isEmpty()) {
            showHideSupervision(true)
        } else {
            showHideSupervision(false)
            regulatorListAdapter.setList(list)
        }
    }

    /**
     * Applies the same GONE or VISIBLE state to the title, the divider and the regulator list, so
     * the three always appear or disappear together.
     */
    private fun showHideSupervision(hide: Boolean) {
        with(binding) {
            tvTitle.visibility = if (hide) View.GONE else View.VISIBLE
            vHr.visibility = if (hide) View.GONE else View.VISIBLE
            rvTop.visibility = if (hide) View.GONE else View.VISIBLE
        }
    }

    init {
        // The menu binder is an inner class, so it can read menuSizeBean from this object when it
        // binds a row.
        val typeBinder = BrokerDetailsRegulatoryFunBinder()
        entranceAdapter.addItemBinder(BrokerMenuBean::class.java, typeBinder)
        binding.rvFunction.adapter = entranceAdapter

        val itemBinder = BrokerDetailsRegulatoryInfoBinder()
        regulatorListAdapter.addItemBinder(BrokerRegulatoryBean::class.java, itemBinder)
        binding.rvTop.adapter = regulatorListAdapter

        typeBinder.setOnItemChildClickListener { _, dataBean, _, _ ->
            val bean = (dataBean as BrokerMenuBean)
            val dealerBean = bean.dealerDetailEnterBean
            // Keys outside these six cases fall through without navigating. Every id is taken from
            // the details bean stored inside the clicked menu bean. Only the news screen receives
            // that id as a string.
            when (bean.enterKey) {
                BrokerEnterKey.KEY_ACCOUNT -> NavHelper.jumpBrokerAccountActivity(dealerBean.id)
                BrokerEnterKey.KEY_DEPOSIT_IO -> NavHelper.jumpBrokerDepositActivity(dealerBean.id)
                BrokerEnterKey.KEY_SERVICE -> NavHelper.jumpBrokerServiceActivity(dealerBean.id)
                BrokerEnterKey.KEY_NEWS -> NavHelper.jumpBrokerNewsActivity(dealerBean.id.toString())
                BrokerEnterKey.KEY_SAFE_GUARD -> NavHelper.jumpBrokerRightActivity(dealerBean.id)
                BrokerEnterKey.KEY_BROKER_DYNAMIC -> NavHelper.jumpBrokerDynamicActivity(dealerBean.id)
            }
        }

        itemBinder.setOnItemChildClickListener { _, dataBean, _, _ ->
            dataBean as BrokerRegulatoryBean
            // Uses the details bean held by the parent binder, not one carried by the row, and
            // sends 0L as the broker id when that bean is null.
            NavHelper.jumpBrokerRegulatoryActivity(brokerDetailsBean?.id ?: 0L, dataBean.regulatorId)
        }
    }

    /**
     * A nested class with no access to the outer instance; it only renders one regulator row and
     * forwards clicks.
     */
    class BrokerDetailsRegulatoryInfoBinder : BaseItemBindingBinder<BrokerRegulatoryBean, BrokerActivityDetailsRegulatorInfoBinding>() {
        override fun convert(
            holder: QuickViewBindingItemBinder.BinderVBHolder<BrokerActivityDetailsRegulatorInfoBinding>,
            binding: BrokerActivityDetailsRegulatorInfoBinding,
            data: BrokerRegulatoryBean
        ) {
            with(binding) {
                dsvItem.setRegulatory(BrokerModel.getStatusText(data.status), data)
                // Draws a divider under every row except the last. With 3 items, positions 0 and 1
                // show it and position 2 does not.
                dsvItem.showDivider(holder.bindingAdapterPosition != adapter.itemCount - 1)
                addClickListener(holder, root, data)
            }
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): BrokerActivityDetailsRegulatorInfoBinding {
            return BrokerActivityDetailsRegulatorInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        }
    }

    /**
     * Builds the six entries in a fixed display order. Each entry carries the whole details bean,
     * which the click handler in init later reads for the broker id.
     */
    private fun enterData(dealerDetailEnterBean: BrokerDetailsBean): List<BrokerMenuBean> {
        val list = mutableListOf<BrokerMenuBean>()
        list.add(BrokerMenuBean(R.drawable.select_platform_icon_dealer_account, R.string.broker_details_account, BrokerEnterKey.KEY_ACCOUNT, dealerDetailEnterBean))
        list.add(BrokerMenuBean(R.drawable.select_platform_icon_dealer_crash, R.string.broker_details_deposit_withdrawal, BrokerEnterKey.KEY_DEPOSIT_IO, dealerDetailEnterBean))
        list.add(BrokerMenuBean(R.drawable.select_platform_icon_dealer_service, R.string.broker_details_service, BrokerEnterKey.KEY_SERVICE, dealerDetailEnterBean))
        list.add(BrokerMenuBean(R.drawable.select_platform_icon_dealer_news, R.string.broker_details_news, BrokerEnterKey.KEY_NEWS, dealerDetailEnterBean))
        list.add(BrokerMenuBean(R.drawable.select_platform_icon_dealer_safe, R.string.broker_details_complaint, BrokerEnterKey.KEY_SAFE_GUARD, dealerDetailEnterBean))
        list.add(BrokerMenuBean(R.drawable.select_platform_icon_dealer_dynamic, R.string.broker_details_update, BrokerEnterKey.KEY_BROKER_DYNAMIC, dealerDetailEnterBean))
        return list
    }

    /**
     * Stays null until refreshMenuStatus is called. While it is null, queryCanEnter returns false
     * for every key.
     */
    private var menuSizeBean: BrokerMenuSizeBean? = null

    fun refreshMenuStatus(menuSizeBean: BrokerMenuSizeBean?) {
        this.menuSizeBean = menuSizeBean
        // Rebinds every current menu row so convert evaluates queryCanEnter again with the new
        // availability. If the menu is still empty, this does nothing, and the stored value is
        // used once refresh fills the list.
        entranceAdapter.notifyItemRangeChanged(0, entranceAdapter.itemCount)
    }

    inner class BrokerDetailsRegulatoryFunBinder : BaseItemBindingBinder<BrokerMenuBean, BrokerActivityDetailsRegulatorFunBinding>() {
        override fun convert(
            holder: QuickViewBindingItemBinder.BinderVBHolder<BrokerActivityDetailsRegulatorFunBinding>,
            binding: BrokerActivityDetailsRegulatorFunBinding,
            data: BrokerMenuBean
        ) {
            binding.tvTitle.setText(data.titleRes)
            binding.tvMsg.text = data.supScript
            // A blank supScript hides the badge text instead of leaving an empty view in the
            // layout.
            binding.tvMsg.visibility = if (data.supScript.isBlank()) View.GONE else View.VISIBLE
            binding.ivIcon.setImageResource(data.icon)
            val canEnter = queryCanEnter(data.enterKey)
            // Available entries are tinted tv_main_c1 and enabled. Unavailable ones are tinted
            // tv_main_c3 and have their root disabled.
            if (canEnter) {
                binding.ivIcon.imageTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.tv_main_c1))
                binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.tv_main_c1))
                binding.root.isEnabled = true
            } else {
                binding.ivIcon.imageTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.tv_main_c3))
                binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.tv_main_c3))
                binding.root.isEnabled = false
            }
            addClickListener(holder, binding.root, data)
        }

        /**
         * Maps each enter key to its matching availability flag. An unknown key or a null
         * menuSizeBean gives false.
         */
        private fun queryCanEnter(enterKey: Int): Boolean {
            return menuSizeBean?.run {
                when (enterKey) {
                    BrokerEnterKey.KEY_ACCOUNT -> accountTypeList
                    BrokerEnterKey.KEY_DEPOSIT_IO -> cashInAndOut
                    BrokerEnterKey.KEY_SERVICE -> companyAndService
                    BrokerEnterKey.KEY_NEWS -> relatedNews
                    BrokerEnterKey.KEY_SAFE_GUARD -> relatedRight
                    BrokerEnterKey.KEY_BROKER_DYNAMIC -> brokerDynamic
                    else -> false
                }
            } ?: false
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): BrokerActivityDetailsRegulatorFunBinding {
            // Inflates with attachToParent false, so the RecyclerView adds the row view itself.
            return BrokerActivityDetailsRegulatorFunBinding.inflate(LayoutInflater.from(context), parent, false)
        }

    }
}
