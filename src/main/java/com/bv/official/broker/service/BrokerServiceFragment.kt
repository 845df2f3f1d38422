/*
 * Shows one section of a broker's service details, picked by an integer page type that travels
 * with a serializable BrokerServiceBean through the fragment arguments. newInstance packs both
 * values into a Bundle, and initArgumentsData reads them back. createContentView inflates the
 * layout for that type and keeps its root in pageView. initView shows the loading state, and
 * initData later binds that same root to the matching binding class, fills it from the bean, then
 * shows the normal view. The contact page fills two lists through BrokerContactBinder, one row per
 * contact bean.
 */
package com.bv.official.broker.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bv.official.broker.R
import com.bv.official.broker.creditprofile.BrokerServiceCreditProfileActivity
import com.bv.official.broker.databinding.BrokerFragmentServiceContactBinding
import com.bv.official.broker.databinding.BrokerFragmentServiceContactItemBinding
import com.bv.official.broker.databinding.BrokerFragmentServiceOtherBinding
import com.bv.official.broker.databinding.BrokerFragmentServiceProfileBinding
import com.bv.official.broker.databinding.BrokerFragmentServiceTradingBinding
import com.bv.official.business.api.bean.broker.BrokerServiceBean
import com.bv.official.business.api.bean.broker.BrokerServiceContactBean
import com.bv.official.business.base.BaseFragment
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.orBlank
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class BrokerServiceFragment : BaseFragment() {
    /**
     * These values are the keys for both the createContentView and initData switches, so adding a
     * type means adding a branch to each.
     */
    companion object {
        const val PAGE_TYPE_PROFILE = 0
        const val PAGE_TYPE_CREDIT = 1
        const val PAGE_TYPE_CONTACT = 2
        const val PAGE_TYPE_OTHER = 3

        @JvmStatic
        fun newInstance(serviceBean: BrokerServiceBean, type: Int) = BrokerServiceFragment().apply {
            arguments = Bundle().apply {
                putSerializable("KEY_SERIALIZABLE", serviceBean)
                putInt("KEY_INTEGER", type)
            }
        }
    }

    /**
     * Holds the inflated root so initData can bind it again; it stays null for an unknown type.
     */
    private var pageView: View? = null
    private var serviceBean: BrokerServiceBean? = null
    /**
     * Bundle.getInt yields 0 when the key is absent, which selects the profile page.
     */
    private var serviceType: Int = 0

    override fun initArgumentsData(arguments: Bundle) {
        // The as? cast yields null if the stored value is not a BrokerServiceBean, and initData
        // then stops before showNormalView.
        serviceBean = arguments.getSerializable("KEY_SERIALIZABLE") as? BrokerServiceBean
        serviceType = arguments.getInt("KEY_INTEGER")
    }

    override fun createContentView(): View? {
        // The root is stored through also, so pageView always matches what this method returns.
        return when (serviceType) {
            PAGE_TYPE_PROFILE -> {
                BrokerFragmentServiceProfileBinding.inflate(layoutInflater).root
            }
            PAGE_TYPE_CREDIT -> {
                BrokerFragmentServiceTradingBinding.inflate(layoutInflater).root
            }
            PAGE_TYPE_CONTACT -> {
                BrokerFragmentServiceContactBinding.inflate(layoutInflater).root
            }
            PAGE_TYPE_OTHER -> {
                BrokerFragmentServiceOtherBinding.inflate(layoutInflater).root
            }
            else -> null
        }.also {
            pageView = it
        }
    }

    override fun initView() {
        statusController.showLoadingView()
    }

    override fun initData() {
        // Both guards return before statusController.showNormalView runs, so the loading view set
        // in initView is not replaced here.
        val rootView = pageView ?: return
        val data = serviceBean ?: return

        when (serviceType) {
            // Binding the stored root with the same serviceType that chose the layout in
            // createContentView keeps the binding class and the view tree matched.
            PAGE_TYPE_PROFILE -> initProfile(BrokerFragmentServiceProfileBinding.bind(rootView), data)
            PAGE_TYPE_CREDIT -> initTrading(BrokerFragmentServiceTradingBinding.bind(rootView), data)
            PAGE_TYPE_CONTACT -> initContact(BrokerFragmentServiceContactBinding.bind(rootView), data)
            PAGE_TYPE_OTHER -> initOther(BrokerFragmentServiceOtherBinding.bind(rootView), data)
        }
        statusController.showNormalView()
    }

    private fun initProfile(viewBinding: BrokerFragmentServiceProfileBinding, data: BrokerServiceBean) {
        val dash = getString(R.string.common_symbol_dash)
        viewBinding.dtvFounded.setMsg(data.founded.orDash())
        viewBinding.dtvAddress.setMsg(data.address.orDash())
        // For example, a timezone of 8 gives "GMT+8", and a null timezone gives the dash string.
        viewBinding.dtvZone.setMsg(data.timezone?.let { "GMT+${data.timezone}" } ?: dash)
        val creditFile = data.creditFile
        // With a null or empty creditFile, dtvCreProfile keeps its layout text and gets no click
        // listener.
        if (!creditFile.isNullOrEmpty()) {
            viewBinding.dtvCreProfile.setMsg(BLResUtils.getString(R.string.broker_company_credit_button))
            viewBinding.dtvCreProfile.setOnClickListener {
                BrokerServiceCreditProfileActivity.openSelf(creditFile)
            }
        }
        // ifEmpty turns an empty list into null so it falls back to the dash, as a null list does;
        // ["ECN", "STP"] becomes "ECN/STP".
        viewBinding.dtvType.setMsg(data.brokerType?.ifEmpty { null }?.joinToString("/") ?: dash)
    }

    private fun initTrading(viewBinding: BrokerFragmentServiceTradingBinding, data: BrokerServiceBean) {
        // A null list is treated as empty, and the joined text goes through orDash, so ["A", "B"]
        // shows as "A, B".
        viewBinding.dtvMt4.setMsg(data.mt4.orEmpty().joinToString(", ").orDash())
        viewBinding.dtvMt5.setMsg(data.mt5.orEmpty().joinToString(", ").orDash())
    }

    private fun initContact(viewBinding: BrokerFragmentServiceContactBinding, data: BrokerServiceBean) {
        // The single headquarter contact is wrapped in a one-item list so it reuses the same row
        // binder as the offices.
        val headquarterContact = data.headquarterContact
        if (headquarterContact != null) {
            viewBinding.rvHead.adapter = BaseBinderAdapter().apply {
                // Each adapter gets its own binder instance for BrokerServiceContactBean rows.
                addItemBinder(BrokerServiceContactBean::class.java, BrokerContactBinder())
                setList(arrayListOf(headquarterContact))
            }
            viewBinding.tvHead.visibility = View.VISIBLE
            viewBinding.rvHead.visibility = View.VISIBLE
        } else {
            viewBinding.tvHead.visibility = View.GONE
            viewBinding.rvHead.visibility = View.GONE
        }
        val officesList = data.officesContactList.orEmpty()
        if (officesList.isNotEmpty()) {
            viewBinding.rvOffice.adapter = BaseBinderAdapter().apply {
                addItemBinder(BrokerServiceContactBean::class.java, BrokerContactBinder())
                setList(officesList)
            }
            viewBinding.tvOffice.visibility = View.VISIBLE
            viewBinding.rvOffice.visibility = View.VISIBLE
        } else {
            viewBinding.tvOffice.visibility = View.GONE
            viewBinding.rvOffice.visibility = View.GONE
        }
        // No headquarter and no office contacts: show the empty state
        if (viewBinding.rvHead.visibility == View.GONE && viewBinding.rvOffice.visibility == View.GONE) {
            statusController.showEmptyView()
        }
    }

    private fun initOther(viewBinding: BrokerFragmentServiceOtherBinding, data: BrokerServiceBean) {
        viewBinding.dtvLanguageWeb.setMsg(data.websiteLang.orEmpty().joinToString(", ").orDash())
        viewBinding.dtvLanguageSupport.setMsg(data.supportLang.orEmpty().joinToString(", ").orDash())
        viewBinding.dtvCustomer.setMsg(data.supportWay.orEmpty().joinToString(", ").orDash())
    }

    /**
     * Each row shows the location and flag of the first country entry, followed by phone and email
     * lists.
     */
    class BrokerContactBinder : BaseItemBindingBinder<BrokerServiceContactBean, BrokerFragmentServiceContactItemBinding>() {
        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): BrokerFragmentServiceContactItemBinding {
            return BrokerFragmentServiceContactItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(holder: BinderVBHolder<BrokerFragmentServiceContactItemBinding>, binding: BrokerFragmentServiceContactItemBinding, data: BrokerServiceContactBean) {
            // Only the first entry of countryContactVOs is used; a null or empty list gives null,
            // so the location falls back to the dash and Glide gets an empty URL.
            val contactData = data.countryContactVOs.orEmpty().firstOrNull()
            binding.tvCountry.text = contactData?.location.orBlank(BLResUtils.getString(R.string.common_symbol_dash))
            GlideHelper.loadImage(binding.ivCountry, context, contactData?.countryUrls.orEmpty(), false)

            binding.brokerContactPhone.iconRes = R.drawable.ui_icon_phone
            binding.brokerContactPhone.title = BLStringUtils.getString(R.string.broker_company_phone)
            // A null or empty phone list becomes a single dash entry, so the row never shows an
            // empty list.
            binding.brokerContactPhone.dataList = data.phoneNumbers.orEmpty().ifEmpty { arrayListOf(BLResUtils.getString(R.string.common_symbol_dash)) }.toMutableList()

            binding.brokerContactEmail.iconRes = R.drawable.ui_icon_email
            binding.brokerContactEmail.title = BLStringUtils.getString(R.string.broker_company_email)
            // Email uses the same fallback as phone: a null or empty list becomes one dash entry.
            binding.brokerContactEmail.dataList = data.email.orEmpty().ifEmpty { arrayListOf(BLResUtils.getString(R.string.common_symbol_dash)) }.toMutableList()
        }
    }
}
