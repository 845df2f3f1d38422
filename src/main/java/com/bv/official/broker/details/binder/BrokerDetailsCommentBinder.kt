/*
 * Fills the comment section of the broker details screen. showComments shows at most two comments
 * through a shared adapter. showCommentTypeTag builds five filter tags with counts, and those tags
 * and the more button open the full comment screen. insertComment puts a new comment at the top
 * and bumps the counts on the inherited brokerDetailsBean. It then rebuilds the tags with the
 * riskLevel stored by the last showCommentTypeTag call, so that call should come first. Like and
 * dislike taps go to the activity, and the results come back through the update methods.
 */
package com.bv.official.broker.details.binder

import android.view.View
import com.bv.official.broker.R
import com.bv.official.broker.comment.BrokerCommentBinder
import com.bv.official.broker.databinding.BrokerActivityDetailsBinding
import com.bv.official.broker.details.BrokerDetailsActivity
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.comment.CommentCountBean
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.ui.tag.OnTagClickListener
import com.bv.official.ui.tag.TagKeyValue
import com.chad.library.adapter.base.BaseBinderAdapter
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class BrokerDetailsCommentBinder(
    activity: BrokerDetailsActivity, rootBinding: BrokerActivityDetailsBinding
) : IBrokerDetailsBinder(activity, rootBinding) {

    private val commentAdapter = BaseBinderAdapter()

    /**
     * Taps on like and dislike go to the activity's toggle methods, and their outcome comes back
     * through updateAgreeStatus and updateDisAgreeStatus.
     */
    private val commentBinder = BrokerCommentBinder().apply {
        onLikeToggleListener = { status, data ->
            activity.toggleAgreeComment(status, data)
        }
        onHateToggleListener = { status, data ->
            activity.toggleDisagreeComment(status, data)
        }
    }
    /**
     * Starts at 1 until showCommentTypeTag stores the real level, which insertComment reuses when
     * it rebuilds the tags.
     */
    private var riskLevel = 1

    fun showComments(comments: List<BrokerCommentBean>) {
        rootBinding.binderComment.apply {
            rvComment.run {
                // Registers the binder for BrokerCommentBean items on the adapter on every call,
                // then attaches the adapter with no item animator, so list changes show at once.
                commentAdapter.addItemBinder(BrokerCommentBean::class.java, commentBinder)
                itemAnimator = null
                adapter = commentAdapter
            }
            commentAdapter.setList(subComments(comments))
            // The input list and its trimmed copy are either both empty or both not, so checking
            // the input is enough to show or hide the empty view.
            clEmpty.visibility = if (comments.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun showCommentTypeTag(
        brokerId: Long,
        brokerName: String,
        commentCountBean: CommentCountBean,
        riskLevel: Int
    ) {
        this.riskLevel = riskLevel
        rootBinding.binderComment.apply {
            tvMore.setOnClickListener(object : OnClickFastLimitListener() {
                override fun onLimitClick(v: View) {
                    // Falls back to the name on brokerDetailsBean when the given name is blank,
                    // and to an empty string when there is no bean.
                    val brokerNameFinal = brokerName.ifBlank { brokerDetailsBean?.brokerName ?: "" }
                    // Key 0 is the "all" tag, so the more button always opens the unfiltered list.
                    commentCountBean.selectType = 0
                    NavHelper.jumpBrokerCommentActivity(
                        brokerId, brokerNameFinal, commentCountBean, riskLevel
                    )
                }
            })
            val allCount: Int = commentCountBean.all
            val outStandard: Int = commentCountBean.outStandard
            val good: Int = commentCountBean.good
            val averageCmt: Int = commentCountBean.middle
            val poorCmt: Int = commentCountBean.bad
            // Tag keys 0 to 4 are the same indices insertComment passes to
            // increaseCommentCountByScoreType.
            tagKind.setTags(arrayListOf(
                TagKeyValue(
                    0,
                    BLResUtils.getString(R.string.broker_details_review_all) + countText(allCount)
                ),
                TagKeyValue(
                    1,
                    BLResUtils.getString(R.string.broker_details_review_outstangding) + countText(
                        outStandard
                    )
                ),
                TagKeyValue(
                    2,
                    BLResUtils.getString(R.string.broker_details_review_good) + countText(good)
                ),
                TagKeyValue(
                    3,
                    BLResUtils.getString(R.string.broker_details_review_average) + countText(
                        averageCmt
                    )
                ),
                TagKeyValue(
                    4,
                    BLResUtils.getString(R.string.broker_details_review_poor) + countText(poorCmt)
                )
            ))
            // Highlights the tag whose key was last stored in selectType, so a rebuild keeps the
            // current choice.
            tagKind.selectIndex(commentCountBean.selectType)
            tagKind.onTagClickListener = object : OnTagClickListener {
                override fun onClick(tagKeyValue: TagKeyValue, position: Int) {
                    // Writes the tapped key into the shared count bean so the comment screen opens
                    // on that category.
                    commentCountBean.selectType = tagKeyValue.key
                    val brokerNameFinal =
                        brokerName.ifBlank { brokerDetailsBean?.brokerName ?: "" }
                    NavHelper.jumpBrokerCommentActivity(
                        brokerId, brokerNameFinal, commentCountBean, riskLevel
                    )
                }
            }
        }
    }

    private fun countText(count: Int): String {
        // A count of 0 shows the common_empty string instead of "(0)", while 12 shows "(12)".
        return if (count == 0) {
            BLResUtils.getString(R.string.common_empty)
        } else {
            "($count)"
        }
    }

    private fun subComments(list: List<BrokerCommentBean>, maxSize: Int = 2): List<BrokerCommentBean> {
        // With five comments and maxSize 2, this returns a subList view of the first two, not a
        // copy.
        return if (list.size > maxSize) list.subList(0, maxSize) else list
    }

    fun resetTag() {
        // Only moves the highlight to the first tag and leaves commentCountBean.selectType
        // unchanged.
        rootBinding.binderComment.tagKind.selectIndex(0)
    }

    /**
     * If [A, B] is shown and C is inserted, the list becomes [C, A], which keeps the two-item cap
     * used by subComments.
     */
    fun insertComment(commentBean: BrokerCommentBean) {
        val dataSource: MutableList<BrokerCommentBean> = mutableListOf()
        dataSource.add(commentBean)
        // Keep the new comment plus the first one already shown
        for (i in commentAdapter.data.indices) {
            if (i < 1) {
                val data = commentAdapter.data[i]
                if (data is BrokerCommentBean) {
                    dataSource.add(data)
                }
            }
        }
        // dataSource always holds at least the new comment, so this branch always hides the empty
        // view.
        rootBinding.binderComment.apply {
            clEmpty.visibility =
                if (dataSource.isEmpty()) View.VISIBLE else View.GONE
        }

        commentAdapter.setList(dataSource)
        // With no details bean, the list still updates but the counts and tags stay as they were.
        val brokerDetailsBean = brokerDetailsBean ?: return
        // 更新评论数
        brokerDetailsBean.commentsCount += 1
        // Index 0 is the "all" bucket and grows on every insert.
        brokerDetailsBean.increaseCommentCountByScoreType(0)
        // A score of 10 goes to bucket 1, 8 goes to 2, 6 goes to 3, and 5 or lower goes to 4.
        when {
            commentBean.totalScore > 9 -> brokerDetailsBean.increaseCommentCountByScoreType(1)
            commentBean.totalScore > 7 -> brokerDetailsBean.increaseCommentCountByScoreType(2)
            commentBean.totalScore > 5 -> brokerDetailsBean.increaseCommentCountByScoreType(3)
            else -> brokerDetailsBean.increaseCommentCountByScoreType(4)
        }
        // Rebuilds the tags and click handlers so the bumped counts are shown.
        showCommentTypeTag(brokerDetailsBean.id, brokerDetailsBean.brokerName, brokerDetailsBean.commentCountBean, riskLevel)
    }

    fun updateScoreCount(scoreCount: Int) {
        // Fills the header's tvAddFollow text with scoreCount formatted into
        // broker_scam_reviews_number.
        rootBinding.binderHeader.tvAddFollow.text = BLStringUtils.getString(
            R.string.broker_scam_reviews_number, scoreCount
        )
    }

    fun updateAgreeStatus(commentId: Long, toggle: Boolean) {
        commentBinder.updateAgreeStatus(commentId, toggle)
    }

    fun updateDisAgreeStatus(commentId: Long, toggle: Boolean) {
        commentBinder.updateDisAgreeStatus(commentId, toggle)
    }
}
