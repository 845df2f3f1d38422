/*
 * Shows a bottom-anchored picker of tags or complaint types and posts the items the user selects
 * on the event bus under a tag supplied by the caller. The static show helpers pack four things
 * into the arguments: the source type, the event tag, the earlier selection keys and, for
 * complaint types only, a multi-choice flag. onCreate reads these back, and onViewCreated uses the
 * source type to set up the binder, the titles and the layout manager before loading the data. Tag
 * sources are fetched from the API as JSON, while complaint types come from a fixed list. Both
 * paths pass through restoreLastSelected before display, and submit reads the selected flag of
 * each item from the adapter.
 */
package com.bv.official.right.main.filter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.QuestionTagBean
import com.bv.official.business.api.bean.right.toKeyValues
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.event.RxEvent
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.blankj.ScreenUtils
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.right.R
import com.bv.official.right.databinding.RightFragmentMainFilterBinding
import com.bv.official.ui.tag.TagKeyValue
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import kotlin.math.roundToInt

class RightFilterDialog : DialogFragment() {
    companion object {
        /**
         * These values go into KEY_INTEGER, and the first two are also passed straight to
         * queryQuestionTag as its argument.
         */
        const val SOURCE_TYPE_TAG_QUESTION = 1
        const val SOURCE_TYPE_TAG_COMPLAINT = 2
        const val SOURCE_TYPE_COMPLAINT_TYPE = 3

        /**
         * KEY_BOOLEAN is never set here, so multiChoice reads false and the list allows a single
         * choice; the dialog becomes a child of the given fragment.
         */
        @JvmStatic
        fun showChoiceRightTag(
            fragment: Fragment,
            tagType: Int,
            rxEventTag: String,
            lastSelectedKey: ArrayList<Int> = ArrayList(0)
        ) {
            val dialog = RightFilterDialog()
            val bundle = Bundle()
            bundle.putInt("KEY_INTEGER", tagType)
            bundle.putString("KEY_STRING", rxEventTag)
            // An empty default means restoreLastSelected returns the list untouched, so nothing
            // starts selected.
            bundle.putSerializable("KEY_SERIALIZABLE", lastSelectedKey)
            dialog.arguments = bundle
            dialog.show(fragment.childFragmentManager, "RightFilterDialog")
        }

        /**
         * Sets KEY_BOOLEAN to true, so the complaint-type list accepts several selections, and
         * attaches the dialog to the activity's fragment manager.
         */
        @JvmStatic
        fun showChoiceComplaintType(
            fragmentActivity: FragmentActivity,
            rxEventTag: String,
            lastSelectedKey: ArrayList<Int> = ArrayList(0)
        ) {
            val dialog = RightFilterDialog()
            val bundle = Bundle()
            bundle.putInt("KEY_INTEGER", SOURCE_TYPE_COMPLAINT_TYPE)
            bundle.putBoolean("KEY_BOOLEAN", true)
            bundle.putString("KEY_STRING", rxEventTag)
            bundle.putSerializable("KEY_SERIALIZABLE", lastSelectedKey)
            dialog.arguments = bundle
            dialog.show(fragmentActivity.supportFragmentManager, "RightFilterDialog")
        }
    }

    private lateinit var binding: RightFragmentMainFilterBinding

    //标签筛选采用单选，投诉类型筛选采用多选
    private var multiChoice = false
    /**
     * This value of 1 stays only when arguments is null; if arguments exist without the key,
     * getInt returns 0.
     */
    private var filterSourceFrom: Int = 1

    /**
     * The element type is a star projection because getSerializable gives an untyped list;
     * restoreLastSelected matches only the elements that are Int.
     */
    private var lastSelectedKey: ArrayList<*> = ArrayList<Any>(0)

