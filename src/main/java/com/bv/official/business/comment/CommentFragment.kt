/*
 * Shows a paged list of comments for one target: either top-level comments, or the replies under a
 * single root comment. Arguments from newInstance are read back in initArgumentsData and then
 * copied into the presenter in onPresenterCreated, which starts the first load. The presenter
 * answers through the p2v methods, which replace or append the list and put the root comment first
 * as a header when one exists. Global RxEvents for newly sent comments and for like or dislike
 * results are applied to the rows through the shared CommentBinder. Item clicks open a details
 * dialog or a reply dialog, depending on whether a root comment was given.
 */
package com.bv.official.business.comment

import android.os.Bundle
import android.view.View
import com.bv.official.business.R
import com.bv.official.business.api.bean.comment.CommentBean
import com.bv.official.business.api.bean.comment.CommentStatus
import com.bv.official.business.base.mvp.BaseMvpFragment
import com.bv.official.business.comment.add.CommentAddDialog
import com.bv.official.business.comment.details.CommentDetailsDialog
import com.bv.official.business.databinding.BusinessFragmentCommentBinding
import com.bv.official.business.event.RxEvent
import com.bv.official.ui.stateview.StateBinder
import com.bv.official.ui.stateview.StateBinderBean
import com.bv.official.ui.stateview.StateViewImpl
import com.galvenia.common.utils.BLResUtils

