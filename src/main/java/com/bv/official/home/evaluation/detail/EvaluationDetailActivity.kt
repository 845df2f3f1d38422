/*
 * Shows the detail screen for one evaluation: a collapsing header with a dealer logo, names, an
 * animated score and six level badges, above a pager of three fragments. Views are built by
 * createContentView, initView and initTab, and initTab needs the required filter bean in the
 * intent. initData then hands the extras to the presenter and asks it for the detail. The
 * presenter answers through the p2v callbacks: success fills the header and all three fragments,
 * failure shows a retry view, and the share icon asks the presenter to capture the page as an
 * image.
 */
package com.bv.official.home.evaluation.detail

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.AnalysisExtra
import com.bv.official.business.navigation.NavHelper
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeActivityEvaluationDetailBinding
import com.bv.official.home.databinding.HomeLayoutEvaluationDetailHeadBinding
import com.bv.official.home.evaluation.common.dialog.EvaluationFilterDialog
import com.bv.official.home.evaluation.detail.equipment.EvaluationEquipmentFragment
import com.bv.official.home.evaluation.detail.info.EvaluationInfoFragment
import com.bv.official.home.evaluation.detail.quota.EvaluationQuotaDetailFragment
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.toolbar.UiToolbar
import com.bv.official.ui.utils.getColor
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

import kotlin.math.abs

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 测评-详情页
 */
