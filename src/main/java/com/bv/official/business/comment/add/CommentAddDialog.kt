/*
 * Shows a full-height dialog for typing a comment or reply and posts it to either the news or the
 * global comment endpoint. The target id, comment type, root comment and replied-to comment travel
 * through the fragment arguments and are read back into fields in onCreate. Draft text is cached
 * under a key built from the target, root and reply ids. It is saved on every edit and deleted
 * only after a successful send. On success an RxBus event carries the parsed comment and the root
 * id, then the dialog closes. On error it stays open for a retry.
 */
package com.bv.official.business.comment.add

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.comment.CommentBean
import com.bv.official.business.api.param.comment.GlobalCommentAddParam
import com.bv.official.business.api.param.comment.NewsCommentAddParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.BaseDialogFragment
import com.bv.official.business.config.common.CommentType
import com.bv.official.business.databinding.BusinessFragmentCommentAddBinding
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.common.FragmentDialogHelper
import com.bv.official.business.helper.common.InputCacheHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.R
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.DrawableUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import java.io.Serializable
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 添加评论界面
 */
@Suppress("RedundantVisibilityModifier")
class CommentAddDialog : BaseDialogFragment() {
    /** 目标 ID ，举例：问题、专栏的 ID */
    private var targetId: Long = 0

    /** 评论类型 */
    private var commentType: Int = 0

    /** 根评论 */
    private var rootComment: CommentBean? = null

    /** 回复的评论 ，大多时候是指 replySubComment !!! */
    private var replyComment: CommentBean? = null

    /**
     * Assigned in onCreateRootView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BusinessFragmentCommentAddBinding

    companion object {
        /**
         * 显示添加评论界面
         *
         * [targetId] 目标 ID ，举例：问题、专栏的 ID .
         * [commentType] 评论类型，可选的评论类型是：CommentType 下面的几种.
         * [rootComment] 根评论 不为空时，说明是子评论！ 如果为空，说明是一级评论！.
         * [replyComment] 回复的评论 ，大多时候是指 replySubComment !!!
         */
        @JvmStatic
        fun show(fragment: Fragment,
                 targetId: Long,
                 commentType: Int,
                 rootComment: CommentBean? = null,
                 replyComment: CommentBean? = null) {
            // Uses the fragment's childFragmentManager, so the dialog belongs to that fragment
            // rather than to the activity.
            show(
                fragment.childFragmentManager,
                targetId,
                commentType,
                rootComment,
                replyComment
            )
        }

        /**
         * 显示添加评论界面
         *
         * [targetId] 目标 ID ，举例：问题、专栏的 ID .
         * [commentType] 评论类型，可选的评论类型是：CommentType 下面的几种.
         * [parentComment] 根评论 不为空时，说明是子评论！ 如果为空，说明是一级评论！.
         * [replyComment] 回复的评论 ，大多时候是指 replySubComment !!!
         */
        @JvmStatic
        fun show(fragmentActivity: FragmentActivity,
                 targetId: Long,
                 commentType: Int,
                 parentComment: CommentBean? = null,
                 replyComment: CommentBean? = null) {
            // parentComment is passed in the rootComment position, so it plays the same role as
            // rootComment in the fragment overload.
            show(
                fragmentActivity.supportFragmentManager,
                targetId,
                commentType,
                parentComment,
                replyComment
            )
        }

