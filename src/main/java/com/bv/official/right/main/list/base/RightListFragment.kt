/*
 * Shows a paged list of either questions or complaints, chosen by an integer fragment argument,
 * with a presenter that fetches the data. onCreate reads the page type, createContentView inflates
 * the list with its sort bar, and initData registers the row binders, fills the top tags from
 * onCreateTopTagList and subscribes to the refresh and filter events for that page type. Tag
 * clicks, filter results and refresh events set fields on the presenter and ask it to refresh. The
 * presenter answers through the p2v methods, which replace or append rows and end the loading
 * indicators.
 */
package com.bv.official.right.main.list.base

import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.base.analysis.BaseMvpStatisticsFragment
import com.bv.official.business.binder.CommonComplaintBinder
import com.bv.official.business.binder.CommonQuestionBinder
import com.bv.official.business.event.RxEvent
import com.bv.official.business.navigation.NavHelper
import com.bv.official.right.R
import com.bv.official.right.databinding.RightFragmentMainItemListBinding
import com.bv.official.right.databinding.RightFragmentMainSortBinding
import com.bv.official.right.main.RightFragment
import com.bv.official.right.main.filter.RightFilterDialog
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.tag.OnTagClickListener
import com.bv.official.ui.tag.TagKeyValue
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlin.annotation.AnnotationRetention

abstract class RightListFragment : BaseMvpStatisticsFragment<RightListContract.View, RightListPresenter>(), RightListContract.View {
    /**
     * SOURCE retention keeps the annotation only in source, so at run time nothing limits pageType
     * to the two constants.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class Page {
        companion object {
            const val PAGE_TYPE_QUESTION = 0
            const val PAGE_TYPE_COMPLAINT = 1
        }
    }

    protected lateinit var binding: RightFragmentMainItemListBinding
    protected lateinit var sortBinding: RightFragmentMainSortBinding

    /**
     * Any value other than 0 or 1 matches neither branch in initData, so no events are subscribed,
     * while the filter button handles it as a complaint page.
     */
    @Page
    protected var pageType = Page.PAGE_TYPE_QUESTION

    private val questionBinder = CommonQuestionBinder()
    private val complaintBinder = CommonComplaintBinder()
    /**
     * onPresenterCreated reads the first entry, so initData must have filled this by then or the
     * lateinit access throws.
     */
    protected lateinit var tagList: List<TagKeyValue>

    override fun createPresenter(): RightListPresenter {
        return RightListPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the page falls back to question; a bundle without the key also gives 0
        // from getInt, which is the question page too.
        pageType = arguments?.getInt("KEY_INTEGER") ?: Page.PAGE_TYPE_QUESTION

    }

    override fun p2vPageType(): Int {
        return pageType
    }

    override fun createContentView(): View {
        binding = RightFragmentMainItemListBinding.inflate(layoutInflater)
        // The sort bar is an included layout, so the single inflate yields both bindings.
        sortBinding = binding.layoutSort
        return binding.root
    }

    override fun initView() {
        // Pull-to-refresh is turned off inside the list, so reloads come from tag clicks, filters
        // and refresh events.
        binding.rvContent.setCanRefresh(false)
        binding.rvContent.setCanOverScrollDrag(false)
        statusController.setImageVerticalBias(0.1f)
        val contentView = sortBinding.root
        // The sort bar has no height until layout, so the offset is applied once, just before the
        // first draw.
        OneShotPreDrawListener.add(contentView) {
            statusController.setTopOffset(contentView.height)
        }

    }

    override fun initData() {
        // Both binders are registered whatever the page type, and the adapter picks one by the
        // item's class.
        binding.rvContent.adapter.addItemBinder(QuestionListBean::class.java, questionBinder)
        binding.rvContent.adapter.addItemBinder(ComplaintListBean::class.java, complaintBinder)

        questionBinder.labelTitle = getString(R.string.right_home_label_answer)

        tagList = onCreateTopTagList()
        sortBinding.tagType.setTags(tagList.toMutableList())

        // Each page subscribes only to its own tags, so a broadcast for one list type never
        // reloads the other.
        when (pageType) {
            Page.PAGE_TYPE_QUESTION -> {
                addReceiveEventTag("EVENT_RIGHT_FRAGMENT_REFRESH_QUESTION")
                addReceiveEventTag("EVENT_TAG_FILTER_QUESTION")
            }

            Page.PAGE_TYPE_COMPLAINT -> {
                addReceiveEventTag("EVENT_RIGHT_FRAGMENT_REFRESH_COMPLAINT")
                addReceiveEventTag("EVENT_TAG_FILTER_COMPLAINT")
            }

            else -> {}
        }
    }

