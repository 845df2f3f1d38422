/*
 * A bottom-sheet dialog where the user picks broker filter tags grouped into sections, sees how
 * many results each tag matches, and posts the chosen filter through RxBus. show() passes the
 * previous params and a page number as arguments, and onCreate reads them back. onViewCreated
 * builds two lists: a section index (rvType) and the tag sections (rvContent). initTags then loads
 * the tags, restores the previous selection into tagBean and fills both lists. Each toggle or
 * reset rebuilds params with loadFilterParamResult and calls queryTagCountData, whose result
 * fillTagCount writes into the tags; scrolling and index taps keep the two lists aligned, with
 * lockScroll guarding the loop.
 */
package com.bv.official.broker.main.filter

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerFragmentMainFilterBinding
import com.bv.official.broker.main.BrokerTypeBinder
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerSortTypeBean
import com.bv.official.business.api.bean.broker.BrokerTagBean
import com.bv.official.business.api.bean.broker.BrokerTagLabelCount
import com.bv.official.business.api.bean.broker.BrokerTagLabelHead
import com.bv.official.business.api.bean.broker.BrokerTagLabelHead.Companion.labels
import com.bv.official.business.api.bean.broker.BrokerTagLabelHead.Companion.restoreSelectedIds
import com.bv.official.business.api.bean.broker.BrokerTagLabelItem
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.param.broker.InquirePlatformWholeParams
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.config.broker.BrokerTagType
import com.bv.official.business.config.common.SelectorDataType
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.broker.BrokerOptionsTagHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.blankj.ScreenUtils
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.dialog.UiLoadingDialog
import com.bv.official.ui.slideview.SlideTipsContentBean
import com.bv.official.ui.toast.ToastUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils
import io.reactivex.rxjava3.core.Observable
import me.jessyan.autosize.utils.AutoSizeUtils

class BrokerOptionsFragment : DialogFragment() {

    // Global

    private var fromSelectParam = InquirePlatformWholeParams()

    /**
     * Read from KEY_INTEGER in onCreate and not used to build the query; it is only echoed back as
     * dataInt in the submit event.
     */
    private var currPage: Int = 0

    /**
     * Created non-cancelable in onViewCreated and shown only when queryTagCountData is called with
     * showLoading true; it is dismissed on success, on error and in onDestroy.
     */
    private var loading: UiLoadingDialog? = null
    /**
     * Replaced by the loaded bean in initTags; resetLastSelected marks its items selected and
     * fillTagCount writes counts into them. The adapter rows are these same head objects, so
     * changes show after a notify call.
     */
    private var tagBean = BrokerTagBean()

    private lateinit var binding: BrokerFragmentMainFilterBinding


    // Tab

    private lateinit var optionsBinder: BrokerOptionsBinder
    /**
     * Every row is a BrokerTagLabelHead; resetFilter and loadFilterParamResult cast each row to
     * that type.
     */
    private lateinit var optionsAdapter: BaseBinderAdapter

    private lateinit var typeAdapter: BaseBinderAdapter
    /**
     * Its selected index mirrors the first visible content row, so the index list and
     * optionsAdapter must hold the sections in the same order; initTags fills both lists together
     * to keep that.
     */
    private lateinit var typeBinder: BrokerTypeBinder


    // State

    private var currentCountryItem: BrokerTagLabelItem? = null
    /**
     * Last selection returned by the country selector; it is passed back as selectedData on the
     * next country pick.
     */
    private var selectCountryList: List<SlideTipsContentBean>? = null