    private lateinit var typeFilterBinder: RightFilterBinder
    /**
     * The submit handler posts under this tag, so the opener's subscriber for the same tag
     * receives the result.
     */
    private var rxEventTag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            multiChoice = getBoolean("KEY_BOOLEAN")
            filterSourceFrom = getInt("KEY_INTEGER")
            rxEventTag = getString("KEY_STRING", rxEventTag)
            // If the stored value is missing or is not an ArrayList, the safe cast fails and the
            // empty default is kept.
            lastSelectedKey = getSerializable("KEY_SERIALIZABLE") as? ArrayList<*> ?: lastSelectedKey
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RightFragmentMainFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        typeFilterBinder = RightFilterBinder()
        // Single mode is the inverse of multiChoice, so any dialog opened without KEY_BOOLEAN
        // allows one selection.
        typeFilterBinder.setSingleMode(!multiChoice)
        binding.rvContent.adapter.addItemBinder(TagKeyValue::class.java, typeFilterBinder, null)
        // Complaint types are shown as a vertical list with a subtitle, while tag sources wrap
        // their items across rows with Flexbox, starting at the left.
        if (filterSourceFrom == SOURCE_TYPE_COMPLAINT_TYPE) {
            binding.tvTitle.text = BLResUtils.getString(R.string.right_ask_complaint_type)
            binding.tvSubTitle.text = BLResUtils.getString(R.string.right_ask_complaint_type_choice)
            binding.tvSubTitle.isVisible = true
            binding.rvContent.layoutManager = LinearLayoutManager(requireActivity())
        } else {
            binding.tvTitle.text = BLResUtils.getString(R.string.common_filter_title)
            binding.tvSubTitle.isGone = true
            binding.rvContent.setLayoutManager(
                FlexboxLayoutManager(context)
                    .apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        alignItems = AlignItems.CENTER
                        justifyContent = JustifyContent.FLEX_START
                    }
            )
        }
        // The whole list arrives in one load, so pull-to-refresh and paging are turned off.
        binding.rvContent.setCanRefresh(false)
        binding.rvContent.setCanLoadMore(false)
        // With no item animator, the full-range notify in resetFilter redraws rows without change
        // animations.
        binding.rvContent.recyclerView.itemAnimator = null
        initListener()
        queryTagData()
    }

    private fun initListener() {
        typeFilterBinder.setOnSelectedListener { }
        binding.btReset.setOnClickListener { resetFilter() }
        binding.btSubmit.setOnClickListener {
            val selectData = arrayListOf<TagKeyValue>()
            // Adapter data is typed loosely, so each element is checked; the posted list follows
            // display order and is empty when nothing is selected, and it is still posted in that
            // case.
            for (tagKeyValue in binding.rvContent.adapter.data) {
                if (tagKeyValue is TagKeyValue && tagKeyValue.selected) {
                    selectData.add(tagKeyValue)
                }
            }
            RxBus.getDefault().post(
                RxEvent().apply { dataSerializable = selectData },
                rxEventTag
            )
            dismiss()
        }
        // Retry runs the same query again, and the error view set in onError leads here.
        binding.rvContent.setOnRetryListener { queryTagData() }
        binding.ivCancel.setOnClickListener { dismiss() }
    }

    private fun queryTagData() {
        binding.rvContent.showLoadingView()
        // A source value outside the three constants matches no branch, so only the loading view
        // remains.
        when (filterSourceFrom) {
            SOURCE_TYPE_TAG_QUESTION, SOURCE_TYPE_TAG_COMPLAINT -> {
                ApiManager.rightApi
                    .queryQuestionTag(filterSourceFrom)
                    .compose(RxUtils.schedulerTransformer())
                    .to(RxUtils.bindLifecycle(this))
                    .subscribe(object : BaseSubscriber<Any>() {
                        override fun onSuccess(`object`: Any) {
                            // A blank body, or the literal text "null", is replaced with an empty
                            // JSON array, so Gson parses it as an empty list.
                            var data = (`object` as RxResponse<*>).bodyMessage
                            if (data.isNullOrBlank()) {
                                data = "[]"
                            } else if (data.lowercase() == "null") {
                                data = "[]"
                            }
                            // The TypeToken keeps the generic element type, so Gson builds
                            // QuestionTagBean entries; toKeyValues then converts them for the
                            // binder.
                            val questionTags = BvGsonParse.GSON.fromJson<List<QuestionTagBean>>(
                                data,
                                object : TypeToken<List<QuestionTagBean>>() {}.type
                            )
                            // A null or empty result switches to the empty view instead of setting
                            // an empty list.
                            if (questionTags.isNullOrEmpty()) {
                                binding.rvContent.showEmptyOrTipView()
                            } else {
                                binding.rvContent.setList(
                                    restoreLastSelected(questionTags.toKeyValues())
                                )
                                binding.rvContent.showContentView()
                            }
                        }

                        override fun onError(e: RxException) {
                            binding.rvContent.showErrorView(e.message)
                        }
                    })
            }
            SOURCE_TYPE_COMPLAINT_TYPE -> {
                // The fixed keys 1 to 5 are the numbers a caller passes back as lastSelectedKey to
                // preselect entries.
                binding.rvContent.setList(
                    restoreLastSelected(arrayListOf(
                        TagKeyValue(1, BLResUtils.getString(R.string.right_ask_complaint_kind_compensation)),
                        TagKeyValue(2, BLResUtils.getString(R.string.right_ask_complaint_kind_fund_recovery)),
                        TagKeyValue(3, BLResUtils.getString(R.string.right_ask_complaint_kind_misleading_claims)),
                        TagKeyValue(4, BLResUtils.getString(R.string.right_ask_complaint_kind_apology)),
                        TagKeyValue(5, BLResUtils.getString(R.string.right_ask_complaint_kind_other)),
                    ))
                )
                binding.rvContent.showContentView()
            }
        }
    }

    private fun resetFilter() {
        // Flags are cleared in place on the current items and all rows are redrawn; nothing is
        // posted or dismissed until submit.
        val adapter = binding.rvContent.adapter
        for (data in adapter.data) {
            (data as? TagKeyValue)?.selected = false
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is started; the method returns without changes if
        // there is no dialog or window.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setWindowAnimations(R.style.UiTheme_BvOfficial_BottomSheetDialog)
        window.setBackgroundDrawableResource(R.color.ui_transparent)

        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = BLScreenInfoUtils.getScreenWidth(requireActivity())
        // The height is 80 percent of the app screen height; for example, 2000 px rounds to 1600
        // px, and the width is the full screen width.
        layoutParams.height = (ScreenUtils.getAppScreenHeight() * 0.8).roundToInt()
        window.attributes = layoutParams
    }

    /**
     * Marks each item whose key, converted with toInt, equals any Int in lastSelectedKey, and
     * returns the same list it was given, changed in place. For example, the keys [2, 5] on the
     * complaint list select the fund-recovery and other entries. Matching never clears a flag, and
     * elements that are not Int are skipped.
     */
    private fun restoreLastSelected(list: List<TagKeyValue>): List<TagKeyValue> {
        if (lastSelectedKey.isEmpty()) {
            return list
        }

        list.forEach { tagKeyValue ->
            lastSelectedKey.forEach {
                if (it is Int && (tagKeyValue.key.toInt() == it)) {
                    tagKeyValue.selected = true
                }
            }
        }

        return list
    }

}
