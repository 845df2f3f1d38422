/*
 * Collects a complaint form (broker, complaint type, optional country, title and rich-text body)
 * and hands it to the presenter for submission once the agreement box is ticked. When the
 * presenter is created, the activity restores a cached draft from it. The draft is saved back on
 * every pause until a submission succeeds, which clears needCache. Broker and country come back
 * through onActivityResult from selector screens, and complaint types arrive as an Rx event from a
 * filter dialog; each of these paths ends in vCheckCanSubmit. Keyboard and focus listeners switch
 * the top button area, the rule block and the editor toolbar on and off.
 */
package com.bv.official.right.submit.complaint

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.param.right.RightAskComplaintParam
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.config.common.SelectorDataType
import com.bv.official.business.constant.ConfigureConstant
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.common.WebViewPool
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.bv.official.right.databinding.RightActivitySubmitComplaintBinding
import com.bv.official.right.main.filter.RightFilterDialog
import com.bv.official.ui.slideview.SlideTipsContentBean
import com.bv.official.ui.tag.TagKeyValue
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import com.caldazo.editorview.listener.OnFocusBlurListener
import com.caldazo.editorview.listener.OnTextChangeListener
import me.jessyan.autosize.utils.AutoSizeUtils

@SimpleRouterClassRegister(key = "RIGHT_COMPLAINT_SUBMIT_ACTIVITY", type = 0)
class RightComplaintSubmitActivity : BaseMvpActivity<RightComplaintSubmitContract.View, RightComplaintSubmitPresenter>(), RightComplaintSubmitContract.View {

    private lateinit var binding: RightActivitySubmitComplaintBinding
    /**
     * Zero means no broker has been chosen, and vCheckCanSubmit keeps the button disabled while it
     * stays zero.
     */
    private var brokerId: Long = 0
    /**
     * Holds the selected type keys joined by commas, e.g. keys 3 and 7 give "3,7". A null or empty
     * value blocks submission.
     */
    private var complaintType: String? = null
    /**
     * Holds the country code sent in the request. It stays empty when no country is picked, since
     * country is the one optional field.
     */
    private var countryValue: String = ""
    /**
     * Passed to the type dialog so it opens with the current choice. It is rebuilt from the cache
     * or replaced in place when the dialog event arrives.
     */
    private var complaintTypeIds = arrayListOf<Int>()
    /**
     * A title of 201 characters disables the submit button; a title of 200 still passes.
     */
    private val titleMaxLength = 200
    /**
     * Turned off only after a successful send, so onPause stops saving a form that has already
     * been submitted.
     */
    private var needCache = true

    override fun createPresenter(): RightComplaintSubmitPresenter {
        return RightComplaintSubmitPresenter()
    }

    override fun createContentView(): View {
        binding = RightActivitySubmitComplaintBinding.inflate(layoutInflater)
        WebViewPool.fixWebViewLanguage(this)
        return binding.root
    }

