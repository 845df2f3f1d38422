/*
 * Binds BrokerCommentBean items to CommonCommentView rows and forwards each row's like and dislike
 * toggles, with that row's bean, to listeners set by the host. The host calls the two update
 * methods after a vote to adjust the counters in place, keeping agree and disagree exclusive and
 * never below zero, and then redraws every row.
 */
package com.bv.official.broker.comment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.config.broker.BrokerAgreeType
import com.bv.official.business.widget.common.CommonCommentView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BrokerCommentBinder : BaseItemBinder<BrokerCommentBean, BaseViewHolder>() {
    /**
     * Both listeners default to no-ops until the host assigns them.
     */
    var onLikeToggleListener: (Boolean, BrokerCommentBean) -> Unit = { _, _ -> }
    var onHateToggleListener: (Boolean, BrokerCommentBean) -> Unit = { _, _ -> }
    override fun convert(holder: BaseViewHolder, data: BrokerCommentBean) {
        // The cast works because onCreateViewHolder always builds a CommonCommentView.
        val view = holder.itemView as CommonCommentView
        view.showComment(data)
        // The listeners are set again on every bind so that a recycled view reports the bean it
        // currently shows.
        view.onLikeToggleListener = {
            onLikeToggleListener.invoke(it, data)
        }
        view.onHateToggleListener = {
            onHateToggleListener.invoke(it, data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(CommonCommentView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        })
    }

    /**
     * 更新点赞状态
     */
    fun updateAgreeStatus(commentId: Long, toggle: Boolean) {
        // Items that are not comments are skipped, and every item whose id matches is updated,
        // duplicates included.
        adapter.data.forEach {
            val bean = it as? BrokerCommentBean ?: return@forEach
            if (bean.id != commentId) return@forEach
            // Agreeing replaces a disagree: with agree 3, disagree 1 and type DISAGREE, the result
            // is disagree 0, agree 4 and type AGREE.
            if (toggle) {
                if (bean.agreeType == BrokerAgreeType.TYPE_DISAGREE) {
                    bean.disagree = maxOf((bean.disagree - 1), 0)
                }
                bean.agree = bean.agree + 1
                bean.agreeType = BrokerAgreeType.TYPE_AGREE
            } else {
                // Withdrawing lowers agree by one, floored at zero, and clears the vote type.
                bean.agree = maxOf((bean.agree - 1), 0)
                bean.agreeType = BrokerAgreeType.TYPE_NONE
            }
        }
        // The whole range is redrawn because the matched item's position is not tracked.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    /**
     * 更新点踩状态
     */
    fun updateDisAgreeStatus(commentId: Long, toggle: Boolean) {
        adapter.data.forEach {
            val bean = it as? BrokerCommentBean ?: return@forEach
            if (bean.id != commentId) return@forEach
            // Disagreeing replaces an agree: with agree 2, disagree 0 and type AGREE, the result
            // is agree 1, disagree 1 and type DISAGREE.
            if (toggle) {
                if (bean.agreeType == BrokerAgreeType.TYPE_AGREE) {
                    bean.agree = maxOf((bean.agree - 1), 0)
                }
                bean.disagree = bean.disagree + 1
                bean.agreeType = BrokerAgreeType.TYPE_DISAGREE
            } else {
                // Withdrawing lowers disagree by one, floored at zero, and clears the vote type.
                bean.disagree = maxOf((bean.disagree - 1), 0)
                bean.agreeType = BrokerAgreeType.TYPE_NONE
            }
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
