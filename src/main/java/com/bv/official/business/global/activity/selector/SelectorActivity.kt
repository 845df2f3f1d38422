/*
 * A selection screen for brokers or countries: it loads entries through the presenter, filters
 * them by the typed keyword, and returns the chosen items to its caller as a list extra.
 * initIntentData reads the mode flags. initView and initStateView lay out the screen from those
 * flags, and initData builds the adapter that initListener later wires. The presenter's load
 * result replaces selectDataList, and every later search filters from that list. In browse mode,
 * tapping the search bar opens a second copy of this activity in search mode. onActivityResult
 * passes a non-empty result from that copy up by finishing this screen too, and each selection
 * ends in finishWithResult.
 */
package com.bv.official.business.global.activity.selector

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePadding
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.config.common.SelectorDataType
import com.bv.official.business.databinding.BusinessActivitySelectBrokerBinding
import com.bv.official.business.databinding.BusinessActivitySelectBrokerEmptyBinding
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.bv.official.ui.slideview.OnMultipleChooseListener
import com.bv.official.ui.slideview.OnSingleChooseListener
import com.bv.official.ui.slideview.SlideTipsContentBean
import com.chad.library.adapter.base.BaseBinderAdapter
import com.github.nukc.stateview.StateView
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "BUSINESS_SELECTOR_ACTIVITY", type = 0)
open class SelectorActivity : BaseMvpActivity<SelectorContract.View, SelectorPresenter>(),
    SelectorContract.View {

    protected lateinit var binding: BusinessActivitySelectBrokerBinding

    protected lateinit var selectAdapter: BaseBinderAdapter

    protected lateinit var selectBinder: SelectorBinder

    /**
     * When true, this is the search copy: the field is editable, Cancel is shown, and the list
     * stays hidden until a keyword is typed.
     */
    protected open var searchMode: Boolean = false

    protected open var multipleCheckMode: Boolean = true

    /**
     * Passed unchanged to the slide list in initData.
     */
    protected open var multipleMaxSelectSize: Int = 0

    /**
     * Sets the title and hint, whether submit starts enabled, and which NavHelper parser
     * onActivityResult uses.
     */
    protected open var dataType: Int = SelectorDataType.PAGE_SELECTOR_BROKERS

    var stateView: StateView? = null

    /**
     * The unfiltered entries. They come first from the intent extra and are replaced by the
     * presenter's result. While this list is empty, typing shows the empty view instead of
     * filtering.
     */
    private var selectDataList: List<SlideTipsContentBean> = mutableListOf()

    /**
     * Lets the typed keyword be returned as a new entry, and chooses the empty layout with a
     * clickable tip in initStateView.
     */
    private var enableInput: Boolean = false

    /**
     * Shows the "all" row, which returns an empty list when tapped.
     */
    private var enableShowAll: Boolean = false

    /**
     * The current search text, set on every edit. Filtering, the empty-view highlight and direct
     * input all read it.
     */
    private var keyword: String = ""

    override fun createPresenter(): SelectorPresenter {
        return SelectorPresenter()
    }

    override fun createContentView(): View {
        binding = BusinessActivitySelectBrokerBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * An extra that is absent keeps the property's current value, so values from subclass
     * overrides act as defaults.
     */
    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        searchMode = intent.getBooleanExtra("KEY_BOOLEAN", searchMode)
        dataType = intent.getIntExtra("KEY_INTEGER", dataType)
        multipleCheckMode = intent.getBooleanExtra("KEY_BOOLEAN_SECOND", multipleCheckMode)
        multipleMaxSelectSize = intent.getIntExtra("KEY_INTEGER_SECOND", multipleMaxSelectSize)
        enableInput = intent.getBooleanExtra("KEY_BOOLEAN_THIRD", enableInput)
        enableShowAll = intent.getBooleanExtra("KEY_BOOLEAN_FOURTH", enableShowAll)
        intent.getSerializableExtra("KEY_SERIALIZABLE")?.let {
            // Each element is cast, so an extra that is not a List of SlideTipsContentBean throws
            // ClassCastException here.
            selectDataList = (it as List<*>).map { item -> item as SlideTipsContentBean }
        }
    }

    override fun initView() {
        initStateView()
        // The top padding equals the status bar height. It is also added into the state view's top
        // margin in initStateView.
        binding.clRoot.updatePadding(top = BLScreenInfoUtils.getStatusBarHeight(this))
        with(binding) {
            sslBrokers.setBarTextColor(BLResUtils.getColor(com.bv.official.business.R.color.ui_text_c5), BLResUtils.getColor(com.bv.official.business.R.color.ui_theme_c0))
            // Submit starts enabled only for PAGE_SELECTOR_BROKERS. Other types enable it once a
            // selection exists, in onMultiSelect.
            btSubmit.isEnabled = (dataType == SelectorDataType.PAGE_SELECTOR_BROKERS)
            // init search mode
            if (searchMode) {
                tvCancel.visibility = View.VISIBLE
                toolbar.visibility = View.GONE
                vSearchMode.visibility = View.GONE
                etSearch.isEnabled = true
                hideList()
            } else {
                tvCancel.visibility = View.GONE
                toolbar.visibility = View.VISIBLE
                vSearchMode.visibility = View.VISIBLE
                etSearch.isEnabled = false
            }
            // init view by type
            when (dataType) {
                SelectorDataType.PAGE_SELECTOR_COUNTRY -> {
                    toolbar.title = BLStringUtils.getString(com.bv.official.business.R.string.common_filter_select_country)
                    etSearch.hint = BLStringUtils.getString(com.bv.official.business.R.string.common_filter_search_country)
                }
                SelectorDataType.PAGE_SELECTOR_BROKERS_NO_SCAM, SelectorDataType.PAGE_SELECTOR_BROKERS_ALL -> {
                    toolbar.title = BLStringUtils.getString(com.bv.official.business.R.string.common_filter_select_brokers)
                    etSearch.hint = BLStringUtils.getString(com.bv.official.business.R.string.common_filter_search_brokers)
                }
                SelectorDataType.PAGE_SELECTOR_BROKERS -> {
                    toolbar.title = BLStringUtils.getString(com.bv.official.business.R.string.common_filter_select_brokers)
                    etSearch.hint = BLStringUtils.getString(com.bv.official.business.R.string.common_filter_search_brokers)
                }
            }

            // init select list
            clBottom.visibility = if (multipleCheckMode) View.VISIBLE else View.GONE

            // init "all" option
            if (enableShowAll) {
                clAll.visibility = View.VISIBLE
                // Evaluated once here against the intent's list, so the presenter's later
                // replacement of selectDataList does not change this mark.
                ivAll.visibility = if (selectDataList.isEmpty()) View.VISIBLE else View.GONE
            }

        }
    }

    /**
     * The empty layout depends on enableInput, so this must run after initIntentData.
     */
    fun initStateView() {
        stateView = StateView.inject(this)
        stateView?.also {
            it.setEmptyResource(if (enableInput) com.bv.official.business.R.layout.business_activity_select_broker_empty else com.bv.official.ui.R.layout.ui_view_status_tip)
            it.setLoadingResource(com.bv.official.business.R.layout.ui_view_status_loading)
            it.setRetryResource(com.bv.official.business.R.layout.ui_view_status_error)
        }
        // Heights are only known after layout. For example, a search bar of 48, a toolbar of 56
        // and a padding of 24 give a topMargin of 128, which keeps the state view below the
        // header.
        binding.clSearch.doOnPreDraw {
            stateView?.let { statusView ->
                val layoutParams = statusView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = it.height + binding.toolbar.height + binding.clRoot.paddingTop
                statusView.layoutParams = layoutParams
            }
        }
    }

    /**
     * initListener reads selectBinder, so this must run before it.
     */
    override fun initData() {
        // init select list
        with(binding) {
            sslBrokers.showLogo = false
            sslBrokers.isMultipleCheckMode = multipleCheckMode
            sslBrokers.multipleMaxSelectSize = multipleMaxSelectSize
        }
        // init select adapter
        selectBinder = SelectorBinder()
        selectAdapter = BaseBinderAdapter()
        selectAdapter.addItemBinder(SlideTipsContentBean::class.java, selectBinder)
        binding.rvSelect.adapter = selectAdapter
    }

    override fun initListener() {
        with(binding) {
            // top view
            tvCancel.setOnClickListener { onBackPressed() }
            // search etSearch mode
            ivClear.setOnClickListener { etSearch.setText(null) }
            // Opens a search copy with the current settings. Its result comes back through
            // onActivityResult.
            vSearchMode.setOnClickListener {
                NavHelper.jumpSelectorActivityForResult(
                    this@SelectorActivity,
                    true,
                    dataType,
                    multipleCheckMode,
                    enableInput,
                    multipleMaxSelectSize
                )
            }
            // select list
            selectBinder.onDeleteListener = { sslBrokers.cancelSelect(it) }
            tvReset.setOnClickListener { sslBrokers.clearSelectItems() }
            // broker list search mode
            sslBrokers.onSingleChooseListener = object : OnSingleChooseListener {
                override fun onClick(content: SlideTipsContentBean, position: Int) {
                    // In single mode, a tap returns at once with just that item.
                    finishWithResult(arrayListOf<Any>(content))
                }
            }
            sslBrokers.onMultipleChooseListener = object : OnMultipleChooseListener {
                override fun onMultiSelect(selectList: MutableList<SlideTipsContentBean>) {
                    // The bottom list shows the selection in the reverse of the order the slide
                    // list reports it.
                    selectAdapter.setList(selectList.reversed())
                    // For example, a country selector with no item selected disables submit, while
                    // the plain broker type stays enabled.
                    btSubmit.isEnabled = (dataType == SelectorDataType.PAGE_SELECTOR_BROKERS || selectList.isNotEmpty())
                    if (selectList.isEmpty()) {
                        tvSelectTitle.text = BLStringUtils.getString(com.bv.official.business.R.string.common_filter_selected_brokers)
                    } else {
                        // With three selected, the title gains " (3)".
                        tvSelectTitle.text = BLStringUtils.getString(com.bv.official.business.R.string.common_filter_selected_brokers) + String.format(" (%s)", selectList.size.toString())
                    }
                    KeyBoardUtils.hideSoftInputByToggle(this@SelectorActivity)
                }
            }
            if (enableInput) {
                // The raw keyword becomes both the bean's constructor argument and its title.
                sslBrokers.onDirectInputListener = {
                    val slideTipsContentBean = SlideTipsContentBean(keyword).apply { slideTitle = keyword }
                    finishWithResult(arrayListOf<Any>(slideTipsContentBean))
                }
            }
            // input content
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The clear button checks isNotBlank but the branch below checks isEmpty, so a
                    // whitespace-only keyword hides the button and still filters.
                    keyword = s.toString()
                    ivClear.visibility = if (keyword.isNotBlank()) View.VISIBLE else View.GONE
                    if (keyword.isEmpty()) {
                        stateView?.showContent()
                        hideList()
                    } else {
                        // If no data has loaded yet, the empty view shows for now.
                        // p2vShowSelectBrokerSuccess re-runs the search when the data arrives.
                        if (selectDataList.isEmpty()) {
                            vShowSearchResult(false)
                        } else {
                            showMatches()
                        }
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // submit
            btSubmit.setOnClickListener { finishWithResult(sslBrokers.getSelectItems() ?: arrayListOf()) }
            // all
            clAll.setOnClickListener { finishWithResult(arrayListOf()) }
        }
    }

    /**
     * A result brings the bottom bar back only in multiple mode. No result hides both the list and
     * the bar behind the empty view.
     */
    override fun vShowSearchResult(hasResult: Boolean) {
        if (hasResult) {
            stateView?.showContent()
            binding.sslBrokers.visibility = View.VISIBLE
            if (multipleCheckMode) binding.clBottom.visibility = View.VISIBLE
        } else {
            showEmptyView()
            binding.sslBrokers.visibility = View.GONE
            binding.clBottom.visibility = View.GONE
        }
    }

    fun showEmptyView() {
        if (!enableInput) {
            stateView?.showEmpty()
            return
        }
        val text: String = getString(com.bv.official.business.R.string.right_select_no_result)
        // The placeholder's position in the unformatted text is where the keyword starts after
        // formatting. For example, "No %s found" with "abc" gives index 3, and spans 3 to 6 cover
        // "abc".
        val indexOf = text.indexOf("%s")
        val lreText: String = String.format(text, keyword)
        val spannableStringBuilder = SpannableString(lreText)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // use the keyword as direct input
                val slideTipsContentBean = SlideTipsContentBean(keyword).apply { slideTitle = keyword }
                finishWithResult(arrayListOf<Any>(slideTipsContentBean))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = BLResUtils.getColor(com.bv.official.business.R.color.ui_theme_c0)
                ds.isUnderlineText = false
            }
        }, indexOf, indexOf + keyword.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), indexOf, indexOf + keyword.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // showEmpty returns the inflated empty layout. Binding it only works because initStateView
        // chose this layout when enableInput is true.
        val statusView = stateView?.showEmpty()
        statusView.let {
            val viewBinding: BusinessActivitySelectBrokerEmptyBinding = BusinessActivitySelectBrokerEmptyBinding.bind(it!!)
            viewBinding.tvResultTip.text = spannableStringBuilder
            viewBinding.tvResultTip.movementMethod = LinkMovementMethod.getInstance()
            viewBinding.tvResultTip.highlightColor = Color.TRANSPARENT
        }
    }

    protected fun hideList() {
        binding.sslBrokers.visibility = View.GONE
        binding.clBottom.visibility = View.GONE
    }

    /**
     * The data type is sent before the query, so the presenter knows what to load.
     */
    override fun onPresenterCreated() {
        presenter.v2pUpdateDataType(dataType)
        presenter.v2pQuerySpreadBroker()
    }

    /**
     * The focus and keyboard request is posted, so it runs after the window has focus and the
     * field can take it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus && searchMode) {
            binding.etSearch.post(Runnable {
                binding.etSearch.requestFocus()
                KeyBoardUtils.showSoftInput(binding.etSearch)
            })
        }
    }

    // region presenter callbacks
    override fun p2vShowSelectBrokerSuccess(brokerListBean: List<SlideTipsContentBean>) {
        // A keyword typed before the data arrived is handled by the code below.
        statusController.showNormalView()
        Log.e("SelectorActivity","p2vShowSelectBrokerSuccess: $brokerListBean  $searchMode")
        this.selectDataList = brokerListBean
        if (!searchMode) {
            // Browse mode shows the full list. Search mode keeps it hidden until a keyword exists.
            binding.sslBrokers.showList(selectDataList.toMutableList(), keyword)
        }
        // A keyword typed before the data arrived has its results shown here. In search mode the
        // list is filled with the matches for that keyword.
        if (keyword.isNotBlank()) {
            if (searchMode) showMatches() else vShowSearchResult(true)
        }
    }

    /** Filters the loaded entries by the keyword and shows the matches, or the empty view when none match. */
    private fun showMatches() {
        // Filtering always starts from the full list, so deleting characters widens the matches
        // again.
        val filterList = presenter.v2pFilterKeyword(selectDataList, keyword)
        if (filterList.isNullOrEmpty()) {
            vShowSearchResult(false)
        } else {
            vShowSearchResult(true)
            binding.sslBrokers.showList(filterList.toMutableList(), keyword)
        }
    }

    override fun p2vShowSelectBrokerError(errMsg: String) {
        statusController.showRetryView()
    }
    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each data type has its own result parser, and any other type yields an empty list.
        val list = when (dataType) {
            SelectorDataType.PAGE_SELECTOR_BROKERS, SelectorDataType.PAGE_SELECTOR_BROKERS_NO_SCAM, SelectorDataType.PAGE_SELECTOR_BROKERS_ALL -> {
                NavHelper.obtainSelectorForBrokerActivityResult(requestCode, resultCode, data)
            }
            SelectorDataType.PAGE_SELECTOR_COUNTRY -> {
                NavHelper.obtainSelectorForCountryActivityResult(requestCode, resultCode, data)
            }
            else -> {
                arrayListOf()
            }
        }
        // An empty or missing result keeps this screen open, including an "all" choice made in the
        // search copy.
        if (!list.isNullOrEmpty()) finishWithResult(list)
    }

    private fun finishWithResult(selectItems: ArrayList<out Any>) {
        // The launching intent is reused, so its extras go back with the result, and
        // "KEY_SERIALIZABLE" replaces the input list.
        val mIntent = intent ?: Intent()
        mIntent.putExtra("KEY_SERIALIZABLE", selectItems)
        setResult(Activity.RESULT_OK, mIntent)
        if (searchMode) KeyBoardUtils.hideSoftInputByToggle(this)
        finish()
    }

}