class CommentFragment : BaseMvpFragment<CommentContract.View, CommentPresenter>(),
    CommentContract.View {

    companion object {
        @JvmStatic
        fun newInstance(
            targetId: Long,
            commentType: Int,
            showTitle: Boolean = true,
            canRefresh: Boolean = false,
            rootComment: CommentBean? = null,
            isDetail: Boolean = false
        ): CommentFragment {
            val fragment = CommentFragment()
            // The root comment is stored as the value returned by clone, not the caller's
            // instance, and headerComment later sets isParentComment on that stored value.
            val newRootComment = rootComment?.clone()
            val arguments = Bundle()
            // Each key here must match the one read in initArgumentsData; isDetail goes under
            // KEY_BOOLEAN_THIRD even though it is the last parameter.
            arguments.putLong("KEY_LONG", targetId)
            arguments.putInt("KEY_INTEGER", commentType)
            arguments.putBoolean("KEY_BOOLEAN", showTitle)
            arguments.putBoolean("KEY_BOOLEAN_SECOND", canRefresh)
            arguments.putBoolean("KEY_BOOLEAN_THIRD", isDetail)
            arguments.putSerializable("KEY_SERIALIZABLE", newRootComment)
            fragment.arguments = arguments
            return fragment
        }
    }

    private lateinit var binding: BusinessFragmentCommentBinding

    // 前置参数
    private var targetId = 0L
    private var commentType = 0
    private var showTitle: Boolean = true
    private var canRefresh: Boolean = false
    private var rootComment: CommentBean? = null
    private var isDetail: Boolean = false

    // 自定义属性
    private lateinit var commentBinder: CommentBinder

    /**
     * A value of 0 stands for "no root comment", and CommentModel treats a reviewId of 0 as a
     * request for top-level comments.
     */
    private val rootCommentId: Long get() = rootComment?.id ?: 0L

    // 根评论作为列表头部时标记为父评论
    private val headerComment: CommentBean? get() = rootComment?.let { it.isParentComment = true; it }

    override fun createContentView(): View {
        binding = BusinessFragmentCommentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): CommentPresenter {
        return CommentPresenter()
    }

    override fun initArgumentsData(arguments: Bundle) {
        // If a key is absent, the field keeps its initial value; rootComment becomes null if the
        // stored value is missing or is not a CommentBean.
        targetId = arguments.getLong("KEY_LONG", targetId)
        commentType = arguments.getInt("KEY_INTEGER", commentType)
        showTitle = arguments.getBoolean("KEY_BOOLEAN", showTitle)
        canRefresh = arguments.getBoolean("KEY_BOOLEAN_SECOND", canRefresh)
        rootComment = arguments.getSerializable("KEY_SERIALIZABLE") as? CommentBean
        isDetail = arguments.getBoolean("KEY_BOOLEAN_THIRD", isDetail)
    }

    override fun initView() {
        // 根据属性判断是否需要开启刷新
        binding.rvComment.setCanRefresh(canRefresh)

        // 去除列表刷新动画
        binding.rvComment.recyclerView.itemAnimator = null

        // 取消滑动的OverScroll
        binding.rvComment.setCanOverScrollDrag(false)

        binding.tvTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // commentBinder is lateinit, so initListener would throw if it ran before this assignment.
        commentBinder = CommentBinder()
        commentBinder.rootReviewId = rootCommentId
        commentBinder.isDetail = isDetail

        // CommentBean rows go to commentBinder, while StateBinder handles the StateBinderBean rows
        // added by p2vRefreshEmpty and p2vRefreshError.
        binding.rvComment.adapter.addItemBinder(CommentBean::class.java, commentBinder, null)

        StateBinder.bindAdapter(binding.rvComment.adapter)

        // Only tags registered here are routed to onReceiveRxEvent.
        addReceiveEventTag("EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS")
        addReceiveEventTag("EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS")

        addReceiveEventTag("EVENT_GLOBAL_COMMENT_ATTITUDE_LIKE_RESULT")
        addReceiveEventTag("EVENT_GLOBAL_COMMENT_ATTITUDE_DISLIKE_RESULT")
    }

    override fun initListener() {

        binding.rvComment.let {
            // Before each refresh, load-more is re-enabled or disabled to match the list's
            // getCanLoadMore value.
            it.binding.refreshLayout.setOnRefreshListener { _ ->
                it.binding.refreshLayout.setEnableLoadMore(it.getCanLoadMore())
                presenter.v2pRefresh()
            }
            it.binding.refreshLayout.setOnLoadMoreListener {
                presenter.v2pLoadMore()
            }
        }
        commentBinder.setOnItemChildClickListener { _, dataBean, _, _ ->
            val commentBean = dataBean as CommentBean
            // Rows in FAIL state ignore clicks. With no root comment, a click opens the details
            // dialog for the clicked comment. Inside a root comment's thread, it opens the add
            // dialog to reply, passing both the root and the clicked comment.
            if (commentBean.state != CommentStatus.FAIL) {
                if (rootComment == null) {
                    CommentDetailsDialog.show(
                        this, targetId, commentType, commentBean
                    )
                } else {
                    CommentAddDialog.show(
                        this, targetId, commentType, rootComment!!, commentBean
                    )
                }
            }
        }

        // Like and dislike toggles only go to the presenter here; the list is updated later, when
        // the ATTITUDE result events arrive.
        commentBinder.onHateToggleListener = { needCancel, commentBean ->
            presenter.v2pToggleDislikeComment(needCancel, commentBean)
        }

        commentBinder.onLikeToggleListener = { needCancel, commentBean ->
            presenter.v2pToggleLikeComment(needCancel, commentBean)
        }
    }

    override fun onPresenterCreated() {
        // These fields must be set before loadData, because the load starts immediately.
        presenter.targetId = targetId
        presenter.rootReviewId = rootCommentId
        presenter.type = commentType

        presenter.loadData(true)
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            "EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS" -> {
                // 一级评论发表成功
                val newCommentBean =
                    rxEvent.dataSerializable as? CommentBean ?: return
                // A new top-level comment goes to the top of the list; the adapter's state data is
                // then cleared through StateBinder, the helper bound in initData.
                commentBinder.insertToPosition(newCommentBean, 0)
                StateBinder.clearAdapterStateData(binding.rvComment.adapter)
            }
            "EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS" -> {
                // 二级评论发表成功
                val newCommentBean =
                    rxEvent.dataSerializable as? CommentBean ?: return
                // dataLong carries the id of the comment being replied to, which insertToComment
                // uses to find where the reply belongs.
                val fatherReviewId = rxEvent.dataLong
                if (rootComment == null) {
                    // 没有根评论时，插入到对应的父评论下
                    commentBinder.insertToComment(newCommentBean, fatherReviewId)
                } else {
                    // 根评论传递过来，根评论的子评论
                    commentBinder.insertToPosition(newCommentBean, 1)
                    StateBinder.clearAdapterStateData(binding.rvComment.adapter)
                }
            }

            "EVENT_GLOBAL_COMMENT_ATTITUDE_LIKE_RESULT" -> {
                // dataLong is the review id and dataBoolean the new state; the binder updates the
                // row with that id.
                val reviewId = rxEvent.dataLong
                val isLike = rxEvent.dataBoolean
                commentBinder.updateLikeStatus(reviewId, isLike)
            }
            "EVENT_GLOBAL_COMMENT_ATTITUDE_DISLIKE_RESULT" -> {
                val reviewId = rxEvent.dataLong
                val isDislike = rxEvent.dataBoolean
                commentBinder.updateDislikeStatus(reviewId, isDislike)
            }
        }
    }

    override fun p2vShowCommentList(refresh: Boolean, dataList: List<CommentBean>) {
        // A refresh replaces every row and prepends the header at index 0, so 20 comments under a
        // root comment give 21 rows. Load-more appends the new page without a header.
        if (refresh) {
            // 刷新
            binding.rvComment.setList(dataList.toMutableList<Any>().also {
                headerComment?.let { h -> it.add(0, h) }
            })
        } else {
            // 加载更多
            binding.rvComment.addData(dataList)
        }
    }

    override fun p2vFinishLoad() {
        binding.rvComment.finishAll()
    }

    override fun p2vRefreshEmpty() {
        binding.rvComment.setList(ArrayList<Any>().also {
            // An empty result still keeps the header, so the root comment stays visible above the
            // empty-state row.
            headerComment?.let { h -> it.add(h) }
            it.add(
                StateBinderBean(
                    imageRes = R.drawable.ui_pic_status_empty_comment,
                    tipText = BLResUtils.getString(R.string.common_comment_empty)
                )
            )
        })
    }

    override fun p2vRefreshError(errMsg: String) {
        binding.rvComment.setList(ArrayList<Any>().also {
            headerComment?.let { h -> it.add(h) }
            // The error row's operate action retries by calling v2pRefresh, the same path as a
            // pull-to-refresh.
            it.add(StateBinderBean(
                imageRes = R.drawable.ui_pic_status_empty_comment,
                tipText = StateViewImpl.getDefaultNetErrorMsg(),
                operateClickListener = {
                    presenter.v2pRefresh()
                }
            ))
        })
    }

}