    companion object {
        @JvmStatic
        fun show(fragment: Fragment, pageType: Int, lastParam: InquirePlatformWholeParams) {
            val fragmentObj = BrokerOptionsFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_SERIALIZABLE", lastParam)
            bundle.putInt("KEY_INTEGER", pageType)
            fragmentObj.arguments = bundle
            fragmentObj.show(fragment.childFragmentManager, "BrokerOptionsFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, currPage falls back to 0 and fromSelectParam keeps its fresh default
        // instance.
        currPage = arguments?.getInt("KEY_INTEGER") ?: 0
        fromSelectParam = arguments?.getSerializable("KEY_SERIALIZABLE") as? InquirePlatformWholeParams
            ?: fromSelectParam
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BrokerFragmentMainFilterBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loading = UiLoadingDialog().apply {
            // Back press and outside taps cannot close the loading dialog while counts load.
            isCancelable = false
        }

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        typeBinder = BrokerTypeBinder(false)
        typeAdapter = BaseBinderAdapter()
        typeAdapter.addItemBinder(BrokerSortTypeBean::class.java, typeBinder)
        binding.rvType.adapter = typeAdapter
        // Animations are off so the whole-range notify calls after each count query redraw rows
        // without change animations.
        binding.rvType.itemAnimator = null

        optionsBinder = BrokerOptionsBinder()
        optionsAdapter = BaseBinderAdapter()
        optionsAdapter.addItemBinder(BrokerTagLabelHead::class.java, optionsBinder)
        binding.rvContent.adapter = optionsAdapter
        // Same reason as for rvType: frequent full refreshes from fillTagCount and resetFilter.
        binding.rvContent.itemAnimator = null

        initTags()
        // initListener casts rvContent's layout manager to LinearLayoutManager, so the layout must
        // give it one.
        initListener()
    }


    // Event

    private var lockScroll: Boolean = false

    private fun initListener() {
        val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // While a tap on the index is scrolling the content, syncing is skipped so the
                // highlight does not run through the sections in between.
                if (lockScroll) return
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // The first visible content position is used directly as the section index, which
                // holds only while both lists have the same sections in the same order.
                typeBinder.selected = firstVisibleItemPosition
            }
        })

        // pos from the index list is used directly as a content position. lockScroll is cleared in
        // post, so it stays set for the scroll callbacks from this jump and clears on the next
        // main-loop pass.
        typeBinder.onTypeChangeListener = { _, pos ->
            val syncPos = pos
            lockScroll = true
            layoutManager.scrollToPositionWithOffset(syncPos, 0)
            binding.rvContent.post { lockScroll = false }
        }

        binding.btReset.setOnClickListener {
            // Selections are cleared locally, then counts are fetched again for the reset
            // selection with the loading dialog shown.
            resetFilter()
            queryTagCountData(loadFilterParamResult())
        }

        binding.btSubmit.setOnClickListener {
            // The params go out under the tag "EVENT_BROKER_FILTER_RESULT" together with currPage,
            // and the dialog then closes.
            val resultParam = loadFilterParamResult()
            RxBus.getDefault().post(
                RxEvent().apply {
                    dataSerializable = resultParam
                    dataInt = currPage
                },
                "EVENT_BROKER_FILTER_RESULT"
            )
            dismissAllowingStateLoss()
        }

        // Each tag toggle rebuilds params from all sections and refreshes the counts.
        optionsBinder.onSelectedListener = {
            queryTagCountData(loadFilterParamResult())
        }

