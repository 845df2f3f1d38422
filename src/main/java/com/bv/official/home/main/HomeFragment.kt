/*
 * Shows the app's home screen: a banner, a rotating strip of one question and one complaint title,
 * a menu of shortcuts and a paged news list. The fragment is the view half of an MVP pair: it asks
 * HomePresenter for data, and the presenter answers through the p2v callbacks, which fill or hide
 * each section. The news list is paged by the shared index field: pull-to-refresh resets it to 1,
 * load-more raises it, and a failed load lowers it again. After the first page of news arrives, an
 * update check runs, then the guide overlay, then the advert request.
 */
package com.bv.official.home.main

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.bean.home.AdvertBean
import com.bv.official.business.api.bean.home.BannerBean
import com.bv.official.business.api.bean.home.HomeNewsBean
import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.base.analysis.BaseMvpStatisticsFragment
import com.bv.official.business.databinding.BusinessViewHomeMostBannerItemBinding
import com.bv.official.business.helper.BVGuideHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.update.BVAppUpdateManager
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeFragmentMainBinding
import com.bv.official.home.databinding.HomeFragmentMainContentBinding
import com.bv.official.home.main.binder.HomeNewsBinder
import com.bv.official.home.main.dialog.HomeAdvDialog
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.orDash
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Registers this fragment with the router under the given key, so other screens can create it
 * without referring to the class.
 */
@SimpleRouterClassRegister(key = "HOME_MAIN_FRAGMENT", type = 1)
class HomeFragment : BaseMvpStatisticsFragment<HomeContract.View, HomePresenter>(), HomeContract.View {

    private lateinit var binding: HomeFragmentMainBinding
    private lateinit var contentBinding: HomeFragmentMainContentBinding

    private var videoId: Long = 0
    private val homeNewsBinder = HomeNewsBinder()

    /**
     * Page number of the last news request. A value of 1 means the next result replaces the list;
     * any higher value means it is appended.
     */
    private var index = 1
    private var videoCoverUrl = ""

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun createContentView(): View {
        binding = HomeFragmentMainBinding.inflate(layoutInflater)
        contentBinding = binding.layoutContent
        return binding.root
    }

    /**
     * The root gets a top padding equal to the status bar height, so the search bar and content
     * start below the status bar.
     */
    override fun initView() {
        binding.root.setPadding(
            binding.root.paddingLeft,
            BLScreenInfoUtils.getStatusBarHeight(requireActivity()),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        // The news list is not refreshed from inside itself; the outer srlRefresh layout handles
        // pull-to-refresh for the whole screen.
        contentBinding.rvNews.setCanRefresh(false)
        contentBinding.rvNews.setCanOverScrollDrag(false)
    }

    override fun initData() {
        contentBinding.rvNews.adapter.addItemBinder(HomeNewsBean::class.java, homeNewsBinder, null)
    }

    override fun initListener() {
        // A full refresh reloads page 1 of the news, the question/complaint strip and the banners,
        // but not the country-based recommendation.
        binding.srlRefresh.setOnRefreshListener {
            index = 1
            presenter.v2pGetNewsList(index)
            presenter.v2pQueryRightHome()
            presenter.v2pGetBannerData()
        }

        contentBinding.rvNews.binding.refreshLayout.setOnRefreshListener {
            contentBinding.rvNews.binding.refreshLayout.setEnableLoadMore(contentBinding.rvNews.getCanLoadMore())
        }

        // Requests the next page. If the request fails, p2vNewsError lowers index again, so the
        // same page is requested on the next try.
        contentBinding.rvNews.binding.refreshLayout.setOnLoadMoreListener {
            index++
            presenter.v2pGetNewsList(index)
        }

        // Each scroll of the outer scroll view tells the presenter whether the fifth news item is
        // on screen above the bottom of srlRefresh.
        binding.nsvView.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, _, _, _ ->
            v.getHitRect(Rect())
            // 第五条新闻的 view 在窗口中的位置
            var positionInWindow = false
            // Position 4 is the fifth item, counting from zero. The layout manager returns null
            // when that item is not laid out, and the location then stays {0, 0}.
            val viewAtPosition = (contentBinding.rvNews.recyclerView.layoutManager)?.findViewByPosition(4)
            val location = IntArray(2)
            viewAtPosition?.getLocationInWindow(location)
            // A y of 0 or less means the item was not found or is at or above the top of the
            // window; both cases report the item as not visible.
            if (location[1] > 0) {
                positionInWindow = location[1] < binding.srlRefresh.bottom
            }
            presenter.v2pFifthNewsVisible(positionInWindow)
        })

        homeNewsBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                (dataBean as HomeNewsBean).run {
                    // The item's contentType picks the detail screen: 1 opens a question, 2 a
                    // complaint, 3 a news article. Any other value does nothing on click.
                    when (this.contentType) {
                        1 -> NavHelper.jumpRightQuestionDetailsActivity(this.id)
                        2 -> NavHelper.jumpRightComplaintDetailsActivity(this.id)
                        3 -> NavHelper.jumpNewsDetailsActivity(this.id)
                    }
                }
            }
        })

        binding.tvSearch.setOnClickListener { NavHelper.jumpSearchActivity() }

        contentBinding.layoutMenu.itvBroker.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                NavHelper.switchMainTabBrokers()
            }
        })

        contentBinding.layoutMenu.itvLiveSpread.setOnClickListener { NavHelper.jumpTradeEnvVsActivity()}
        contentBinding.layoutMenu.itvComparison.setOnClickListener { NavHelper.jumpBrokerComparedActivity() }
        contentBinding.layoutMenu.itvProtection.setOnClickListener { NavHelper.jumpScamActivity() }
        contentBinding.layoutMenu.itvComplaints.setOnClickListener { NavHelper.switchMainTabRight() }
        contentBinding.layoutMenu.itvRegulators.setOnClickListener { NavHelper.jumpRegulatorListActivity() }
        contentBinding.layoutMenu.itvEvaluation.setOnClickListener { NavHelper.jumpEvaluationHomeActivity() }

        // Opens the brokers tab with the argument -2 and hides the recommendation prompt. The
        // close button hides the prompt without navigating.
        binding.includedRecommendBroker.btnGo.setOnClickListener {
            NavHelper.switchMainTabBrokers(-2)
            binding.includedRecommendBroker.root.visibility = View.GONE
        }
        binding.includedRecommendBroker.ivClose.setOnClickListener { binding.includedRecommendBroker.root.visibility = View.GONE }
    }

    /**
     * First load: news page 1 with cache allowed, banners, the question/complaint strip, and the
     * country lookup by IP.
     */
    override fun onPresenterCreated() {
        presenter.v2pGetNewsList(index, isNeedCache = true)
        presenter.v2pGetBannerData()
        presenter.v2pQueryRightHome()
        presenter.v2pQuerySupportBrokerCountryByIp()
    }

    /**
     * Runs 300 ms later so the news rows can be laid out first. The guide's highlight view is then
     * sized to end at the bottom of the second row when there are more than two rows, or else at
     * the bottom of the first row. For example, with five rows laid out, the height becomes the
     * bottom of child 1. If no row exists, the height falls back to 309 dp.
     */
    private fun showGuide() {
        contentBinding.rvNews.postDelayed({
            val childCount = contentBinding.rvNews.recyclerView.childCount
            var y: Int? = null
            if (childCount>2){
                contentBinding.rvNews.recyclerView.getChildAt(1)?.apply { y = this.bottom }
            }else{
                contentBinding.rvNews.recyclerView.getChildAt(0)?.apply { y = this.bottom }
            }
            val view = contentBinding.view
            val rvParams = view.layoutParams
            rvParams.height = y ?: AutoSizeUtils.dp2px(BLAndroidUtils.app(), 309)
            view.layoutParams = rvParams
            BVGuideHelper.showHome(
                this,
                contentBinding.layoutMenu.root,
                view
            ) {
                // The advert is only requested after the guide's completion callback runs, so the
                // advert dialog never covers the guide.
                presenter.v2pGetAdvData()
            }
        }, 300)
    }

    /**
     * Keeps only the first video's id and cover URL. An empty list leaves the earlier values in
     * place.
     */
    override fun p2vShowRightVideo(videoList: List<RightVideoBean>) {
        if (videoList.isNotEmpty()) {
            videoId = videoList[0].id
            videoCoverUrl = videoList[0].coverUrl
        }
    }

    /**
     * The whole section is hidden only when both titles are null or empty.
     */
    override fun p2vShowQuestionComplaint(question: QuestionListBean?, complain: ComplaintListBean?) {
        contentBinding.clPopularRight.visibility =
            if (question?.title.isNullOrEmpty() && complain?.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        // These three lists are filled together, in the same order, so a banner position indexes
        // the text, the label and the click action alike. For example, with only a complaint
        // present, every list holds one entry at position 0 and auto-play stays off.
        val rightBannerContentList = ArrayList<String>()
        val rightBannerLabelList = ArrayList<String>()
        val rightJumpLambdaList = ArrayList<()->Unit>()
        question?.apply {
            if (!question.title.isNullOrEmpty()) {
                rightBannerContentList.add(question.title.orDash())
                rightBannerLabelList.add(getString(R.string.common_search_qa))
                    rightJumpLambdaList.add{ NavHelper.jumpRightQuestionDetailsActivity(id) }
            }
        }
        complain?.apply {
            if (!complain.title.isNullOrEmpty()) {
                rightBannerContentList.add(complain.title.orDash())
                rightBannerLabelList.add(getString(R.string.right_home_label_complaint))
                rightJumpLambdaList.add { NavHelper.jumpRightComplaintDetailsActivity(id) }
            }
        }
        contentBinding.rightHot.apply {
            // Rotates only when both a question and a complaint are shown.
            setAutoPlayAble(rightBannerContentList.size > 1)
            setData(R.layout.business_view_home_most_banner_item, rightBannerContentList, emptyList())
            setAdapter { _, itemView, model, position ->
                model?.let {
                    BusinessViewHomeMostBannerItemBinding.bind(itemView).apply {
                        tvText.labelText = rightBannerLabelList[position]
                        tvText.contentText = model.toString()
                    }
                }
            }
            setDelegate { _, _, model, position ->
                rightJumpLambdaList[position].invoke()
            }
        }
    }


    /**
     * Both loading indicators are closed whatever the result. On page 1, the update check runs
     * before the guide, but only on the first call.
     */
    override fun p2vNewsList(list: List<HomeNewsBean>, isMore: Boolean, isFirstCall: Boolean) {
        binding.srlRefresh.finishRefresh()
        contentBinding.rvNews.finishLoadMore()
        if (index == 1) {
            if (isFirstCall) BVAppUpdateManager.checkUpdate(requireActivity()){showGuide()}
            contentBinding.rvNews.setList(list)
        } else {
            contentBinding.rvNews.addData(list)
        }
    }

    override fun p2vNewsError() {
        binding.srlRefresh.finishRefresh()
        contentBinding.rvNews.finishLoadMore()
        // Rolls back the page that failed. On page 1 the index stays at 1, so the next result
        // still replaces the list.
        if (index > 1) index--
    }

    /**
     * The banner is hidden when the list is empty, and it auto-rotates only when there are at
     * least two banners.
     */
    override fun p2vGetBannerDataSuccess(bannerList: List<BannerBean>) {
        binding.layoutContent.banner.apply {
            visibility = if (bannerList.isNotEmpty()) View.VISIBLE else View.GONE
            setAutoPlayAble(bannerList.size > 1)
            setData(bannerList, emptyList())
            setAdapter(BGABanner.Adapter<ImageView, BannerBean> { _, itemView, model, _ ->
                with(GlideHelper) {
                    itemView.loadImage(requireContext(), model?.cover)
                }
            })
            setDelegate { _, _, _, position ->
                with(bannerList[position]) {
                    // A null name falls back to empty, and a banner whose link is null does not
                    // navigate.
                    NavHelper.jumpBannerWebActivity(name.orEmpty(), link ?: return@with, isShowToolbar())
                }
            }
        }
    }

    /**
     * When loading fails, banners left from an earlier success stay visible; the banner is hidden
     * only if it has no items.
     */
    override fun p2vGetBannerDataFail() {
        binding.layoutContent.banner.visibility =
            if (binding.layoutContent.banner.itemCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Shows the recommendation prompt with the country's label inserted into the location text.
     */
    override fun p2vShowRecommendUI(countryBean: CommonCountryBean) {
        binding.includedRecommendBroker.root.visibility = View.VISIBLE
        binding.includedRecommendBroker.tvLocation.text = getString(R.string.evaluation_bv_borkers_location, countryBean.label)
    }

    /**
     * A new dialog is created for each advert the presenter delivers.
     */
    override fun p2vShowAdvertDialog(advertBean: AdvertBean) {
        HomeAdvDialog(requireContext(), advertBean).showDialog()
    }

}