    override fun initListener() {
        sortBinding.tagType.onTagClickListener = (object : OnTagClickListener {
            override fun onClick(tagKeyValue: TagKeyValue, position: Int) {
                val key = tagKeyValue.key
                // The tag's key becomes the sort order sent with the reload.
                presenter.order = key
                presenter.v2pRefresh()
            }
        })
        sortBinding.ivFilter.setOnClickListener(object : SimpleFastClickListener(500) {
            override fun onMultiClick(v: View) {
                // The presenter's current tag is passed as the preselected list, or an empty list
                // when none is set; tagKey is the filter event that onReceiveRxEvent handles.
                val tagTypeParams = presenter.tagType?.let { arrayListOf(it) } ?: arrayListOf()
                val tagKey = if (pageType == Page.PAGE_TYPE_QUESTION) "EVENT_TAG_FILTER_QUESTION" else "EVENT_TAG_FILTER_COMPLAINT"
                val tagType = if (pageType == Page.PAGE_TYPE_QUESTION) RightFilterDialog.SOURCE_TYPE_TAG_QUESTION else RightFilterDialog.SOURCE_TYPE_TAG_COMPLAINT
                RightFilterDialog.showChoiceRightTag(this@RightListFragment, tagType, tagKey, tagTypeParams)
            }
        })
        // A long press opens the same dialog as a click and returns true so the press is consumed.
        sortBinding.ivFilter.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val tagTypeParams = presenter.tagType?.let { arrayListOf(it) } ?: arrayListOf()
                val tagKey = if (pageType == Page.PAGE_TYPE_QUESTION) "EVENT_TAG_FILTER_QUESTION" else "EVENT_TAG_FILTER_COMPLAINT"
                val tagType = if (pageType == Page.PAGE_TYPE_QUESTION) RightFilterDialog.SOURCE_TYPE_TAG_QUESTION else RightFilterDialog.SOURCE_TYPE_TAG_COMPLAINT
                RightFilterDialog.showChoiceRightTag(this@RightListFragment, tagType, tagKey, tagTypeParams)
                return true
            }
        })
        binding.rvContent.binding.refreshLayout.setOnRefreshListener {
            // This refresh callback only syncs load-more with canLoadMore and does not reload.
            binding.rvContent.binding.refreshLayout.setEnableLoadMore(binding.rvContent.canLoadMore)
        }
        binding.rvContent.binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.v2pLoadMore()
            }
        })
        questionBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                // The cast holds because this binder is registered only for QuestionListBean rows.
                NavHelper.jumpRightQuestionDetailsActivity((dataBean as QuestionListBean).id)
            }
        })
        complaintBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                NavHelper.jumpRightComplaintDetailsActivity((dataBean as ComplaintListBean).id)
            }
        })
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            "EVENT_RIGHT_FRAGMENT_REFRESH_QUESTION",
            "EVENT_RIGHT_FRAGMENT_REFRESH_COMPLAINT" -> {
                presenter.v2pRefresh()
            }

            "EVENT_TAG_FILTER_QUESTION",
            "EVENT_TAG_FILTER_COMPLAINT" -> {
                // A payload that is not an ArrayList becomes an empty list, and an empty list sets
                // tagType to null, clearing the filter. Only the first tag counts: keys 3 then 5
                // give tagType 3.
                val tags = (rxEvent.dataSerializable as? ArrayList<TagKeyValue>) ?: arrayListOf()
                val tag = if (tags.isEmpty()) null else tags.first()

                presenter.tagType = tag?.key
                presenter.v2pRefresh()
            }
        }
    }

    override fun onPresenterCreated() {
        val firstItem = tagList.firstOrNull()
        // The first top tag sets the starting order; with no tags the order is 1.
        presenter.order = firstItem?.key ?: 1
        presenter.loadData(true)
    }

    override fun p2vShowQuestionList(refresh: Boolean, questionList: List<QuestionListBean>) {
        // A refresh replaces the rows, while a later page is appended to them.
        if (refresh) {
            binding.rvContent.setList(questionList)
        } else {
            binding.rvContent.addData(questionList)
        }
    }

    override fun p2vShowComplaintList(refresh: Boolean, complaintList: List<ComplaintListBean>) {
        if (refresh) {
            binding.rvContent.setList(complaintList)
        } else {
            binding.rvContent.addData(complaintList)
        }
    }

    override fun p2vFinishLoad() {
        // Ends both this list's loading state and the parent RightFragment's refresh indicator.
        binding.rvContent.finishAll()
        RightFragment.finishRefresh()
    }
}