        // Remembers which country item opened the selector so onActivityResult can write the
        // chosen country into it.
        optionsBinder.onSelectCountryListener = {
            currentCountryItem = it
            NavHelper.jumpSelectorActivityForResult(
                this,
                false,
                SelectorDataType.PAGE_SELECTOR_COUNTRY,
                false,
                selectedData = selectCountryList as ArrayList<SlideTipsContentBean?>?
            )
        }
    }

    private fun resetFilter() {
        // resetItem runs on every label of every section.
        optionsAdapter.data.forEach {
            (it as BrokerTagLabelHead).labelList.forEach { tag -> tag.resetItem() }
        }
        optionsAdapter.notifyItemRangeChanged(0, optionsAdapter.itemCount)
    }

    /**
     * A fresh params object is built on each call: only order is kept from the incoming params,
     * index is fixed at 1 and size at 100, and every label of every section is handed to
     * operateParam.
     */
    private fun loadFilterParamResult(): InquirePlatformWholeParams {
        val resultParam = InquirePlatformWholeParams()
        resultParam.order = fromSelectParam.order
        resultParam.index = 1
        resultParam.size = 100

        optionsAdapter.data.forEach {
            (it as BrokerTagLabelHead).labelList.forEach { tag ->
                resultParam.operateParam(tag)
            }
        }

        return resultParam
    }


    private fun initTags() {
        // The activity is taken before the async callback. The callback checks isAdded and does
        // nothing once the dialog is no longer attached.
        val activity = requireActivity()
        BrokerOptionsTagHelper.getAndRefreshTags(activity) {
            if (!isAdded) return@getAndRefreshTags
            tagBean = it

            // This must run before the heads reach the adapters, so the first bind already shows
            // the previous selection. It must also run before countryLabel is read below, because
            // it replaces that head.
            resetLastSelected(fromSelectParam)

            optionsBinder.minDepositUnit = it.minDepositUnit

            // Missing or empty sections are skipped in both lists alike, so index and content
            // positions stay aligned; the order of the blocks below is the order shown.
            val optionList = mutableListOf<BrokerTagLabelHead>()
            val typeList = mutableListOf<BrokerSortTypeBean>()

            addOrNullTags(it.hotTagsLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }
            addOrNullTags(it.rateListLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }
            addOrNullTags(it.regulatorsLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }
            addOrNullTags(it.feeListLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }
            addOrNullTags(it.spreadLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }
            addOrNullTags(it.accountTypesLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }
            addOrNullTags(it.accountCurrenciesLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }
            addOrNullTags(it.tradeInstrumentsLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }
            addOrNullTags(it.depositListLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }
            addOrNullTags(it.leverageListLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }
            addOrNullTags(it.paymentsLabel)?.let { tag ->
                typeList.add(BrokerSortTypeBean(tag.sort, tag.labelName))
                optionList.add(tag)
            }

            // 国家
            val mCountryTypeSort = 0
            // Country is always appended last, even when no country is chosen, which is why
            // onActivityResult refreshes the last adapter item.
            typeList.add(BrokerSortTypeBean(mCountryTypeSort, getString(R.string.broker_filter_country)))
            // countryLabel is normally set by resetLastSelected; the fallback builds a head with
            // no country and stores it back on the bean.
            val countryHead =
                it.countryLabel
                    ?: BrokerTagLabelHead.createCountryHead(BLResUtils.getString(R.string.broker_filter_country), null, null)
                        .also { head -> it.countryLabel = head }
            optionList.add(countryHead)

            typeAdapter.setList(typeList)
            // After both lists are set, counts for the restored selection are fetched without the
            // loading dialog.
            optionsAdapter.setList(optionList)

            // query count
            queryTagCountData(loadFilterParamResult(), showLoading = false)
        }
    }

    private fun resetLastSelected(lastSelectParam: InquirePlatformWholeParams?) {
        // A null input leaves all tags as loaded.
        if (lastSelectParam == null) return
        tagBean.accountTypesLabel.restoreSelectedIds(lastSelectParam.accountUnitIdList)
        // accountUnitIdList restores both the account types and the account currencies sections.
        tagBean.accountCurrenciesLabel.restoreSelectedIds(lastSelectParam.accountUnitIdList)
        tagBean.feeListLabel.restoreSelectedIds(lastSelectParam.feeList)
        tagBean.leverageListLabel.restoreSelectedIds(lastSelectParam.maxLeverageList)
        tagBean.depositListLabel.restoreSelectedIds(lastSelectParam.minDepositList)
        tagBean.paymentsLabel.restoreSelectedIds(lastSelectParam.paymentIdList)
        tagBean.regulatorsLabel.restoreSelectedIds(lastSelectParam.regulatorIdList)
        tagBean.rateListLabel.restoreSelectedIds(lastSelectParam.scoreRatingList)
        tagBean.tradeInstrumentsLabel.restoreSelectedIds(lastSelectParam.accountVarietyIdList)
        // The country head is rebuilt from the saved label and code instead of restoring ids.
        tagBean.countryLabel = BrokerTagLabelHead.createCountryHead(
            BLResUtils.getString(
                R.string.broker_filter_country
            ), lastSelectParam.countryLabel, lastSelectParam.countryCode
        )
        // Spread items of type 11 hold the spread level, type 10 the spread type
        (tagBean.spreadLabel.labels().filter { it.type == BrokerTagType.TAG_TYPE_SPREAD_LEVEL }).restoreSelectedIds(lastSelectParam.spreadLevel)
        (tagBean.spreadLabel.labels().filter { it.type == BrokerTagType.TAG_TYPE_SPREAD_TYPE }).restoreSelectedIds(lastSelectParam.spreadType)
        // Mark hot tags that match an already selected item
        tagBean.getAllTagSelectedItems().forEach { selected ->
            tagBean.hotTagsLabel.labels().forEach { item ->
                if (item.isEquals(selected)) {
                    // A hot tag is marked selected when it equals any selected item from any
                    // section, so it mirrors its twin in the full section.
                    item.selected = true
                }
            }
        }
    }

    /**
     * Null and empty sections are treated alike, so an empty section gets neither an index entry
     * nor a content row.
     */
    private fun addOrNullTags(hotTagsLabel: BrokerTagLabelHead?): BrokerTagLabelHead? {
        if (hotTagsLabel == null) return null
        if (hotTagsLabel.labelList.isEmpty()) return null
        return hotTagsLabel
    }

    private fun queryTagCountData(params: InquirePlatformWholeParams, showLoading: Boolean = true) {
        if (showLoading) {
            loading?.show(this)
        }

        val source = ApiManager.brokerApi.queryBrokerSearchTagData(params)
        // The API observable is wrapped by BrokerTagCountSubscribe, then given RxUtils' scheduler
        // transformer and bound to this fragment with bindLifecycle.
        Observable.create(BrokerTagCountSubscribe(source as Observable<Any>))
            .compose(RxUtils.schedulerTransformer())
            .to(RxUtils.bindLifecycle(this))
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    // The count list arrives as a JSON string in bodyMessage and is parsed here.
                    val response = t as RxResponse<String>
                    loading?.dismiss()

                    val responseBody = response.bodyMessage ?: ""
                    var realBody = "[]"
                    // A null body, a blank body or the literal text "null" becomes "[]", so Gson
                    // yields an empty list rather than null.
                    if (responseBody.isNotBlank() && responseBody.lowercase() != "null") {
                        realBody = responseBody
                    }
                    val listType = BrokerTagCountListType().type
                    val listResult = BvGsonParse.getGSON().fromJson<List<BrokerTagLabelCount>>(realBody, listType)
                    // An empty result leaves the existing counts unchanged instead of zeroing
                    // them.
                    if (listResult.isNotEmpty()) {
                        fillTagCount(listResult)
                    }
                }

                override fun onError(e: RxException) {
                    loading?.dismiss()
                    // Every failure shows the network-timeout message, whatever the error was.
                    ToastUtils.show(BLStringUtils.getString(R.string.common_net_timeout))
                }
            })
    }

    /**
     * All counts are zeroed first, so items missing from the response show 0. Each item then takes
     * the count of every response entry matching its value and type, so with several matches the
     * last one wins. The work is items × entries, for example 40 items and 60 entries give 2400
     * isEquals calls.
     */
    private fun fillTagCount(countList: List<BrokerTagLabelCount>) {
        tagBean.getAllTagItems().forEach {
            it.count = 0
        }
        tagBean.getAllTagItems().forEach {
            countList.forEach { tagCount ->
                if (it.isEquals(tagCount.value, tagCount.type)) {
                    it.count = tagCount.count
                }
            }
        }
        // The whole range is refreshed because counts can change in any section.
        optionsAdapter.notifyItemRangeChanged(0, optionsAdapter.itemCount)
    }



    /**
     * The window exists by onStart, so its settings go here. The height is the app screen height
     * minus the status bar minus 50dp; for example 2000px − 80px − 150px (50dp at 3x density) =
     * 1770px, which leaves a gap above the sheet.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.apply {
            setDimAmount(0.38f)
            setWindowAnimations(R.style.UiTheme_BvOfficial_BottomSheetDialog)
            setBackgroundDrawableResource(R.color.ui_transparent)
            val windowAttributes = attributes
            windowAttributes.gravity = Gravity.BOTTOM
            windowAttributes.width = BLScreenInfoUtils.getScreenWidth(requireActivity())
            windowAttributes.height = (ScreenUtils.getAppScreenHeight()
                    - BLScreenInfoUtils.getStatusBarHeight(requireActivity())) - AutoSizeUtils.dp2px(BLAndroidUtils.app(), 50)
            attributes = windowAttributes
        }
    }

    /**
     * An empty or null result clears the country on the item that opened the selector; otherwise
     * the first entry's country is written into it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val selectForCountryActivityResult =
            NavHelper.obtainSelectorForCountryActivityResult(requestCode, resultCode, data)

        if (selectForCountryActivityResult.isNullOrEmpty()) {
            currentCountryItem?.localCountryLabel = null
            currentCountryItem?.localCountryValue = null
        } else {
            selectCountryList = selectForCountryActivityResult.map { it as SlideTipsContentBean }
            // Only the first entry is used. If its rawData is not a CommonCountryBean, the method
            // returns before the refresh, and selectCountryList is still updated.
            val country = selectCountryList?.first()?.rawData as? CommonCountryBean ?: return
            currentCountryItem?.localCountryLabel = country.label
            currentCountryItem?.localCountryValue = country.value
        }

        // Ui refresh
        val lastItemIndex = optionsAdapter.itemCount - 1
        // The country head is always the last item (see initTags), so only that row is redrawn.
        if (lastItemIndex >= 0) {
            optionsAdapter.notifyItemChanged(lastItemIndex)
        }
    }

    override fun onDestroy() {
        // The loading dialog is dismissed and dropped before destruction so it does not outlive
        // the fragment.
        loading?.dismiss()
        loading = null
        super.onDestroy()
    }

}