@SimpleRouterClassRegister(key = "EVALUATION_DETAIL_ACTIVITY", type = 0)
class EvaluationDetailActivity : BaseMvpActivity<EvaluationDetailContract.View, EvaluationDetailPresenter>(),
    EvaluationDetailContract.View {

    /**
     * Both bindings are set in createContentView; headerBinding is the included header layout from
     * binding.includeHead.
     */
    private lateinit var binding: HomeActivityEvaluationDetailBinding
    private lateinit var headerBinding: HomeLayoutEvaluationDetailHeadBinding

    /**
     * Assigned only in initTab; p2vGetEvaluateDetailSuccess uses all three, so it must not run
     * before initTab.
     */
    private lateinit var quotaDetailFragment: EvaluationQuotaDetailFragment
    private lateinit var equipmentFragment: EvaluationEquipmentFragment
    private lateinit var infoFragment: EvaluationInfoFragment

    /**
     * Reads right view 0 on every access; initView sets a single image view there, so the cast
     * holds.
     */
    private val shareView: ImageView
        get() = binding.toolbar.getRightView(0) as ImageView

    override fun p2vShowUpdateCollectionError() {

    }

    override fun p2vShowUpdateCollectionSuccess(collected: Boolean) {

    }

    override fun createPresenter(): EvaluationDetailPresenter {
        return EvaluationDetailPresenter()
    }

    override fun onPresenterCreated() {

    }

    override fun createContentView(): View {
        binding = HomeActivityEvaluationDetailBinding.inflate(layoutInflater)
        this.headerBinding = binding.includeHead
        return binding.root
    }

    override fun initView() {
        // Subscribes to the tag that onReceiveRxEvent checks with the same literal; without it the
        // filter dialog never opens.
        addReceiveEventTag("EVENT_EVALUATION_SHOW_AREA_DIALOG")
        // Light status bar text, to sit over the header's colored top.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        binding.toolbar.setTitleColor(BLResUtils.getColor(R.color.ui_text_c5))
        // Share icon sized 34×44 dp with 10 dp padding on left, top and bottom. Its tint copies
        // the toolbar title color set just above, so that call must come first.
        binding.toolbar.setRightView(arrayOf<View>(AppCompatImageView(binding.toolbar.context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 34),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 44)
            )
            setPadding(
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f),
                0,
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f)
            )
            setImageResource(R.drawable.ui_icon_common_share)
            imageTintList = ColorStateList.valueOf(binding.toolbar.titleColor)
        }), object : UiToolbar.OnBarClickListener {
            override fun onClick(view: View, which: Int) {
                if (which == 0) {
                    // Passes the header, tab strip and pager as the parts of the capture. The
                    // result comes back through p2vView2BitmapSuccess.
                    presenter.v2pView2Bitmap(
                        binding.includeHead.root, binding.indTab, binding.vpDetail
                    )
                }
            }

        })

        initTab()
    }

    private fun initTab() {
        // The titles follow the order in which the fragments are added, so title i labels page i.
        val titles = arrayListOf(
            getString(R.string.evaluation_detail), getString(R.string.evaluation_detail_trade_facility), getString(R.string.evaluation_detail_account_order_info)
        )
        val adapter = BaseFragmentAdapter(this)
        // !! throws if the intent has no filter bean. The same bean is given to all three
        // fragments.
        intent.getParcelableExtra<EvaluationFilterBean>("KEY_PARCELABLE")!!.let {
            quotaDetailFragment = EvaluationQuotaDetailFragment.newInstance(it)
            equipmentFragment = EvaluationEquipmentFragment.newInstance(it)
            infoFragment = EvaluationInfoFragment.newInstance(it)
            adapter.add(titles[0], quotaDetailFragment)
            adapter.add(titles[1], equipmentFragment)
            adapter.add(titles[2], infoFragment)
        }

        // Sets the offscreen limit to the page count (3), so no fragment is dropped while swiping
        // between tabs.
        binding.vpDetail.offscreenPageLimit = adapter.itemCount
        binding.vpDetail.adapter = adapter
        binding.indTab.initTitleAndPager(titles, binding.vpDetail)
    }

    override fun initData() {
        // Shows the skeletons before the request, so the header and the pager area show a loading
        // state until a result arrives.
        showLoading()
        // With no extras the parse is skipped, but initTab has already required the parcelable.
        intent.extras?.let {
            presenter.v2ParseBundle(it)
        }

        // The pager builds its three fragments in its first layout; posting the request to it
        // sends it after that layout, so the detail never reaches a fragment not yet created.
        binding.vpDetail.post { presenter.v2pGetEvaluateDetail() }
    }

    override fun initListener() {
        // Fires on every scroll of the app bar. Past 44 dp of collapse (strictly more), the
        // toolbar shows the broker name in color c1 on a c5 background. Otherwise it has no title,
        // c5 text and a transparent background. For example, 44 dp stays transparent and 45 dp
        // becomes opaque. The share icon tint follows the title color.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val temp = abs(verticalOffset)
            val transThreshold = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 44)
            val isOpaque = temp > transThreshold
            if (isOpaque) {
                binding.toolbar.title = presenter.v2pGetBrokerName()
            } else {
                binding.toolbar.title = null
            }

            val color = if (isOpaque) getColor(R.color.system_main_c1) else getColor(R.color.system_main_c5)
            binding.toolbar.setTitleColor(color)

            val backgroundColor = if (isOpaque) getColor(R.color.system_main_c5) else getColor(R.color.ui_transparent)
            binding.toolbar.setBackgroundColor(backgroundColor)
            shareView.imageTintList = ColorStateList.valueOf(color)
        })

        // The logo and the dealer name both open the broker detail page.
        headerBinding.ivDealer.setOnClickListener {
            presenter.v2pOpenBrokerDetailActivity()
        }

        headerBinding.tvDealerName.setOnClickListener {
            presenter.v2pOpenBrokerDetailActivity()
        }
    }

    override fun p2vView2BitmapSuccess(path: String, fileName: String) {
        NavHelper.jumpShareImageActivity(path, fileName)
    }

    override fun p2vGetEvaluateDetailSuccess(evaluateDetailBean: EvaluateDetailBean) {
        // Swaps the skeletons for content before filling the views.
        showContent()

        quotaDetailFragment.setEvaluateDetail(evaluateDetailBean)
        equipmentFragment.setEvaluateDetail(evaluateDetailBean)
        infoFragment.setEvaluateDetail(evaluateDetailBean)

        headerBinding.apply {
            GlideHelper.loadImage(ivDealer, this@EvaluationDetailActivity, evaluateDetailBean.logo)
            tvDealerName.text = evaluateDetailBean.brokerName
            tvCompanyName.text = evaluateDetailBean.brokerFullName
            // A null score becomes 0, so the animation runs from 0 to 0.
            setScore(evaluateDetailBean.summaryScore?.toInt() ?: 0)

            // Each badge takes its text, text color and background color from the presenter by
            // level number. A null level is passed on as null.
            setLevelStyle(tvSpeedLevel, evaluateDetailBean.speedLevelNum)
            setLevelStyle(tvTradingLevel, evaluateDetailBean.stabilityLevelNum)
            setLevelStyle(tvLiquidityLevel, evaluateDetailBean.fluidityLevelNum)
            setLevelStyle(tvSlippageLevel, evaluateDetailBean.slippageLevelNum)
            setLevelStyle(tvSpreadsLevel, evaluateDetailBean.spreadLevelNum)
            setLevelStyle(tvRolloverCostLevel, evaluateDetailBean.swapLevelNum)
        }
    }

    /**
     * The retry view's click comes back as p2vClickStatusView, which repeats the request.
     */
    override fun p2vGetEvaluateDetailFail(msg: String?) {
        statusController.showRetryView(msg)
    }

    /**
     * The presenter gives color resource ids, which the view's getColor extension resolves.
     */
    private fun setLevelStyle(textView: TextView, level: Int?) {
        textView.let {
            it.text = presenter.v2pGetLevelText(level)
            it.setTextColor(it.getColor(presenter.v2pGetLevelTextColor(level)))
            it.setBackgroundColor(it.getColor(presenter.v2pGetLevelBgColor(level)))
        }
    }

    private fun setScore(summaryScore: Int) {
        // Counts up from 0 over one second, setting the progress bar and the label to the same
        // value on each frame. A score of 80 runs 0, 1 … 80. Each call starts a new animator.
        ValueAnimator.ofInt(0, summaryScore).setDuration(1000L).apply {
            addUpdateListener {
                val animatorValue = it.animatedValue as Int
                headerBinding.progressScore.progress = animatorValue
                headerBinding.tvScore.text = animatorValue.toString()
            }
            start()
        }
    }

    /**
     * Builds a filter dialog showing the area and period lists with the current selections. The
     * presenter's confirm listener is passed through, so the chosen indexes go straight back to
     * it.
     */
    override fun p2vShowAreaBottomDialog(
        selectAreaIndex: Int,
        selectPeriodIndex: Int,
        evaluateAreaList: List<EvaluateAreaBean>?,
        evaluatePeriodList: List<EvaluatePeriodBean>?,
        onConfirmFilterListener: (areaIndex: Int, periodIndex: Int) -> Unit
    ) {
        EvaluationFilterDialog.Builder(this)
            .setData(evaluateAreaList, evaluatePeriodList)
            .setCurSelectAreaIndex(selectAreaIndex)
            .setCurSelectPeriodIndex(selectPeriodIndex)
            .setOnConfirmListener(onConfirmFilterListener)
            .show()
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        // Only the tag registered in initView is handled; other events are ignored.
        if ("EVENT_EVALUATION_SHOW_AREA_DIALOG" == rxEventTag) {
            presenter.v2pShowAreaBottomDialog()
        }
    }

    /**
     * Loading 骨架屏
     */
    private fun showLoading() {
        // Keeps the page container visible while the header and bottom state views show their
        // loading skeletons.
        statusController.showNormalView()
        binding.includeHead.stateViewHead.showLoading()
        binding.stateViewBottom.showLoading()
    }

    private fun showContent() {
        statusController.showNormalView()
        binding.includeHead.stateViewHead.showContent()
        binding.stateViewBottom.showContent()
    }

    /**
     * Retrying repeats only the request; the extras are not parsed again and the skeletons are not
     * shown again.
     */
    override fun p2vClickStatusView() {
        presenter.v2pGetEvaluateDetail()
    }

    /**
     * The analytics extra comes entirely from the presenter.
     */
    override fun onCreateAnalysisExtra(): AnalysisExtra {
        return presenter.v2pOnCreateAnalysisExtra()
    }


}
