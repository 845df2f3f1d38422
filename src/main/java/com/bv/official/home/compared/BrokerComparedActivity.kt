/*
 * Runs a broker comparison screen. The user fills slots in a horizontal selection list, either
 * from the broker selector screen or by tapping recommended logos, then submits so the presenter
 * fetches comparison data. When that data arrives, the add-broker panel is hidden and six section
 * views, one per tab, are stacked in a vertical scroll view. Tapping a tab scrolls to its section,
 * and vertical scrolling selects the tab whose section top is just above the offset. Horizontal
 * scrolling is mirrored between the selection list and every section, and shared flags stop each
 * side from echoing the other's scroll back.
 */
package com.bv.official.home.compared

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bv.official.business.api.bean.broker.BrokerRecommendedBean
import com.bv.official.business.api.bean.broker.BrokerSelectBean
import com.bv.official.business.api.bean.broker.BrokerVsComparedBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.config.common.SelectorDataType
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.widget.broker.BrokerComparedVsView
import com.bv.official.business.widget.broker.binder.BrokerSelectAdapter
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeActivityComparedBinding
import com.bv.official.ui.dialog.UiNormalDialog
import com.bv.official.ui.image.SCALE_3_4
import com.bv.official.ui.listview.BrokerComparedItemDecoration
import com.bv.official.ui.slideview.SlideTipsContentBean
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.tabs.TabLayout
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import androidx.recyclerview.widget.RecyclerView
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs

/**
 * Registered with the router under the key BROKER_COMPARED_ACTIVITY, so it can be opened by that
 * key.
 */
