/*
 * Shows a ranking screen with a period selector, two ranking lists (white and black) in a pager,
 * and a horizontally auto-scrolling strip of recent like and hate records. Loading starts in
 * onPresenterCreated, which asks for the periods. p2vShowPeriodList then picks the first period
 * and asks for that period's strip records and ranking content. The presenter answers through
 * p2vShowRankStepList, which fills the strip and starts the handler loop, and through
 * p2vShowRightRank, which passes the lists to both fragments. A successful like or hate adds a
 * record into the running strip, using the shared rawSize count.
 */
package com.bv.official.right.rank

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.api.bean.right.RightRankBean
import com.bv.official.business.api.bean.right.RightRankDynamicBean
import com.bv.official.business.api.bean.right.RightRankItem
import com.bv.official.business.api.bean.right.RightRankPeriodBean
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityRankBinding
import com.bv.official.right.rank.item.RankItemFragment
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.ViewPagerUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.material.appbar.AppBarLayout
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import me.jessyan.autosize.utils.AutoSizeUtils

@SimpleRouterClassRegister(key = "RIGHT_RANK_ACTIVITY", type = 0)
class RightRankActivity : BaseMvpActivity<RightRankContract.View, RightRankPresenter>(),
    RightRankContract.View {
    private lateinit var binding: RightActivityRankBinding

    private var barHeight = 0

    /**
     * Holds the share address of the last loaded ranking and is overwritten on each
     * p2vShowRightRank.
     */
    private var h5ShareAddr = ""

    private lateinit var stepRunAdapter: BaseBinderAdapter
    private lateinit var rvManager: LinearLayoutManager

    private lateinit var stepBinder: RightRankStepBinder

    private lateinit var fragmentAdapter: BaseFragmentAdapter
    private lateinit var whiteRankFragment: RankItemFragment
    private lateinit var blackRankFragment: RankItemFragment

    override fun createPresenter() = RightRankPresenter()

    override fun createContentView(): View {
        binding = RightActivityRankBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.toolbar.title = null

        barHeight = BLScreenInfoUtils.getStatusBarHeight(this)
        // Moves mdBar below the status bar by giving it a top margin equal to the status bar
        // height.
        binding.mdBar.layoutParams = (binding.mdBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = BLScreenInfoUtils.getStatusBarHeight(this@RightRankActivity)
        }

        binding.rovPeriod.selectorTitle = BLResUtils.getString(R.string.right_rank_select_period)
    }

    override fun initData() {
        // The strip must already have a LinearLayoutManager, or this cast throws; the runnable and
        // addCurrentThumbs rely on rvManager, so initData must run before them.
        rvManager = binding.rvRun.layoutManager as LinearLayoutManager
        stepRunAdapter = BaseBinderAdapter().apply {
            stepBinder = RightRankStepBinder()
            addItemBinder(RightRankDynamicBean::class.java, stepBinder)
        }
        binding.rvRun.adapter = stepRunAdapter

        val tabTitles: ArrayList<String> = arrayListOf(
            BLStringUtils.getString(R.string.right_rank_trust_score_white),
            BLStringUtils.getString(R.string.right_rank_trust_score_black)
        )

        fragmentAdapter = BaseFragmentAdapter(this)
        whiteRankFragment = RankItemFragment.newInstance(true)
        blackRankFragment = RankItemFragment.newInstance(false)

        fragmentAdapter.add(tabTitles[0], whiteRankFragment)
        fragmentAdapter.add(tabTitles[1], blackRankFragment)

        // A limit equal to the page count keeps both ranking pages alive, so both fragments exist
        // when p2vShowRightRank fills them.
        binding.vpRanking.offscreenPageLimit = fragmentAdapter.itemCount
        binding.vpRanking.adapter = fragmentAdapter
        binding.vpRanking.currentItem = 0
        ViewPagerUtils.clearOverScrollModel(binding.vpRanking)
        binding.indTab.initTitleAndPager(tabTitles, binding.vpRanking)
    }

    override fun initListener() {
        // The title appears only once the bar has collapsed more than 44 dp; for example, an
        // offset of -150 px where 44 dp is 132 px shows it.
        binding.appBar.addOnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
            val abs = Math.abs(verticalOffset)
            if (abs > AutoSizeUtils.dp2px(BLAndroidUtils.app(), 44)) {
                binding.toolbar.title = BLStringUtils.getString(R.string.right_rank_title)
            } else {
                binding.toolbar.title = null
            }
        }

        // Choosing a period reloads both the strip and the ranking lists for that period's id.
        binding.rovPeriod.onConfirmListener = {
            presenter.v2pQueryRankDynamicList(it.id)
            presenter.v2pQueryRankContent(it.id)
        }

        binding.rvRun.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Once the strip can no longer scroll right, it jumps back to the start.
                if (!binding.rvRun.canScrollHorizontally(1)) {//列表末尾
                    binding.rvRun.scrollToPosition(0)
                }
            }
        })

        //禁止滑动
        binding.rvRun.setOnTouchListener { _, _ -> true }
    }

    /**
     * Starts the load chain as soon as the presenter exists: periods first, then everything else.
     */
    override fun onPresenterCreated() {
        presenter.v2pQueryRankPeriodList()
    }

    /**
     * Forwards to the presenter; the result comes back through v2pShowLikeHateActionSuccess or
     * v2pShowLikeHateActionError.
     */
    override fun vLikeHateAction(rankItem: RightRankItem, count: Int, isLike: Boolean) {
        presenter.v2pPostRankDoLikeHateAction(rankItem, count, isLike)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun p2vShowRightRank(rankBean: RightRankBean) {
        h5ShareAddr = rankBean.h5ShareAddr

        // A missing list becomes empty, so each fragment is still updated and clears old rows.
        val rightRankList = rankBean.redRank ?: listOf()
        val brokerRankList = rankBean.blackRank ?: listOf()
        whiteRankFragment.showRankList(rightRankList, rankBean.clickAble)
        blackRankFragment.showRankList(brokerRankList, rankBean.clickAble)

        binding.tvRankState.visibility = View.VISIBLE
        binding.tvRankState.setText(
            if (rankBean.clickAble) R.string.right_rank_doing
            else R.string.right_rank_finish
        )
    }

    override fun p2vShowPeriodList(periodList: List<RightRankPeriodBean>) {
        // The first period is the default; an empty list requests nothing and leaves the selector
        // unfilled.
        val defPeriod = periodList.firstOrNull()?.id
        if (defPeriod != null) {
            presenter.v2pQueryRankDynamicList(defPeriod)
            presenter.v2pQueryRankContent(defPeriod)

            binding.rovPeriod.setPeriodList(periodList)
        }
    }

    override fun p2vShowPeriodListError(errMsg: String?) {
        ToastUtils.show(errMsg)
    }

    /**
     * Counts the real records in the strip, excluding the copies appended at the tail; the
     * runnable compares the first visible position against it.
     */
    private var rawSize = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun p2vShowRankStepList(stepList: List<RightRankDynamicBean>) {
        val showData = stepList.toMutableList()
        rawSize = showData.size
        // Example: 5 records give rawSize 5, and records 0–2 are appended, giving 8 items; when
        // position 5, a copy of record 0, becomes first visible, the runnable jumps back to the
        // real record 0, which looks the same, so the loop shows no seam. With 3 or fewer records,
        // nothing is copied.
        if (showData.size > SCROLL_STEP_MIN_ITEM) {
            showData.addAll(showData.subList(0, SCROLL_STEP_MIN_ITEM))
        }
        stepRunAdapter.setList(showData)

        // Removing before reposting keeps a reload from running two loops, which would double the
        // speed.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 250L)

        binding.rvRun.scrollToPosition(0)
    }

    /**
     * Builds the new record locally from the logged-in user instead of reloading the strip from
     * the presenter.
     */
    override fun v2pShowLikeHateActionSuccess(rankItem: RightRankItem, count: Int, isLike: Boolean) {
        //新增一条动态
        val beanLike = RightRankDynamicBean()
        beanLike.avatar = UserHelper.user.avatar
        // Type 1 marks a like and 2 a hate.
        beanLike.type = if (isLike) 1 else 2
        beanLike.userName = UserHelper.user.nickname
        beanLike.targetName = rankItem.brokerName
        beanLike.count = count
        addCurrentThumbs(beanLike)
    }

    override fun v2pShowLikeHateActionError(errMsg: String?) {
        p2vShowToast(errMsg)
    }

    private val handler = Handler(Looper.getMainLooper())

    //RecyclerView自动滚动
    private val runnable = object : Runnable {
        override fun run() {
            // Ends the loop once the activity is gone, since the runnable otherwise reposts itself
            // forever.
            if (isDestroyed) return

            //简单写法 无时差 无等待
            if (rvManager.findFirstVisibleItemPosition() >= rawSize) {//item到达尾部
                // Jumps back to the real first item, which matches the copy now showing.
                rvManager.scrollToPositionWithOffset(0, SCROLL_STEP_LENGTH)
            }
            // The strip is moved through scrollBy, not by setting scrollX, so its own scrollX
            // normally stays 0 and each tick shifts it by SCROLL_STEP_LENGTH.
            binding.rvRun.scrollBy(
                binding.rvRun.scrollX + SCROLL_STEP_LENGTH,
                binding.rvRun.scrollY
            )

            // Reposts itself one frame (16 ms) later, so the strip moves 2 px per frame; a zero-delay
            // repost never lets the main queue go idle. It stops only through removeCallbacks or the
            // isDestroyed check above.
            handler.postDelayed(this, 16L)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addCurrentThumbs(recordBean: RightRankDynamicBean) {
        // Inserts just after the last visible item so the new record soon scrolls into view;
        // rawSize grows by one because the range of real records is now one longer.
        var currentPos = rvManager.findLastVisibleItemPosition()
        rawSize++
        currentPos++

        stepRunAdapter.addData(currentPos, recordBean)
    }

    override fun onBackPressed() {
        // Stops the scroll loop before leaving.
        handler.removeCallbacks(runnable)

        super.onBackPressed()
    }

    companion object {
        /**
         * SCROLL_STEP_MIN_ITEM is both the record count above which copies are made and how many
         * leading records are copied; SCROLL_STEP_LENGTH is the pixels moved per tick.
         */
        private const val SCROLL_STEP_MIN_ITEM = 3
        private const val SCROLL_STEP_LENGTH = 2
    }
}