    override fun initView() {
        // Starts disabled; only vCheckCanSubmit turns the button on, once every required field is
        // filled.
        binding.btSubmit.isEnabled = false

        // 设置标题的水平间距
        binding.toolbar.setTitleHorizontalPadding(
            AutoSizeUtils.dp2px(
                BLAndroidUtils.app(),
                110
            )
        )

        binding.formBroker.title = BLResUtils.getString(com.bv.official.right.R.string.right_ask_complaint_platform_tip)
        binding.formBroker.content = null
        binding.formBroker.hint = BLResUtils.getString(com.bv.official.right.R.string.right_ask_complaint_platform)
        binding.formBroker.must = true

        binding.formType.title = BLResUtils.getString(com.bv.official.right.R.string.right_ask_complaint_type_tip)
        binding.formType.content = null
        binding.formType.hint = BLResUtils.getString(com.bv.official.right.R.string.right_ask_complaint_type)
        binding.formType.must = true

        binding.formCountry.title = BLResUtils.getString(com.bv.official.right.R.string.right_ask_complaint_country_tip)
        binding.formCountry.content = null
        binding.formCountry.hint = BLResUtils.getString(com.bv.official.right.R.string.right_ask_complaint_country)
        binding.formCountry.must = false
        binding.formCountry.fullDivider = true

        binding.formTitle.title = BLResUtils.getString(com.bv.official.right.R.string.right_ask_complaint_title_tip)
        binding.formTitle.content = null
        binding.formTitle.hint = BLResUtils.getString(com.bv.official.right.R.string.right_ask_complaint_title_hint)
        binding.formTitle.must = true
        binding.formTitle.showRightArrow = false
        binding.formTitle.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // This watcher can only disable the button. Re-enabling goes through
            // onContentTextChangedListener and vCheckCanSubmit, which recheck every field, not
            // just the length.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if ((s?.length ?: 0) > titleMaxLength) {
                    binding.btSubmit.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }


        })

        binding.etRich.prepare()
        val hint: String = BLResUtils.getString(com.bv.official.right.R.string.right_ask_complaint_content_hint)
        binding.etRich.setHint(hint)
        binding.editBar.bindRichEdit(binding.etRich)


        // The button text is inserted into the agreement sentence and then found again with
        // indexOf, so the clickable span covers exactly that inserted text.
        val textStr =
            getString(
                com.bv.official.right.R.string.right_ask_complaint_agreement,
                getString(com.bv.official.right.R.string.right_ask_complaint_agreement_button)
            )
        val clickStr = getString(com.bv.official.right.R.string.right_ask_complaint_agreement_button)
        val startIndex = textStr.indexOf(clickStr)

        val spanStr = SpannableString(textStr)
        // Tapping the span opens the complaint privacy page, using the button text as the page
        // title. updateDrawState shows it in link colour without an underline.
        spanStr.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    NavHelper.jumpWebActivity(clickStr, ConfigureConstant.PRIVACY_COMPLAINT)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = BLResUtils.getColor(com.bv.official.right.R.color.ui_status_link)
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            startIndex + clickStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvRule.text = spanStr
        // LinkMovementMethod is what delivers taps to the ClickableSpan. The transparent highlight
        // stops the tapped text from being tinted.
        binding.tvRule.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRule.setHighlightColor(Color.TRANSPARENT)

        // The selected state of ivCheck is the agreement flag. vCheckCanSubmit ignores it, so the
        // button can be enabled while the box is unticked; vSendQuestion checks it at send time.
        binding.ivCheck.setOnClickListener { v ->
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
        }
    }

    override fun initData() {
        // Registers the tag so that the type dialog's selection reaches onReceiveRxEvent.
        addReceiveEventTag(EVENT_FILTER_COMPLAINT_TYPE)
    }

    override fun initListener() {
        // The editor toolbar is hidden before leaving for the selector. The chosen broker comes
        // back in onActivityResult.
        binding.formBroker.onContentClickListener = {
            binding.bottomArea.visibility = View.GONE
            NavHelper.jumpSelectorActivityForResult(
                this,
                dataType = SelectorDataType.PAGE_SELECTOR_BROKERS_ALL,
                multipleCheckMode = false,
                searchMode = true
            )
        }

        binding.formCountry.onContentClickListener = {
            binding.bottomArea.visibility = View.GONE
            NavHelper.jumpSelectorActivityForResult(
                this,
                dataType = SelectorDataType.PAGE_SELECTOR_COUNTRY,
                multipleCheckMode = false
            )
        }

        // The dialog replies through the EVENT_FILTER_COMPLAINT_TYPE tag, not through an activity
        // result.
        binding.formType.onContentClickListener = {
            binding.bottomArea.visibility = View.GONE
            RightFilterDialog.showChoiceComplaintType(this, EVENT_FILTER_COMPLAINT_TYPE, complaintTypeIds)
        }

        binding.formTitle.onContentTextChangedListener = {
            vCheckCanSubmit()
        }

        binding.etRich.setOnTextChangeListener(object : OnTextChangeListener {
            override fun onTextChanged(html: String) {
                vCheckCanSubmit()
            }

        })

        binding.btSubmit.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                vSendQuestion()
            }
        })

        binding.editBar.onCloseListener = {
            KeyBoardUtils.hideSoftInput(this)
        }

        initFocusListener()

    }

    /**
     * A reported height of 0 means the keyboard has closed. Calling blur on the editor also sends
     * it through the focus listener's lost-focus branch.
     */
    private val softChangListener = KeyBoardUtils.OnSoftInputChangedListener {
        if (it == 0) {
            //键盘收起

            //显示上方的按钮区域
            binding.topArea.visibility = View.VISIBLE

            binding.etRich.blur()


            //显示规则区域
            binding.clRule.visibility = View.VISIBLE
            //并且隐藏编辑区域的工具栏
            binding.bottomArea.visibility = View.GONE
        } else {
            //键盘打开
            binding.clRule.visibility = View.GONE
        }

    }

    /**
     * The soft-input listener registered here is removed again in onDestroy.
     */
    private fun initFocusListener() {

        KeyBoardUtils.registerSoftInputChangedListener(this,softChangListener)

        binding.etRich.setOnFocusBlurListener(object : OnFocusBlurListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {

                    //如果标题正获取焦点，则直接退出
                    if (binding.formTitle.hasFocus()) {
                        return
                    }

                    binding.formTitle.clearFocus()

                    //隐藏上方的按钮区域
                    binding.topArea.visibility = View.GONE
                    //显示底部的编辑栏目
                    binding.bottomArea.visibility = View.VISIBLE

                } else {
                    //取消焦点编辑

                    //退出编辑后，显示上方的按钮区域
                    binding.topArea.visibility = View.VISIBLE

                }
            }
        })
    }

    /**
     * Restores the cached draft. A blank type returns before vCheckCanSubmit, which leaves the
     * button disabled. Otherwise "2,5" becomes ids [2, 5], and every piece must parse as an Int.
     */
    override fun onPresenterCreated() {
        presenter.v2pReadCache().run {
            this@RightComplaintSubmitActivity.brokerId = this.brokerId
            binding.formBroker.content = this.brokerName
            binding.formTitle.content = this.title
            binding.etRich.setHtml(this.content ?: "")

            binding.formCountry.content = this.countryName
            countryValue = this.countryCode ?: ""

            binding.formType.content = this.complaintTypeValues
            this@RightComplaintSubmitActivity.complaintType = this.complaintType

            val ids = arrayListOf<Int>()
            if (complaintType.isNullOrBlank()) {
                return@run
            }
            complaintType
                ?.split(",") ?.map { it.toInt() }
                ?.let { ids.addAll(it) }

            complaintTypeIds = ids

            vCheckCanSubmit()
        }
    }

    override fun onPause() {
        super.onPause()
        // The draft is saved on every pause, including when leaving for a selector, so the fields
        // survive even if the activity is recreated.
        if (needCache) {
            presenter.v2pSaveCache(ComplaintCache().apply {
                complaintType = this@RightComplaintSubmitActivity.complaintType
                complaintTypeValues = binding.formType.content
                title = binding.formTitle.content
                content = binding.etRich.html
                brokerName = binding.formBroker.content
                brokerId = this@RightComplaintSubmitActivity.brokerId
                countryCode = this@RightComplaintSubmitActivity.countryValue
                countryName = binding.formCountry.content
            })

        }
    }

    /**
     * Shows the keyboard for the title field the first time the window gains focus.
     */
    override fun onWindowFirstHasFocus() {
        KeyBoardUtils.showSoftInput(binding.formTitle.inputView)
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            EVENT_FILTER_COMPLAINT_TYPE -> {
                // A payload that is not a list gives an empty list, but each element is cast to
                // TagKeyValue directly. An empty selection sets complaintType to "", which blocks
                // submission.
                val selectList = rxEvent.dataSerializable
                    ?.let { it as? ArrayList<*> }
                    ?.map { it as TagKeyValue } ?: emptyList<TagKeyValue>()

                complaintTypeIds.clear()
                complaintTypeIds.addAll(selectList.map { it.key })
                // Keys 3 and 7 with values A and B give complaintType "3,7" and display "A, B".
                complaintType = complaintTypeIds.joinToString(",")
                binding.formType.content = selectList.joinToString(", ") { it.value }
                vCheckCanSubmit()
            }

        }
    }

    /**
     * The blank check uses the form's content, while the length limit reads the raw input text.
     * Both must pass, together with a nonzero brokerId, a non-blank body and a non-empty type.
     */
    private fun vCheckCanSubmit() {
        val title = binding.formTitle.content?:""

        val content = binding.etRich.html

        binding.btSubmit.isEnabled = brokerId != 0L && title.isNotBlank() && content.isNotBlank()
                && !complaintType.isNullOrEmpty() && binding.formTitle.inputView.text.length <= titleMaxLength
    }

    /**
     * Builds the request first, then sends nothing and shows a toast if the agreement box is not
     * ticked.
     */
    private fun vSendQuestion() {
        val title = binding.formTitle.content ?: ""
        val content = binding.etRich.html
        val broker = binding.formBroker.content ?: ""
        val type = complaintType  ?: ""

        val complaintParam =
            RightAskComplaintParam(type, broker, content, countryValue, "", "", title)
        if (!binding.ivCheck.isSelected) {
            ToastUtils.show(com.bv.official.right.R.string.right_ask_complaint_please_read)
            return
        }


        presenter.v2pAskComplaint(complaintParam)
    }


    override fun p2vShowSendSuccess(complaintBean: ComplaintListBean) {
        // Cleared before finish(), so the onPause that follows does not save the submitted form as
        // a draft.
        needCache = false
        ToastUtils.show(BLResUtils.getString(com.bv.official.right.R.string.right_complaint_submission_success))
        complaintBean.apply {
            NavHelper.jumpRightComplaintDetailsActivity(this.id)
        }
        finish()
    }

    override fun p2vShowSendError(errMsg: String) {
        ToastUtils.show(errMsg)
    }

    /**
     * Both selector results are read on every call, country first. A non-empty country result
     * whose first item is not a SlideTipsContentBean wrapping a CommonCountryBean returns early,
     * skipping both the broker parse and the submit check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        NavHelper.obtainSelectorForCountryActivityResult(requestCode, resultCode, data)
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                (first() as? SlideTipsContentBean)
                    ?.run {
                        (rawData as? CommonCountryBean)?.apply {
                            countryValue = this.value

                            binding.formCountry.content = this.label
                        }
                            ?: return
                    }
                    ?: return
            }

        // The broker id comes from the selected item's id and the displayed name from its
        // slideTitle. A non-empty result whose first item is not a SlideTipsContentBean returns
        // before the submit check.
        NavHelper.obtainSelectorForBrokerActivityResult(requestCode, resultCode, data)
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                (first() as? SlideTipsContentBean)
                    ?.run {
                        this.apply {
                            brokerId = this.id

                            binding.formBroker.content = this.slideTitle
                        }
                    }
                    ?: return
            }

        //每次成功选中一个 筛选项文件后，都要检查是否能提交
        vCheckCanSubmit()
    }

    override fun onDestroy() {
        // Removes the soft-input listener registered in initFocusListener before the activity is
        // torn down.
        KeyBoardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    override fun fix5497(): Boolean {
        return true
    }

    companion object {
        /**
         * Used both to register for the event and to name it when opening the type dialog, so the
         * two must stay the same string.
         */
        private const val EVENT_FILTER_COMPLAINT_TYPE = "EVENT_FILTER_COMPLAINT_TYPE"
    }
}