@SimpleRouterClassRegister(key = "BROKER_COMPARED_ACTIVITY", type = 0)
class BrokerComparedActivity : BaseMvpActivity<BrokerComparedContract.View, BrokerComparedPresenter>(),
    BrokerComparedContract.View{

    /**
     * Holds the selected-broker slots: three empty placeholders at start, plus the broker passed
     * in the intent, if any.
     */
    private val selectAdapter = BrokerSelectAdapter()

    private lateinit var binding: HomeActivityComparedBinding

    /**
     * Filled only by p2vCompareInfo, one view per entry of tabs in the same order, so a tab index
     * is also a section index.
     */
    private val viewList = mutableListOf<BrokerComparedVsView>()
    /**
     * Logos beyond the first RECOMMEND_LIST_MAX_LENGTH, used to refill the recommend strip after a
     * tap; stays null when the list fits.
     */
    private var newList: MutableList<String>? = null
    private var recommendList: MutableList<BrokerRecommendedBean>? = null
    /**
     * Becomes true after the first submit; from then on every slot change requests the comparison
     * again.
     */
    private var isNet = false
    private var bean: BrokerSelectBean? = null
    /**
     * Index of the slot being edited through the selector, or -1 when the selector result should
     * be appended.
     */
    private var mPosition = -1
    /**
     * The order matters: index 0 is the overall section, whose title is hidden, and the review
     * entry hides its "more" control.
     */
    private val tabs = listOf(BLResUtils.getString(R.string.home_compare_overall),
        BLResUtils.getString(R.string.broker_details_regulation),
        BLResUtils.getString(R.string.broker_details_account),
        BLResUtils.getString(R.string.broker_details_deposit_withdrawal),
        BLResUtils.getString(R.string.broker_details_service),
        BLResUtils.getString(R.string.broker_details_review))

    companion object {
        const val RECOMMEND_LIST_MAX_LENGTH = 12 //推荐最大显示容量
    }

    override fun createPresenter(): BrokerComparedPresenter {
        return BrokerComparedPresenter()
    }

    override fun createContentView(): View {
        return HomeActivityComparedBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        bean = intent.getSerializableExtra("KEY_SERIALIZABLE") as BrokerSelectBean?
    }

    override fun initView() {
        binding.flHead.apply {
            val params = layoutParams as AppBarLayout.LayoutParams
            // Until comparison data arrives, the head stays fixed; p2vCompareInfo switches it to
            // collapse on scroll.
            params.scrollFlags = SCROLL_FLAG_NO_SCROLL
            layoutParams = params
        }

        for (element in tabs) {
            binding.indTab.addTab(binding.indTab.newTab().setText(element))
        }
        binding.indTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // isTabScroll is false while the scroll listener is selecting a tab itself, so a
                // tab chosen by scrolling does not start another smooth scroll.
                if (!isTabScroll) return
                binding.slBroker.smoothScrollTo(0, viewList[binding.indTab.selectedTabPosition].top)
                // Stops the scroll listener from reselecting tabs while the smooth scroll runs,
                // then lifts the ban after 250 ms.
                banScroll = true
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    banScroll = false
                }, 250)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        binding.slBroker.setOnScrollChangeListener { _, _, y, _, _ ->
            if (banScroll) return@setOnScrollChangeListener
            isTabScroll = false
            // The selection list folds once the vertical offset passes 215 pixels and unfolds
            // again below that.
            selectAdapter.isFold = (abs(y) > 215)
            val top = viewList[0].top
            val dp = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 60.0f)
            // A tab is chosen only when y falls from a section's top to 60 dp below it. If section
            // 1 starts at 800 and 60 dp is 180 px, then y from 800 to 980 selects tab 1, while
            // 1000 matches nothing and leaves the current tab as it is.
            if (y <= top + dp && top <= y) {
                binding.indTab.selectTab(binding.indTab.getTabAt(0))
            } else if (y <= viewList[1].top + dp && viewList[1].top <= y) {
                binding.indTab.selectTab(binding.indTab.getTabAt(1))
            } else if (y <= viewList[2].top + dp && viewList[2].top <= y) {
                binding.indTab.selectTab(binding.indTab.getTabAt(2))
            } else if (y <= viewList[3].top + dp && viewList[3].top <= y) {
                binding.indTab.selectTab(binding.indTab.getTabAt(3))
            } else if (y <= viewList[4].top + dp && viewList[4].top <= y) {
                binding.indTab.selectTab(binding.indTab.getTabAt(4))
            } else if (y <= viewList[5].top + dp && viewList[5].top <= y) {
                binding.indTab.selectTab(binding.indTab.getTabAt(5))
            }

            isTabScroll = true

        }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->

        })

        binding.rvSelect.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skipped while a section is driving the list, so that scroll is not pushed back
                // into the sections.
                if (!isContextScroll) {
                    // isTopScroll makes the sections' own scroll callbacks ignore this forwarded
                    // offset.
                    isTopScroll = true
                    viewList.forEach {
                        it.onSelectScroll = dx
                    }
                    isTopScroll = false
                }
            }
        })

        // Starts disabled; later the adapter's onEnableSubmitListener drives it.
        binding.layoutAddBroker.btSubmit.setEnable(false)
        initAddBrokerList()

        binding.layoutAddBroker.rvRecommend.apply {
            dividerWidth = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8)
            onItemClickListener = click@{ url, i ->
                if (!selectAdapter.isBrokerFull()) return@click
                removeAt(i)
                newList?.run {
                    if (isNotEmpty()) {
                        // The tapped logo is replaced by the head of the overflow list. The tapped
                        // URL goes back in just before its last element: with 3 overflow logos,
                        // one is removed and the URL is inserted at index 1.
                        addData(first())
                        removeAt(0)
                        add(maxOf(size - 1, 0), url)
                    }
                }
                recommendList?.run {
                    val element = get(i)
                    val brokerSelectBean =
                        BrokerSelectBean(element.logo, element.brokerName, element.brokerId)
                    selectAdapter.addData(brokerSelectBean)
                    val removed = removeAt(i)
                    // Keeps the tapped recommendation, moved back toward the end so its place
                    // matches the logo strip: before the last element when more than one overflow
                    // logo remains, otherwise at the end.
                    add(if ((newList?.size ?: 0) > 1) size - 1 else size, removed)
                }
            }
        }

    }

    private fun initAddBrokerList() {
        binding.rvSelect.addItemDecoration(BrokerComparedItemDecoration())
        binding.rvSelect.adapter = selectAdapter

        selectAdapter.addChildClickViewIds(
            R.id.iv_edit,
            R.id.iv_add,
            R.id.iv_close,
            R.id.iv_image,
            R.id.iv_fold_image,
            R.id.iv_fold_edit,
            R.id.iv_fold_add
        )
        // Three empty beans seed the slots, and an intent broker is appended after them.
        for (i in 0..2) {
            selectAdapter.addData(BrokerSelectBean())
        }
        if (bean != null) {
            selectAdapter.addData(bean ?: BrokerSelectBean())
        }

        selectAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_edit, R.id.iv_fold_edit, R.id.iv_add, R.id.iv_fold_add -> {
                    if (view.id == R.id.iv_edit || view.id == R.id.iv_fold_edit) {
                        // Only the edit buttons record a position, so that broker's slot is
                        // replaced; the add buttons leave -1 and the result is appended.
                        mPosition = position
                    }
                    NavHelper.jumpSelectorActivityForResult(
                        this@BrokerComparedActivity,
                        false,
                        SelectorDataType.PAGE_SELECTOR_BROKERS_NO_SCAM,
                        false
                    )
                }

                R.id.iv_image, R.id.iv_fold_image -> {
                    val item = selectAdapter.data[position] as BrokerSelectBean
                    NavHelper.jumpBrokerDetailsActivity(item.brokerId.toLong(), item.brokerName)
                }

                R.id.iv_close -> {
                    // When dataSize is below 3, the item is kept and a notice dialog with no
                    // cancel button is shown instead.
                    if (selectAdapter.dataSize < 3) {
                        val builder = UiNormalDialog.Builder()
                        builder.setTitle(getString(R.string.home_compare_two_popup))
                        builder.setCancelText(null)
                        builder.setConfirmText(getString(R.string.home_compare_button_popup))
                        builder.setTouchOutsideCancelable(true)
                        builder.create().show(this)
                        return@setOnItemChildClickListener
                    }
                    selectAdapter.removeAt(position)
                    // Appending an empty bean after the removal keeps the slot count unchanged.
                    selectAdapter.addData(BrokerSelectBean())
                    if (isNet) {
                        presenter.v2pCompareInfo(selectAdapter.getBrokerCompareParam())
                    }
                }
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectorForBrokerActivityResult = NavHelper.obtainSelectorForBrokerActivityResult(requestCode, resultCode, data)
        // A cancelled or empty selector result changes nothing, and mPosition keeps its value.
        if (selectorForBrokerActivityResult.isNullOrEmpty()) return

        (selectorForBrokerActivityResult.first() as? SlideTipsContentBean)?.also {
            val bean = BrokerSelectBean(it.slideLogo, it.slideTitle, it.id.toInt())
            // -1 is restored after an edit, so the next selection is appended unless an edit
            // button sets it again.
            if (mPosition != -1) {
                selectAdapter.setData(mPosition, bean)
                mPosition = -1
            } else {
                selectAdapter.addData(bean)
            }
            if (isNet) {
                presenter.v2pCompareInfo(selectAdapter.getBrokerCompareParam())
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.layoutAddBroker.tvLike.setOnClickListener { NavHelper.jumpBrokerVsActivity() }
        binding.layoutAddBroker.btSubmit.setOnClickListener {
            binding.layoutAddBroker.btSubmit.setLoading(true)
            presenter.v2pCompareInfo(selectAdapter.getBrokerCompareParam())
            // Set after the request, so later slot changes refresh it; p2vCompareInfoFail does not
            // clear it.
            isNet = true
        }
        selectAdapter.onEnableSubmitListener = { isEnable: Boolean ->
            binding.layoutAddBroker.btSubmit.setEnable(!isEnable)
        }
    }

    override fun onPresenterCreated() {
        // Recommendations are requested as soon as the presenter exists, separately from the
        // comparison.
        presenter.v2pGetRecommendedBroker()
    }


    override fun p2vShowRecommendedBrokerList(list: List<BrokerRecommendedBean>) {
        //分页数据
        recommendList = list.toMutableList()
        val listData = list.map { it.logo }
        var showList = listData.take(RECOMMEND_LIST_MAX_LENGTH)
        // With 15 recommendations, 12 logos are shown and the other 3 go to newList; with 12 or
        // fewer, newList stays null.
        if (listData.size > RECOMMEND_LIST_MAX_LENGTH) {
            newList = listData.subList(RECOMMEND_LIST_MAX_LENGTH, listData.size).toMutableList()
        }

        binding.layoutAddBroker.rvRecommend.images = showList
        binding.layoutAddBroker.rvRecommend.scale = SCALE_3_4
    }

    private var isContextScroll = false   //中间内容是否滑动
    //记录滑动时是否已有其他滑动覆盖，避免反复滑动导致闪烁
    private var isTopScroll = false
    private var banScroll = false         //是否禁止滑动
    private var isTabScroll = true        //滑动时是否触发tab点击
    override fun p2vCompareInfo(list: List<BrokerVsComparedBean>) {
        binding.flHead.apply {
            val params = layoutParams as AppBarLayout.LayoutParams
            // Now the head scrolls away and stays collapsed, so the tab strip and sections get
            // more room.
            params.scrollFlags = SCROLL_FLAG_SCROLL or SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            layoutParams = params
        }
        binding.layoutAddBroker.llAddBroker.visibility = View.GONE
        binding.llVs.visibility = View.VISIBLE
        binding.indTab.visibility = View.VISIBLE
        // Clears the old sections and viewList before rebuilding them, so indexes 0 to 5 always
        // refer to the views from the latest build.
        binding.llVs.removeAllViews()
        viewList.clear()

        tabs.forEachIndexed { index, it ->
            val view = BrokerComparedVsView(this)
            // Sections are told apart by comparing the tab's text with the same string resources
            // used to build tabs.
            if (it == BLResUtils.getString(R.string.home_compare_overall)) {
                view.hideTitle()
            } else {
                view.showTitle()
            }
            if (it == BLResUtils.getString(R.string.broker_details_review)) {
                view.hideMore()
            }
            view.setTitle(it)
            // The index tells the view which part of the comparison data this section shows.
            view.initType(index)
            // Each section gets its own mutable copy of the result list.
            view.addData(list.toMutableList())
            binding.llVs.addView(view)
            viewList.add(view)
        }

        viewList.forEach { baseView ->
            baseView.onScrollListener = {
                if (!isTopScroll && !isContextScroll) {
                    isContextScroll = true
                    // Setting isContextScroll first makes rvSelect's onScrolled skip this
                    // movement, and the section that started it is also left out.
                    binding.rvSelect.nestedScrollBy(it, 0);
                    viewList.forEach { vs ->
                        if (vs != baseView) {
                            vs.onSelectScroll = it
                        }
                    }
                    isContextScroll = false
                }
            }
        }
    }

    override fun p2vCompareInfoFail() {
        // Only stops the loading state; the visible panels stay as they were.
        binding.layoutAddBroker.btSubmit.setLoading(false)
    }


}
