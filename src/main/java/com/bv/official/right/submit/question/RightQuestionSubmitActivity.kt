/*
 * Lets the user compose a question: pick a broker and an optional country on selector screens,
 * type a title and a rich-text body, then send it through the presenter. initData restores a draft
 * from presenter.v2pGetCache. onPause writes the current fields back through v2pSaveCache unless a
 * successful send has turned caching off. mBrokerId and mCountryCode hold the chosen ids, while
 * the form rows only show labels; onActivityResult fills both from the selector results.
 * vCheckCanSubmit decides whether the submit button is enabled and runs again after every title,
 * body or selection change, while keyboard and focus listeners switch topArea, bottomArea and
 * clRule.
 */
package com.bv.official.right.submit.question

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.config.common.SelectorDataType
import com.bv.official.business.helper.common.WebViewPool
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.LogUtils
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivitySubmitQuestionBinding
import com.bv.official.ui.slideview.SlideTipsContentBean
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import com.caldazo.editorview.RichView
import com.caldazo.editorview.listener.OnFocusBlurListener
import com.caldazo.editorview.listener.OnImageChangeListener
import com.caldazo.editorview.listener.OnRichViewReadyListener
import com.caldazo.editorview.listener.OnTextChangeListener

@SimpleRouterClassRegister(key = "RIGHT_QUESTION_SUBMIT_ACTIVITY", type = 0)
class RightQuestionSubmitActivity :
    BaseMvpActivity<RightQuestionSubmitContract.View, RightQuestionSubmitPresenter>(),
    RightQuestionSubmitContract.View {
    private lateinit var mBinding: RightActivitySubmitQuestionBinding
    /**
     * Zero means no broker is chosen, and while it is zero vCheckCanSubmit keeps submit disabled.
     */
    private var mBrokerId: Long = 0
    /**
     * Empty when no country is chosen; the country row is not required, so this can still be empty
     * at submit time.
     */
    private var mCountryCode = ""

    /**
     * 标题最大长度
     */
    private val mMaxTitleLength = 200

    /**
     * 提问离开，数据暂存草稿箱
     */
    private var mCacheEnable = true

    override fun createPresenter() = RightQuestionSubmitPresenter()

    override fun onPresenterCreated() {
    }

    override fun fix5497() = true

    override fun createContentView(): View {
        mBinding = RightActivitySubmitQuestionBinding.inflate(layoutInflater)
        WebViewPool.fixWebViewLanguage(this)
        return mBinding.root
    }

    override fun initView() {
        // Starts disabled; initData calls vCheckCanSubmit once the draft is loaded.
        mBinding.btSubmit.isEnabled = false
        mBinding.formBroker.title = getString(R.string.right_ask_question_platform_tip)
        mBinding.formBroker.content = null
        mBinding.formBroker.hint = getString(R.string.right_ask_question_platform)
        mBinding.formBroker.must = true

        mBinding.formCountry.title = getString(R.string.right_ask_question_country_tip)
        mBinding.formCountry.content = null
        mBinding.formCountry.hint = getString(R.string.right_ask_question_country)
        mBinding.formCountry.must = false
        mBinding.formCountry.fullDivider = true

        mBinding.formQuestion.title = getString(R.string.right_ask_question_title_tip)
        mBinding.formQuestion.content = null
        mBinding.formQuestion.hint = getString(R.string.right_ask_question_title_hint)
        mBinding.formQuestion.must = true
        mBinding.formQuestion.showRightArrow = false

        mBinding.formQuestion.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This watcher only ever turns the button off, as soon as the title passes
                // mMaxTitleLength (for example at 201 characters); turning it back on is left to
                // vCheckCanSubmit, which checks the same limit.
                if ((s?.length ?: 0) > mMaxTitleLength) {
                    mBinding.btSubmit.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The editor is prepared and bound to editBar here, before initData loads draft HTML into
        // it.
        mBinding.etRich.prepare()
        mBinding.etRich.setHint(getString(R.string.right_ask_question_content_hint))
        mBinding.editBar.bindRichEdit(mBinding.etRich)

    }

    override fun p2vShowSendSuccess(questionBean: QuestionListBean) {
        // Caching is turned off so that the onPause following finish() does not save the question
        // just sent back as a draft.
        mCacheEnable = false
        NavHelper.jumpRightQuestionDetailsActivity(questionBean.id)
        ToastUtils.show(BLResUtils.getString(R.string.right_ask_question_success))
        this.finish()
    }

    override fun p2vShowSendError(errMsg: String) {
        p2vShowToast(errMsg)
    }

    override fun initData() {
        // Draft fields may be null; countryCode and content fall back to empty strings so the
        // editor and mCountryCode never hold null.
        val questionCache = presenter.v2pGetCache()
        mBrokerId = questionCache.brokerId
        mBinding.formBroker.content = questionCache.brokerName
        mBinding.formCountry.content = questionCache.countryName
        mCountryCode = questionCache.countryCode ?: ""
        mBinding.formQuestion.content = questionCache.title
        mBinding.etRich.setHtml(questionCache.content ?: "")
        vCheckCanSubmit()
    }

    override fun onPause() {
        super.onPause()
        // Every field is saved, empty ones included, so the next visit restores exactly what was
        // left on screen.
        if (mCacheEnable) {
            // 离开页面暂存数据
            val questionCache = QuestionCache()
            questionCache.brokerId = mBrokerId
            questionCache.countryCode = mCountryCode
            questionCache.countryName = mBinding.formCountry.content
            questionCache.title = mBinding.formQuestion.content
            questionCache.content = mBinding.etRich.getHtml()
            questionCache.brokerName = mBinding.formBroker.content
            presenter.v2pSaveCache(questionCache)
        }
    }

    override fun initListener() {
        // The editor bar area is hidden before the selector opens; the result comes back in
        // onActivityResult.
        mBinding.formBroker.onContentClickListener = {
            mBinding.bottomArea.visibility = View.GONE
            NavHelper.jumpSelectorActivityForResult(this, dataType = SelectorDataType.PAGE_SELECTOR_BROKERS_ALL, multipleCheckMode = false, searchMode = true)
        }
        mBinding.formCountry.onContentClickListener = {
            mBinding.bottomArea.visibility = View.GONE
            NavHelper.jumpSelectorActivityForResult(this, dataType = SelectorDataType.PAGE_SELECTOR_COUNTRY, multipleCheckMode = false)
        }
        // Title edits go through the form row's own callback, which keeps the button state in step
        // with typing.
        mBinding.formQuestion.onContentTextChangedListener = {
            vCheckCanSubmit()
        }

        mBinding.btSubmit.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                vSendQuestion()
            }
        })

        mBinding.etRich.setOnTextChangeListener(object : OnTextChangeListener {
            override fun onTextChanged(html: String) {
                vCheckCanSubmit()
            }

        })
        mBinding.etRich.setOnImageChangeListener(object : OnImageChangeListener {
            override fun onImageChange(images: MutableList<String>, imageSize: Int) {
            }

        })

        mBinding.editBar.onCloseListener = {
            KeyBoardUtils.hideSoftInput(this)
        }
        initFocusListener()
    }

    private fun initFocusListener() {
        KeyBoardUtils.registerSoftInputChangedListener(this, softChangListener)

        // Focusing the title hides the editor bar area and the rule panel, which are only shown
        // for the rich editor.
        mBinding.formQuestion.onInputTextFocusChangeListener = { _, hasFocus ->
            if (hasFocus) {
                mBinding.bottomArea.visibility = View.GONE
                mBinding.clRule.visibility = View.GONE
            }

        }

        mBinding.etRich.setOnFocusBlurListener(object : OnFocusBlurListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    // While the title still holds focus, an editor focus gain is ignored and the
                    // layout is left as it is.
                    if (mBinding.formQuestion.hasFocus()) {
                        return
                    }
                    mBinding.formQuestion.clearFocus()
                    // Editor focus hides the top rows to give the editor room and shows the edit
                    // bar; losing focus brings the top rows back.
                    mBinding.topArea.visibility = View.GONE
                    mBinding.bottomArea.visibility = View.VISIBLE
                } else {
                    mBinding.topArea.visibility = View.VISIBLE
                }
            }

        })
        mBinding.etRich.setOnRichViewReadyListener(object : OnRichViewReadyListener {
            override fun onReady(richView: RichView) {
                LogUtils.e("富文本编辑器", "准备完成")
            }

        })
    }

    /**
     * The first time the window gains focus, the keyboard opens on the title input, so the title
     * is the first field to fill.
     */
    override fun onWindowFirstHasFocus() {
        KeyBoardUtils.showSoftInput(mBinding.formQuestion.inputView)
    }

    /**
     * The listener receives the keyboard height, and zero means the keyboard has closed; the top
     * rows come back and the editor is blurred so it stops holding focus.
     */
    private val softChangListener = KeyBoardUtils.OnSoftInputChangedListener {
        if (it == 0) {
            mBinding.topArea.visibility = View.VISIBLE
            mBinding.etRich.blur()
        }
    }

    /**
     * Submit needs a broker id, a non-blank title, a non-blank body and a title of at most 200
     * characters. For example, broker 5 with title "Hi" and body "<p>x</p>" enables it, and the
     * same input with a 201-character title disables it. The body is checked as HTML markup, not
     * as visible text.
     */
    private fun vCheckCanSubmit() {
        val title = mBinding.formQuestion.content ?: ""
        val content = mBinding.etRich.getHtml()
        mBinding.btSubmit.isEnabled =
            if (mBrokerId != 0L
                && title.isNotBlank()
                && content.isNotBlank()
                && mBinding.formQuestion.inputView.length() <= mMaxTitleLength
            ) {
                true
            } else false
    }

    /**
     * The presenter receives the broker's display name rather than mBrokerId, and the country code
     * may be empty.
     */
    private fun vSendQuestion() {
        val title = mBinding.formQuestion.content ?: ""
        val content = mBinding.etRich.getHtml()
        val broker = mBinding.formBroker.content ?: ""
        presenter.v2pAskQuestion(title, content, broker, mCountryCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first selected item is used. If a cast fails, the return leaves
        // onActivityResult entirely, so the broker result and vCheckCanSubmit below are skipped.
        NavHelper.obtainSelectorForCountryActivityResult(requestCode, resultCode, data)?.takeIf { it.isNotEmpty() }?.let {
            val slideTipsBean = it.first() as? SlideTipsContentBean ?: return
            val commCountryBean = slideTipsBean.rawData as? CommonCountryBean ?: return
            mCountryCode = commCountryBean.value
            mBinding.formCountry.content = commCountryBean.label
        }

        // The broker id comes from SlideTipsContentBean.id and the label from slideTitle, with no
        // cast to a country-style raw bean.
        NavHelper.obtainSelectorForBrokerActivityResult(requestCode, resultCode, data)?.takeIf { it.isNotEmpty() }?.let {
            val broker = it.first() as? SlideTipsContentBean ?: return
            mBrokerId = broker.id
            mBinding.formBroker.content = broker.slideTitle
        }
        // Runs again because a broker result may have set mBrokerId from zero to a real id.
        vCheckCanSubmit()

    }

    /**
     * The keyboard listener registered in initFocusListener is removed here, before the window is
     * torn down by super.onDestroy.
     */
    override fun onDestroy() {
        KeyBoardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

}
