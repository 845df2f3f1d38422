/*
 * Shows one parent comment's replies in a full-height dialog. show() packs the target ID, comment
 * type and parent comment into arguments, and onCreate reads them back. The title shows the
 * parent's reply count, and an embedded CommentFragment in detail mode lists the replies. The
 * bottom bar opens CommentAddDialog to reply to the parent. A bus subscription made in
 * initListener raises the title count after each level-2 send success, and onDestroy removes that
 * subscription.
 */
package com.bv.official.business.comment.details

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.bv.official.business.R
import com.bv.official.business.api.bean.comment.CommentBean
import com.bv.official.business.base.BaseDialogFragment
import com.bv.official.business.comment.CommentFragment
import com.bv.official.business.comment.add.CommentAddDialog
import com.bv.official.business.databinding.BusinessFragmentCommentDetailsBinding
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.widget.common.CommentBottomTextView
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.utils.LazyUtils
import com.galvenia.common.utils.BLResUtils

/**
 * 评论详情弹窗
 */
class CommentDetailsDialog : BaseDialogFragment() {

    private var rootComment: CommentBean? = null // 当前父评论
    private var childCount = 0 // 子评论总数, 主要用于标题显示

    private var targetId = 0L // 目标ID
    private var commentType = 0 // 评论类型

    private lateinit var binding: BusinessFragmentCommentDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written by show(); if there are no arguments, the field keeps its
        // default of 0.
        targetId = arguments?.getLong("KEY_LONG") ?: targetId
        commentType = arguments?.getInt("KEY_INTEGER") ?: commentType
        // The safe cast yields null when the entry is absent or not a CommentBean, and the title
        // count then starts at 0.
        rootComment = arguments?.getSerializable("KEY_SERIALIZABLE") as? CommentBean

    }

    override fun onCreateRootView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        binding = BusinessFragmentCommentDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        // A parent with childCount 5 gives the title count 5; a null parent or null count gives 0.
        childCount = rootComment?.childCount ?: 0
        // 初始化标题
        binding.tvTitle.text = BLResUtils.getString(R.string.common_comment_all, childCount)
    }

    override fun initData() {
        // 初始化底部输入框
        binding.cbBottom.initComment(
            targetId = targetId,
            commentType = commentType,
            avatar = UserHelper.user.avatar
        )
        // The parent is passed as both reply target and root, so comments added here answer the
        // parent itself.
        binding.cbBottom.onAddCommentClickListener = {
            CommentAddDialog.show(
                fragment = this,
                targetId = targetId,
                commentType = commentType,
                replyComment = rootComment,
                rootComment = rootComment
            )
        }

        // 初始化评论二级列表
        val fragment =
            CommentFragment.newInstance(
                targetId = targetId,
                commentType = commentType,
                showTitle = false,
                rootComment = rootComment,
                isDetail = true
            )
        // The reply list has its own title hidden, because this dialog shows the count in tvTitle.
        LazyUtils.loadRootFragment(this, binding.flComment.id, fragment)
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener { dismiss() }

        // 评论成功事件监听
        RxBus.getDefault().subscribe(
            this,
            "EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS",
            object : RxBus.Callback<RxEvent?>() {
                override fun onEvent(t: RxEvent?) {
                    // The count is raised locally without refetching, so one successful send turns
                    // 5 into 6; the event payload is ignored.
                    childCount++
                    binding.tvTitle.text = BLResUtils.getString(R.string.common_comment_all, childCount)
                }
            }
        )
    }

    override fun initStart(dialog: Dialog, window: Window) {
        // 弹窗高度铺满
        val params = window.attributes
        // The window only applies the new height once the modified attributes are assigned back.
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params

        // 如果没子评论, 默认触发底部输入框点击
        if (childCount == 0) {
            // This reads childCount as set in initView.
            binding.cbBottom.performClick()
        }
    }

    override fun onDestroy() {
        // This removes the subscription keyed by this, so later send events no longer touch the
        // binding of a destroyed dialog.
        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * 显示弹窗
         */
        @JvmStatic
        fun show(
            fragment: Fragment,
            targetId: Long,
            commentType: Int,
            rootComment: CommentBean? = null // 父评论
        ) {
            val dialog = CommentDetailsDialog()
            val bundle = Bundle()
            bundle.putLong("KEY_LONG", targetId)
            bundle.putInt("KEY_INTEGER", commentType)
            bundle.putSerializable("KEY_SERIALIZABLE", rootComment)
            dialog.arguments = bundle
            // Using the host fragment's child manager ties the dialog to that fragment rather than
            // to the activity.
            dialog.show(fragment.childFragmentManager, "CommentDetailsDialog")
        }
    }
}
