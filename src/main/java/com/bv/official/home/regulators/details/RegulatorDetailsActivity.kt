/*
 * Shows a regulator's detail screen, with a header, the regulator's facts, a Q&A list and a paged
 * broker list. Intent extras supply the id and names, which initView shows at once and
 * onPresenterCreated hands to the presenter before starting its queries. The presenter answers
 * through the p2v callbacks, which fill the sections or show the broker empty or error state.
 * Scrolling the content switches the toolbar between a transparent and an opaque style. Pulling to
 * load more asks the presenter for the next broker page, and the results are appended in
 * p2vShowBrokerList.
 */
package com.bv.official.home.regulators.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.core.view.updateLayoutParams

import com.bv.official.business.api.bean.home.RegulatorBrokerBean
import com.bv.official.business.api.bean.home.RegulatorDetailsBean
import com.bv.official.business.api.bean.home.RegulatorDetailsQa
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.helper.AnalysisExtra
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.common.utils.LogUtils
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeActivityRegulatorsDetailsBinding
import com.bv.official.home.databinding.HomeActivityRegulatorsDetailsHeaderBinding
import com.bv.official.home.databinding.HomeActivityRegulatorsDetailsQaBinding
import com.bv.official.home.databinding.HomeActivityRegulatorsDetailsRegulatorBinding
import com.bv.official.home.regulators.details.binder.RegulatorDetailsBrokerBinder
import com.bv.official.home.regulators.details.binder.RegulatorDetailsQaBinder
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.BaseBinderAdapter
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

import me.jessyan.autosize.utils.AutoSizeUtils