        @JvmStatic
        private fun show(fragmentManager: FragmentManager,
                         targetId: Long,
                         commentType: Int,
                         rootComment: CommentBean? = null,
                         replyComment: CommentBean? = null) {
            // Values go into arguments, not fields, so they are restored if the fragment is
            // recreated; the keys must match the ones read in onCreate.
            CommentAddDialog().apply {
                arguments = Bundle().also {
                    it.putLong("KEY_LONG", targetId)
                    it.putInt("KEY_INTEGER", commentType)
                    // Null comments are stored as-is; onCreate's safe cast turns a missing entry
                    // back into null.
                    it.putSerializable("KEY_SERIALIZABLE", rootComment)
                    it.putSerializable("KEY_SERIALIZABLE_SECOND", replyComment)
                }
            }.show(fragmentManager, "CommentAddDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When there are no arguments the fields keep their defaults (id 0, type 0, no root, no
        // reply).
        arguments?.apply {
            targetId = getLong("KEY_LONG")
            commentType = getInt("KEY_INTEGER")
            // A null rootComment later means a top-level comment: rootReviewId 0, the level-1
            // event and the send-success toast.
            rootComment = getSerializable("KEY_SERIALIZABLE") as? CommentBean
            replyComment = getSerializable("KEY_SERIALIZABLE_SECOND") as? CommentBean
        } ?: let {
            return@onCreate
        }
    }

    override fun onCreateRootView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = BusinessFragmentCommentAddBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.tvLimit.bindEditText(binding.etContent)
        // The same maxCount is reused in initData to decide whether cached text may be sent.
        binding.tvLimit.maxCount = 500

        binding.tvLimit.warnLastCount = 20

        // Rounded 4dp corners are converted to pixels for the loading overlay's solid background.
        binding.layoutLoading.root.background =
            DrawableUtils.createSolidDrawable(
                BLResUtils.getColor(R.color.ui_black_90),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4f)
            )
    }

    /**
     * The cache key is uniqueKey, so a draft for one target, root and reply does not appear in
     * another; e.g. target 12 with no root or reply reads key "12-0-0".
     */
    override fun initData() {
        // 读取输入框缓存
        val cacheContent =
            InputCacheHelper.queryInputCache(2, targetId, uniqueKey)

        // 发送按钮
        binding.btSend.isEnabled = cacheContent.isNotBlank() && cacheContent.length <= binding.tvLimit.maxCount

        // 填充缓存 .
        binding.etContent.setText(cacheContent)

        // Hint .
        val userName = replyComment?.user?.name ?: ""
        // The reply hint is used only when the replied-to comment has a non-blank user name;
        // otherwise the layout's own hint stays.
        if (userName.isNotBlank()) {
            binding.etContent.hint = BLResUtils.getString(R.string.common_comment_reply_x, userName)
        }
    }

    override fun initListener() {
        // 关闭界面
        binding.root.setOnClickListener {
            // The root view fills the window, so a click that reaches it closes the dialog without
            // sending.
            dismiss()
        }

        // 字数限制
        binding.tvLimit.setOnCountLegalListener { isLegal, _ ->
            // 发送按钮
            binding.btSend.isEnabled = isLegal
        }

        // 发送按钮
        binding.btSend.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                // 发送评论，类型 5 走资讯评论接口
                NavHelper.isVisitorJumpActivity {
                    // Only TYPE_NEWS uses the news endpoint; every other comment type goes through
                    // sendComment.
                    if (commentType == CommentType.TYPE_NEWS) {
                        sendNewsComment()
                    } else {
                        sendComment()
                    }
                }
            }
        })

        // 编辑框 TEXT 变化
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Saves the untrimmed text on every edit, including an empty string, under the same
            // key that initData reads.
            override fun afterTextChanged(s: Editable?) {
                // 保存输入框缓存
                val content = binding.etContent.text.toString()
                InputCacheHelper.saveInputCache(
                    2,
                    targetId,
                    content,
                    uniqueKey
                )
            }
        })
    }

    override fun initStart(dialog: Dialog, window: Window) {
        // Full-height window, so the bottom input bar can be raised by margin instead of resizing
        // the window.
        window.attributes = window.attributes.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // 注册监听 SOFT_INPUT_ADJUST_RESIZE
        FragmentDialogHelper.registerSoftInputChangeListener(this) { moveY ->
            binding.clBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // moveY becomes the bottom margin of clBottom, keeping the input bar above the
                // soft keyboard.
                this.bottomMargin = moveY
            }
        }

        // 显示键盘
        showKeyBoard(binding.etContent)
    }

    /**
     * Pairs with the registration in initStart, so the listener does not outlive the dialog.
     */
    override fun initDismiss() {
        // 取消监听
        FragmentDialogHelper.unRegisterSoftInputChangeListener(this)
    }

    fun showLoading() {
        // Shown before each request and hidden in both onSuccess and onError.
        binding.flLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.flLoading.visibility = View.GONE
    }

    /**
     * 发送评论
     */
    private fun sendComment() {
        // 获取评论输入文本
        val content = binding.etContent.text.toString().trim()

        // 显示 Loading
        showLoading()

        // requireActivity throws IllegalStateException if the dialog is detached; apply makes the
        // activity the lifecycle owner passed to bindLifecycle.
        requireActivity().apply {
            val param = GlobalCommentAddParam().also {
                it.title = ""
                it.content = content
                it.questionId = targetId
                // Example: replying to sub-comment 88 by user 7 under root 40 sends rootReviewId
                // 40, replyUserId 7, reviewId 88; a top-level comment sends 0, 0, 0.
                it.type = commentType

                // 根评论ID
                if (rootComment == null) {
                    // 回复的是一级评论
                    it.rootReviewId = 0
                } else {
                    // 回复的是二级评论
                    it.rootReviewId = rootCommentId
                }

                // 回复人的ID
                it.replyUserId = replyComment?.user?.id ?: 0

                // 回复评论的ID
                it.reviewId = replyCommentId
            }

            // 发起请求
            ApiManager.commentApi.postAddGlobalComment(param)
                .compose(RxUtils.schedulerTransformer())
                .to(RxUtils.bindLifecycle(this))
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        t as RxResponse<*>

                        // C405300 marks success for the global endpoint; any other subCode shows
                        // the server message, keeps the draft cached and still closes the dialog.
                        if ("C405300" == t.subCode) {
                            // 评论成功
                            val bodyString = if (t.bodyMessage.isNullOrBlank()) {
                                "{}"
                            } else {
                                val bodyLowerString = t.bodyMessage!!.lowercase()

                                if ("null" == bodyLowerString) {
                                    "{}"
                                } else {
                                    t.bodyMessage!!
                                }
                            }
                            val subComment = BvGsonParse.GSON.fromJson<CommentBean>(
                                bodyString,
                                object : TypeToken<CommentBean>() {}.type
                            )

                            // 刷新评论列表
                            val eventType = if (rootComment == null) {
                                "EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS"
                            } else {
                                "EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS"
                            }
                            // dataLong is 0 for a top-level comment, otherwise the root comment id
                            // the new reply belongs under.
                            RxBus.getDefault().post(RxEvent().apply {
                                dataSerializable = subComment
                                dataLong = rootCommentId
                            }, eventType)

                            // 删除缓存
                            InputCacheHelper.deleteInputCache(
                                2,
                                targetId,
                                uniqueKey
                            )

                            // The toast differs by level: send success for a top-level comment,
                            // reply success for a sub-comment.
                            ToastUtils.show(
                                BLResUtils.getString(
                                    if (rootComment == null) {
                                        R.string.common_comment_send_success
                                    } else {
                                        R.string.common_comment_reply_success
                                    }
                                )
                            )
                        } else {
                            // 显示后台返回的原因
                            ToastUtils.show(t.message)
                        }

                        // 隐藏 Loading
                        hideLoading()

                        // 关闭
                        dismiss()
                    }

                    // The dialog stays open and the draft stays cached, so the user can press send
                    // again.
                    override fun onError(e: RxException) {
                        // 显示错误信息
                        ToastUtils.show(e.message ?: "")

                        // 隐藏 Loading
                        hideLoading()
                    }
                })
        }
    }

    /**
     * 0 stands for "no root" both in request params and in uniqueKey.
     */
    private val rootCommentId: Long
        get() = rootComment?.id ?: 0

    /**
     * 0 when there is no replied-to comment, for both the reviewId/fatherId params and the cache
     * key.
     */
    private val replyCommentId: Long
        get() = replyComment?.id ?: 0

    /**
     * Example: target 12, root 40, reply 88 gives "12-40-88"; no root or reply gives "12-0-0".
     */
    private val uniqueKey: String
        get() = buildString {
            append(targetId)
            append("-")
            append(rootCommentId)
            append("-")
            append(replyCommentId)
        }

    /**
     * 发送评论
     */
    private fun sendNewsComment() {
        // 获取评论输入文本
        val content = binding.etContent.text.toString().trim()

        // 显示 Loading
        showLoading()

        requireActivity().apply {
            // Unlike the global request, no title or type is sent; the target id goes in as
            // newsId.
            val param = NewsCommentAddParam().also {
                it.content = content
                it.newsId = targetId

                // 根评论ID
                if (rootComment == null) {
                    it.rootReviewId = 0
                    it.replyUserId = UserHelper.uid
                    it.fatherId = replyCommentId
                } else {
                    it.rootReviewId = rootCommentId
                    // Falls back to 0 when replying to the root itself with no separate replied-to
                    // comment.
                    it.replyUserId = replyComment?.user?.id ?: 0
                    it.fatherId = replyCommentId
                }
            }

            // 发起请求
            ApiManager.commentApi.postAddNewsComment(param)
                .compose(RxUtils.schedulerTransformer())
                .to(RxUtils.bindLifecycle(this))
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        t as RxResponse<*>

                        // C406100 is the success code here; unlike sendComment no success toast is
                        // shown.
                        if ("C406100" == t.subCode) {
                            // 评论成功
                            val bodyString = if (t.bodyMessage.isNullOrBlank()) {
                                "{}"
                            } else {
                                val bodyLowerString = t.bodyMessage!!.lowercase()

                                if ("null" == bodyLowerString) {
                                    "{}"
                                } else {
                                    t.bodyMessage!!
                                }
                            }
                            val subComment = BvGsonParse.GSON.fromJson<CommentBean>(
                                bodyString,
                                object : TypeToken<CommentBean>() {}.type
                            )

                            // 刷新评论列表
                            val eventType = if (rootComment == null) {
                                "EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS"
                            } else {
                                "EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS"
                            }
                            RxBus.getDefault().post(RxEvent().apply {
                                dataSerializable = subComment
                                dataLong = rootCommentId
                            }, eventType)

                            // 删除缓存
                            InputCacheHelper.deleteInputCache(
                                2,
                                targetId,
                                uniqueKey
                            )
                        } else {
                            // 显示后台返回的原因
                            ToastUtils.show(t.message)
                        }

                        // 隐藏 Loading
                        hideLoading()

                        // 关闭
                        dismiss()
                    }

                    // As in sendComment, an error leaves the dialog open with the draft still
                    // cached.
                    override fun onError(e: RxException) {
                        // 显示错误信息
                        ToastUtils.show(e.message ?: "")

                        // 隐藏 Loading
                        hideLoading()
                    }
                })
        }
    }
}
