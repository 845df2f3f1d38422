/*
 * Shows the answer to one question in a RecyclerView. openSelf packs the question title and the
 * answer bean into a Bundle, and initIntentData reads them back. initData then fills an adapter
 * with the bean as a header item, followed by the answer's HTML content. A scroll listener keeps a
 * running vertical offset and switches the toolbar title between a fixed label and the question
 * title.
 */
package com.bv.official.right.details.answer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.api.bean.right.QuestionAnswerBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityDetailsAnswerBinding
import com.bv.official.ui.html.HtmlBinderAdapter
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/** Page showing the answer to a question */
class AnswerActivity : BaseMvpActivity<AnswerContract.View, AnswerPresenter>(), AnswerContract.View {

    private lateinit var binding: RightActivityDetailsAnswerBinding
    private var questionTitle: String = ""
    private var questionAnswerBean: QuestionAnswerBean? = null
    private lateinit var contentAdapter: HtmlBinderAdapter
    private lateinit var headerBinder: AnswerBinder
    /**
     * Running sum of every dy the scroll listener receives. It starts at zero and is never reset,
     * so it tracks how far the list has moved from its top.
     */
    private var offset: Int = 0

    companion object {
        @JvmStatic
        fun openSelf(questionTitle: String, dataBean: QuestionAnswerBean) {
            val bundle = Bundle()
            // These keys must match the ones read in initIntentData, or the page opens with an
            // empty title and no answer.
            bundle.putString("KEY_STRING", questionTitle)
            bundle.putSerializable("KEY_SERIALIZABLE", dataBean)
            BLActivityUtils.startActivity(bundle, AnswerActivity::class.java)
        }
    }

    override fun createPresenter(): AnswerPresenter {
        return AnswerPresenter()
    }

    override fun createContentView(): View {
        binding = RightActivityDetailsAnswerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPresenterCreated() {

    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        questionTitle = intent.getStringExtra("KEY_STRING") ?: ""
        // The safe cast leaves the bean null when the extra is missing or has another type, and
        // then initData adds no items at all.
        questionAnswerBean = intent.getSerializableExtra("KEY_SERIALIZABLE") as? QuestionAnswerBean
    }

    override fun initView() {
    }

    override fun initData() {
        contentAdapter = HtmlBinderAdapter()
        headerBinder = AnswerBinder()
        contentAdapter.addItemBinder(QuestionAnswerBean::class.java, headerBinder)
        binding.rvContent.adapter = contentAdapter
        binding.rvContent.itemAnimator = null

        val answerBean = questionAnswerBean
        if (answerBean != null) {
            // AnswerBinder reads the title from the bean rather than from the activity, so it is
            // copied in here. The bean is added before its HTML so that the header sits first in
            // the list.
            answerBean.questionTitle = questionTitle
            contentAdapter.addData(answerBean)
            contentAdapter.addHtml(answerBean.fullContent)
        }
    }

    override fun initListener() {
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                offset += dy

                // Show the question title once scrolled past 40dp
                val toolbarHasTitle = Math.abs(offset) > AutoSizeUtils.dp2px(BLAndroidUtils.app(), 40)
                // The check compares magnitude only. If 40dp converts to, say, 120px, an offset of
                // 121 shows the question title, while 120 or less brings back the default label.
                if (toolbarHasTitle) {
                    binding.toolbar.title = questionTitle
                } else {
                    binding.toolbar.title = BLResUtils.getString(R.string.right_question_answer_title)
                }
            }
        })
    }
}
