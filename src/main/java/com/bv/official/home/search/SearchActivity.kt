/*
 * Runs the search screen: a text box, a wrapping list of past searches and a pager of six
 * SearchFragment result pages, one per SearchType, all driven by SearchPresenter through p2v and
 * v2p callbacks. initView must run before onPresenterCreated, because the latter fills
 * fragmentAdapter, which initView creates, with the presenter's titles and these fragments and
 * then calls v2pInit. Pressing the keyboard's search key hands the trimmed keyword to the
 * presenter. Its answers come back as refresh data sent to every page, or as more-data and errors
 * sent only to the page chosen by the presenter's mType. Emptying the box switches back to the
 * history view.
 */
package com.bv.official.home.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bv.official.business.api.bean.home.SearchBean
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.binder.StringBinder
import com.bv.official.business.config.home.SearchType
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.bv.official.home.databinding.HomeActivitySearchBinding
import com.bv.official.ui.utils.ViewPagerUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "HOME_SEARCH_ACTIVITY", type = 0)
class SearchActivity : BaseMvpActivity<SearchContract.View, SearchPresenter>(), SearchContract.View {
    companion object {

        const val SEARCH_HISTORY_KEY = "SearchHistory"
        const val HISTORY_MAX = 10

    }

    /**
     * Set in createContentView; every other method reads it, so none of them may run before that.
     */
    private lateinit var binding: HomeActivitySearchBinding
    private val stringBinder: StringBinder = StringBinder()

    private var baseAdapter = BaseBinderAdapter()
    lateinit var fragmentAdapter: BaseFragmentAdapter
    /**
     * Order matters: pager position i holds the fragment for the i-th type listed, and
     * p2vSetMoreSearchData and p2vError pick a page as mType - 1, so an mType of 1 selects the
     * SEARCH_TYPE_ALL page.
     */
    private val fragments = listOf(
        SearchFragment(SearchType.SEARCH_TYPE_ALL),
        SearchFragment(SearchType.SEARCH_TYPE_BROKERS),
        SearchFragment(SearchType.SEARCH_TYPE_SCAM),
        SearchFragment(SearchType.SEARCH_TYPE_QA),
        SearchFragment(SearchType.SEARCH_TYPE_COMPLAINTS),
        SearchFragment(SearchType.SEARCH_TYPE_NEWS),
    )

    override fun createPresenter(): SearchPresenter = SearchPresenter()

    override fun createContentView(): View {
        binding = HomeActivitySearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.root.apply {
            // Only the top padding is replaced, with the status bar height; the other three sides
            // keep their current values.
            val statusBarHeight = BLScreenInfoUtils.getStatusBarHeight(this@SearchActivity)
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
        fragmentAdapter=BaseFragmentAdapter(this@SearchActivity)
        binding.tvCancel.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(view: View) {
                finish()
            }
        })

        binding.ivClear.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(view: View) {
                // Emptying the text fires afterTextChanged below, which hides this icon and
                // restores the history view.
                binding.etSearch.setText("")
            }
        })

    }

    override fun initData() {
        baseAdapter.addItemBinder(String::class.java, stringBinder)

        binding.rvSearch.adapter=baseAdapter

        binding.rvSearch.apply {
            val flexboxLayoutManager = FlexboxLayoutManager(this@SearchActivity)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.alignItems = AlignItems.CENTER
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager = flexboxLayoutManager
        }
    }

    override fun initListener() {
        // Returning true on IME_ACTION_SEARCH consumes the action; any other action returns false,
        // so the editor's default handling still runs.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter?.keyword = binding.etSearch.text.toString().trim()
                presenter?.v2pStartSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows whenever the box holds at least one character.
                binding.ivClear.visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
                // When the box is emptied, results are hidden and the history group shows only if
                // the presenter holds at least one entry.
                if (s.isNullOrEmpty()) {
                    binding.grCache.visibility = if (presenter!!.historyList.isEmpty()) View.GONE else View.VISIBLE
                    binding.grResult.visibility = View.GONE
                }
            }
        })
        binding.ivDelete.setOnClickListener { presenter?.v2pDeleteHistory() }
         // position indexes presenter.historyList, because p2vAddHistoryList hands that same list
         // to this adapter.
         baseAdapter.setOnItemClickListener{_, _, position ->
            presenter?.v2pHistoryClick(position)
        }
    }

    override fun searchData(index: Int, type: Int, reset: Boolean) {
        presenter?.v2pSearchData(index, type, reset)
    }


    override fun p2vSetRefreshSearchData(bean: SearchBean, isReset: Boolean) {
        // A refresh goes to all six pages at once, each receiving the same bean and reset flag.
        fragments.forEach {
            it.setListData(bean ,isReset)
        }
    }

    override fun p2vSetMoreSearchData(bean: SearchBean, isReset: Boolean) {

        fragments[presenter!!.mType - 1].setListData(bean ,isReset)
    }

     override fun initViewPager() {
        // The limit equals the page count, so ViewPager2 keeps every page alive instead of
        // recreating pages on swipe.
        binding.vpContent.offscreenPageLimit = fragmentAdapter.itemCount
        binding.vpContent.adapter = fragmentAdapter
        binding.vpContent.setCurrentItem(0)
        ViewPagerUtils.clearOverScrollModel(binding.vpContent)
        ViewPagerUtils.adjustScrollSensitivity(binding.vpContent)
        binding.indTab.initTitleAndPager(fragmentAdapter.titles, binding.vpContent)

     }

     override fun onPresenterCreated() {

        fragmentAdapter.add(presenter!!.titles, fragments)
        presenter!!.v2pInit()
    }


    override fun p2vError() {
        fragments[presenter!!.mType - 1].showError()
    }

    override fun p2vHideSoftInput() = KeyBoardUtils.hideSoftInput(binding.etSearch)


    override fun p2vAddHistoryList() {
        baseAdapter .setList( presenter!!.historyList)

    }

    override fun p2vShowUI(grResult: Boolean, init: Boolean) {
        // For example, (true, false) shows results and hides history, (true, true) hides both, and
        // (false, either) shows history only.
        binding.grResult.visibility = if (init.not() && grResult) View.VISIBLE else View.GONE
        binding.grCache.visibility = if (grResult) View.GONE else View.VISIBLE
    }

    override fun p2vSetSearchText(text: String) {
        binding.etSearch.setText(text)
        // Puts the caret after the last character, for example at index 4 for "gold".
        binding.etSearch.setSelection(text.length)
    }

    fun selectFragmentIndex(index: Int) {
        binding.vpContent.setCurrentItem(index)
    }

}
