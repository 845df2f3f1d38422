/*
 * Shows one video's details as a header row above a pageable list of videos, with both kinds of
 * row in the same adapter of bdlView. The video id comes from the arguments and is handed to the
 * presenter. The details arrive separately through showVideoIntroduction and are kept in
 * detailsBean, which then starts a refresh load. On a refresh, the header is updated from the
 * matching list entry, posted on RxBus and placed first. The empty and error states also keep the
 * header above their state row.
 */
package com.bv.official.right.video.intro

import android.os.Bundle
import android.view.View
import com.bv.official.business.R
import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.api.bean.right.RightVideoDetailsBean
import com.bv.official.business.base.analysis.BaseMvpStatisticsFragment
import com.bv.official.business.event.RxEvent
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.rxbus.RxBus
import com.bv.official.right.databinding.RightFragmentVideoIntroBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.stateview.StateBinder
import com.bv.official.ui.stateview.StateBinderBean
import com.bv.official.ui.stateview.StateViewImpl
import com.galvenia.common.utils.BLResUtils

class VideoIntroFragment : BaseMvpStatisticsFragment<VideoIntroContract.View, VideoIntroPresenter>(), VideoIntroContract.View {

    private lateinit var binding: RightFragmentVideoIntroBinding
    private lateinit var videoListBinder: VideoIntroBinder
    private lateinit var videoIntroHeaderBinder: VideoIntroHeaderBinder
    /**
     * Stays 0 when the arguments carry no "KEY_LONG" entry.
     */
    private var videoId: Long = 0
    /**
     * Null until showVideoIntroduction runs; while null, no header row is added in any list state.
     * On refresh it is changed in place.
     */
    private var detailsBean: RightVideoDetailsBean? = null

    companion object {
        @JvmStatic
        fun newInstance(videoId: Long): VideoIntroFragment {
            return VideoIntroFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in initArgumentsData.
                    putLong("KEY_LONG", videoId)
                }
            }
        }
    }

    override fun createPresenter(): VideoIntroPresenter {
        // Relies on initArgumentsData having already set videoId; otherwise the presenter receives
        // the default 0.
        return VideoIntroPresenter(videoId)
    }

    override fun createContentView(): View {
        return RightFragmentVideoIntroBinding.inflate(layoutInflater).apply {
            binding = this
        }.root
    }

    override fun initArgumentsData(arguments: Bundle) {
        videoId = arguments.getLong("KEY_LONG", videoId)
    }

    override fun onPresenterCreated() {
        // Details that arrived before this page was created are loaded now
        if (detailsBean != null) presenter.loadData(true)
    }

    override fun initData() {
        videoListBinder = VideoIntroBinder()
        videoIntroHeaderBinder = VideoIntroHeaderBinder()
        // Binders are registered per item class, so one list can mix RightVideoBean rows and a
        // RightVideoDetailsBean header.
        binding.bdlView.adapter.addItemBinder(RightVideoBean::class.java, videoListBinder)
        binding.bdlView.adapter.addItemBinder(RightVideoDetailsBean::class.java, videoIntroHeaderBinder)
        // Lets the adapter render the StateBinderBean rows used by the empty and error states.
        StateBinder.bindAdapter(binding.bdlView.adapter)
        videoListBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                // The listener is set only on the video binder, so the clicked item is expected to
                // be a RightVideoBean.
                NavHelper.jumpRightVideoActivity((dataBean as RightVideoBean).id)
            }
        })
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.bdlView.apply {
            this.binding.refreshLayout.setOnRefreshListener {
                // Copies bdlView's current canLoadMore into the refresh layout before each refresh
                // starts.
                this.binding.refreshLayout.setEnableLoadMore(canLoadMore)
                presenter.v2pRefresh()
            }
            this.binding.refreshLayout.setOnLoadMoreListener {
                presenter.v2pLoadMore()
            }
        }
    }

    override fun v2pFinishAll() {
        binding.bdlView.finishAll()
    }

    override fun p2vQueryAllData(): List<RightVideoBean> {
        // Keeps only video rows and drops the header and state rows; for example, [header, v1, v2]
        // gives [v1, v2].
        return binding.bdlView.adapter.data.mapNotNull {
            return@mapNotNull if (it is RightVideoBean) {
                it
            } else {
                null
            }
        }
    }

    override fun p2vShowRightVideoList(refresh: Boolean, videoList: List<RightVideoBean>) {
        if (refresh) {
            val allData = mutableListOf<Any>()
            // Keep the header in sync with the matching entry of the fresh list
            val introduce = videoList.firstOrNull { video ->
                video.id == detailsBean?.id
            }
            if (introduce != null) {
                // Only these fields are copied; introductionWord is not among them.
                detailsBean?.commentCount = introduce.commentCount
                detailsBean?.coverUrl = introduce.coverUrl
                detailsBean?.videoTime = introduce.videoTime
                detailsBean?.introduction = introduce.introduction
                detailsBean?.title = introduce.title
                detailsBean?.publishTime = introduce.publishTime
                detailsBean?.url = introduce.url
            }
            detailsBean?.let {
                // Posts the possibly updated details as a sticky event under the tag
                // "EVENT_RIGHT_CURRENT_INTRODUCE".
                RxBus.getDefault().postSticky(RxEvent().apply {
                    dataSerializable = it
                }, "EVENT_RIGHT_CURRENT_INTRODUCE")
                // The header goes in before the videos, so it is always the first row.
                allData.add(it)
            }
            allData.addAll(videoList)
            // A refresh replaces the whole list, while a non-refresh load only appends.
            binding.bdlView.setList(allData)
        } else {
            binding.bdlView.addData(videoList)
        }
    }

    fun showVideoIntroduction(detailsBean: RightVideoDetailsBean) {
        // Ignores details delivered to a fragment that is being removed or is detached.
        if (isRemoving || isDetached) return
        this.detailsBean = detailsBean
        // Without a view the bean is only stored, and the load waits for onPresenterCreated.
        if (view != null) presenter.loadData(true)
    }

    override fun p2vRefreshEmpty() {
        val allData = mutableListOf<Any>()
        detailsBean?.let {
            allData.add(it)
        }
        // The empty state shows the header, if any, followed by one empty-state row.
        allData.add(StateBinderBean(R.drawable.ui_pic_status_empty_normal, BLResUtils.getString(R.string.common_comment_empty)))
        binding.bdlView.setList(allData)
    }

    override fun p2vRefreshError(errMsg: String) {
        val allData = mutableListOf<Any>()
        detailsBean?.let {
            allData.add(it)
        }
        // The error row's action retries through the same refresh path as pull-to-refresh.
        allData.add(StateBinderBean(R.drawable.ui_pic_status_empty_normal, StateViewImpl.defaultNetErrorMsg, operateClickListener = {
            presenter.v2pRefresh()
        }))
        binding.bdlView.setList(allData)
    }
}