@SimpleRouterClassRegister(key = "HOME_REGULATORS_DETAILS_ACTIVITY", type = 0)
class RegulatorDetailsActivity :
    BaseMvpActivity<RegulatorDetailsContract.View, RegulatorDetailsPresenter>(),
    RegulatorDetailsContract.View {

    /**
     * Set in createContentView, so every method that touches views needs that call to have run
     * first.
     */
    private lateinit var binding: HomeActivityRegulatorsDetailsBinding
    /**
     * The binders and adapters are created in initData, and initListener attaches click listeners
     * to the binders, so initData must run before initListener.
     */
    private lateinit var qaBinder: RegulatorDetailsQaBinder
    private lateinit var qaAdapter: BaseBinderAdapter
    private lateinit var brokerAdapter: BaseBinderAdapter
    private lateinit var brokerBinder: RegulatorDetailsBrokerBinder

    /**
     * Stays 0 when the intent carries no id, and is sent to the presenter and to the analytics
     * extra.
     */
    private var regulatorId = 0L
    /**
     * A 25dp scroll threshold, converted to pixels once when the activity is constructed.
     */
    private val hideTitleHeight = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 25)
    /**
     * Remembers the toolbar colour resource last applied, so the scroll listener repaints only
     * when the colour actually changes.
     */
    private var toolbarBgColorId = R.color.ui_transparent
    private var regulatorName = ""
    private var regulatorFullName = ""
    /**
     * A fixed sort order that is passed to the presenter in onPresenterCreated.
     */
    private val sortType = 1

    override fun createPresenter(): RegulatorDetailsPresenter {
        return RegulatorDetailsPresenter()
    }

    override fun createContentView(): View {
        binding = HomeActivityRegulatorsDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        regulatorId = intent.getLongExtra("KEY_LONG", regulatorId)
        // A missing string extra becomes an empty string, so the title views never receive null.
        regulatorName = intent.getStringExtra("KEY_STRING") ?: ""
        regulatorFullName = intent.getStringExtra("KEY_STRING_SECOND") ?: ""
    }

    override fun initView() {
        // The names from the intent are shown until showHeader replaces them with the values from
        // headInfo.
        binding.toolbar.title = regulatorName
        binding.layoutHeader.tvTitle.text = regulatorFullName
        binding.layoutHeader.vFake.let {
            val statusBarHeight = BLScreenInfoUtils.getStatusBarHeight(this)
            val toolbarHeight = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 44)
            // The height is the status bar plus a 44dp toolbar, for example 72px + 132px = 204px
            // on a screen where 44dp maps to 132px.
            val realHeight = statusBarHeight + toolbarHeight
            it.updateLayoutParams {
                height = realHeight
            }
        }
    }

    override fun initData() {
        qaBinder = RegulatorDetailsQaBinder()
        qaAdapter = BaseBinderAdapter().apply {
            addItemBinder(RegulatorDetailsQa::class.java, qaBinder)
        }

        brokerBinder = RegulatorDetailsBrokerBinder()
        brokerAdapter = BaseBinderAdapter().apply {
            addItemBinder(RegulatorBrokerBean::class.java, brokerBinder)
        }

        binding.layoutQa.rvQa.adapter = qaAdapter
        binding.layoutBroker.rvBroker.adapter = brokerAdapter
    }

    override fun initListener() {
        binding.srlRefresh.setOnLoadMoreListener {
            presenter.v2pLoadMore()
        }

        // The toolbar turns opaque once the content is scrolled past hideTitleHeight
        binding.svContent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val changeBgColor = if (scrollY > hideTitleHeight)
                R.color.ui_system_background
            else
                R.color.ui_transparent

            val titleColor = if (scrollY > hideTitleHeight)
                BLResUtils.getColor(R.color.ui_text_c1)
            else
                BLResUtils.getColor(R.color.ui_text_c5)

            // The comparison is strict, so with a threshold of 75px a scrollY of 75 stays
            // transparent and 76 turns opaque. Repainting happens only when the scroll crosses the
            // threshold in either direction.
            if (toolbarBgColorId != changeBgColor) {
                toolbarBgColorId = changeBgColor
                binding.toolbar.setBackgroundColor(getColor(toolbarBgColorId))
                binding.toolbar.setTitleColor(titleColor)
            }
        }

        // Tapping a broker item opens that broker's details, using its id and name.
        brokerBinder.setOnItemChildClickListener(RegulatorBrokerClickListener())
        qaBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                // Assumes the binder passes a RegulatorDetailsQa, since any other type makes this
                // cast throw.
                val qa = dataBean as RegulatorDetailsQa
                val html = generateHtml(qa.title, qa.content)
                LogUtils.e("Html", html)
                // The HTML screen is titled with the name from the intent, not with the name in
                // headInfo.
                NavHelper.jumpHtmlActivity(regulatorName, html)
            }
        })
    }

    private fun generateHtml(title: String, content: String): String {
        return presenter.v2pGenerateHtml(title, content)
    }

    override fun onPresenterCreated() {
        // The id, name and sort type are passed to the presenter first, so the query calls below
        // can use them.
        presenter.v2pInitParam(
            regulatorId = regulatorId,
            regulatorName = regulatorName,
            sortType = sortType
        )
        presenter.v2pQueryRegulatory(regulatorId, regulatorName)
        presenter.loadData(true)
    }

    /**
     * All three sections are filled from the same bean. The header and regulator sections return
     * early when headInfo is null.
     */
    override fun p2vShowRegulatorDetails(detailsBean: RegulatorDetailsBean) {
        showHeader(binding.layoutHeader, detailsBean)
        showRegulator(binding.layoutRegulator, detailsBean)
        showQa(binding.layoutQa, detailsBean)
    }

    private fun showHeader(
        headerBinding: HomeActivityRegulatorsDetailsHeaderBinding,
        detailsBean: RegulatorDetailsBean
    ) {
        // With a null headInfo, the intent-supplied titles stay and the images are not loaded.
        val headInfo = detailsBean.headInfo ?: return

        binding.toolbar.title = headInfo.name
        headerBinding.tvTitle.text = headInfo.fullName
        val context: Context = this
        with(GlideHelper) {
            headerBinding.ivLogo.loadImage(context, headInfo.regulatorLogo)
            // The same drawable is used while the background image loads and when loading fails.
            headerBinding.ivPicture.loadImage(
                context,
                headInfo.backgroundImg,
                placeholder = R.drawable.home_pic_regulator,
                error = R.drawable.home_pic_regulator
            )
        }

        headerBinding.regLevel.showLicence(headInfo.rating)
    }

    private fun showRegulator(
        regulatorBinding: HomeActivityRegulatorsDetailsRegulatorBinding,
        detailsBean: RegulatorDetailsBean
    ) {
        val headInfo = detailsBean.headInfo ?: return

        // The found value is formatted as a year only.
        regulatorBinding.tvFound.text = DataFormatUtils.formatMill(headInfo.found, "yyyy")
        regulatorBinding.tvOperated.text = headInfo.nature.orDash()
        regulatorBinding.tvProtection.text = headInfo.safeMode.orDash()
        regulatorBinding.tvWebsite.text = headInfo.officialSite.orDash()
        regulatorBinding.tvLeverage.text = headInfo.leverageLimit.orDash()
        regulatorBinding.tvSupervision.text = if (headInfo.isForexRegulate()) "Yes" else "No"
        // A new listener is bound on each call, so the link always opens the site from the latest
        // headInfo.
        regulatorBinding.tvWebsite.setOnClickListener(OfficialSiteClickListener(headInfo))
    }

    private fun showQa(
        qaBinding: HomeActivityRegulatorsDetailsQaBinding,
        detailsBean: RegulatorDetailsBean
    ) {
        // A null item list is handled like an empty one, so the whole Q&A section is hidden.
        val qaList = detailsBean.items ?: listOf()
        if (qaList.isEmpty()) {
            qaBinding.root.isGone = true
        } else {
            qaBinding.root.isVisible = true
            qaAdapter.setList(qaList)
        }
    }

    /**
     * Ends the load-more indicator, whether the page succeeded or failed.
     */
    override fun p2vLoadFinish() {
        binding.srlRefresh.finishLoadMore()
    }

    /**
     * No data is shown without a retry button, and load more is turned off so no further pages are
     * requested.
     */
    override fun p2vShowBrokerRefreshEmpty() {
        binding.layoutBroker.clEmpty.isVisible = true
        binding.layoutBroker.tvOperate.isGone = true
        binding.layoutBroker.tvHint.text = BLResUtils.getString(R.string.ui_status_no_data)
        binding.srlRefresh.setEnableLoadMore(false)
    }

    /**
     * The error message and a retry button are shown, and the retry calls v2pRefresh. Load more is
     * not disabled here.
     */
    override fun p2vShowBrokerRefreshError(message: String?) {
        binding.layoutBroker.tvHint.text = message
        binding.layoutBroker.clEmpty.isVisible = true
        binding.layoutBroker.tvOperate.isVisible = true
        binding.layoutBroker.tvOperate.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                presenter.v2pRefresh()
            }
        })
    }

    override fun onCreateAnalysisExtra(): AnalysisExtra? {
        // The analytics extra carries the regulator id as a string.
        return AnalysisExtra(
            type = 7,
            id = regulatorId.toString()
        )
    }

    override fun p2vShowBrokerList(refresh: Boolean, dataList: List<RegulatorBrokerBean>) {
        // A refresh replaces the whole list and hides the empty view.
        if (refresh) {
            binding.layoutBroker.clEmpty.isGone = true
            brokerAdapter.setList(dataList)
        } else {
            // A later page is appended to the existing items after a 500ms delay posted on the
            // broker list view.
            binding.layoutBroker.rvBroker.postDelayed(500) {
                brokerAdapter.addData(dataList)
            }
        }
    }
}
