/*
 * Shows a list of content items grouped under letter headers in a RecyclerView, with a side index
 * bar (stbBar) and a floating tip (tvTip) that track the current group. showList derives each
 * item's letter with ToPinYinUtils, groups the items in pinyinMap, flattens them into
 * header-plus-items rows sorted by letter, and passes the same sorted letters to the bar.
 * Scrolling reads the first visible row to update the selected letter in headerBinder, tvTip and
 * the bar. Selection state lives in contentBinder; this view forwards its settings and click
 * listeners.
 */
package com.bv.official.ui.slideview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiLayoutSlideTipsBinding
import com.bv.official.ui.utils.ToPinYinUtils
import com.bv.official.ui.utils.getColor
import com.chad.library.adapter.base.BaseBinderAdapter
import com.galvenia.common.utils.BLStringUtils

/**
 * 按拼音分组、带快速索引的列表控件
 */
class SlideTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Besides receiving footer clicks, its being non-null is one of the conditions in showList for
     * appending the keyword footer row.
     */
    var onDirectInputListener: ((String) -> Unit)? = null
    var onSingleChooseListener: OnSingleChooseListener? = null
    var onMultipleChooseListener: OnMultipleChooseListener? = null
    /**
     * Holds mixed rows (header beans, content beans and one optional String footer), and each row
     * is rendered by the binder registered for its class.
     */
    private val tipsAdapter = BaseBinderAdapter()
    private val contentBinder = SlideTipsContentBinder()
    private val headerBinder = SlideTipsHeaderBinder()
    private val footerBinder = SlideTipsFooterBinder()
    /**
     * Maps a letter to the beans that produced it, in input order. Display order comes from
     * getPinYinList sorting, not from insertion order.
     */
    private val pinyinMap = LinkedHashMap<String, MutableList<Any>>()
    private val linearManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private lateinit var binding: UiLayoutSlideTipsBinding


    /**
     * Starts from the binder's value. The setter pushes the value into contentBinder and redraws
     * every row so already bound rows pick it up; the next two properties work the same way.
     */
    var isMultipleCheckMode = contentBinder.isMultipleCheckMode
        set(value) {
            field = value
            contentBinder.isMultipleCheckMode = field
            tipsAdapter.notifyDataSetChanged()
        }

    var showLogo = contentBinder.showLogo
        set(value) {
            field = value
            contentBinder.showLogo = value
            tipsAdapter.notifyDataSetChanged()

        }

    var multipleMaxSelectSize = contentBinder.multipleMaxSelectSize
        set(value) {
            field = value
            contentBinder.multipleMaxSelectSize = value
            tipsAdapter.notifyDataSetChanged()
        }

    init {
        // Inflated without a parent and then added with FrameLayout's default layout params.
        binding = UiLayoutSlideTipsBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        tipsAdapter.addItemBinder(SlideTipsContentBean::class.java, contentBinder)
        tipsAdapter.addItemBinder(SlideTipsHeaderBean::class.java, headerBinder)
        // 尾部完全使用外置辅助显示回调
        tipsAdapter.addItemBinder(String::class.java, footerBinder)
        // With no item animator, the header recolouring and range refreshes redraw in place
        // without change animations.
        binding.rvContent.itemAnimator = null
        binding.rvContent.layoutManager = linearManager
        binding.rvContent.adapter = tipsAdapter
        binding.rvContent.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        binding.stbBar.bindSlideTipsView(this)
        initListener()
    }

    private fun initListener() {
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The current letter comes from the first visible row: a header's own text, or the
                // pinyin of the content bean kept in the row's tag. When a header is first, the
                // early return also skips the recolouring loop below.
                val firstPosition = linearManager.findFirstVisibleItemPosition()
                when (val holder = recyclerView.findViewHolderForLayoutPosition(firstPosition)) {
                    is SlideTipsHeaderBinder.SlideTipsHeaderHolder ->
                        (holder.itemView as? AppCompatTextView)?.run {
                            pinyinCallback(text.toString())
                            return@onScrolled
                        }
                    is SlideTipsContentBinder.SlideTipsContentHolder ->
                        (holder.itemView.tag as? SlideTipsContentBean)?.run {
                            pinyinCallback(pinyin)
                        }
                }
                // Recolours every visible header: theme colour for the one equal to
                // headerBinder.selectTitle, normal text colour for the rest.
                for (i in firstPosition..linearManager.findLastVisibleItemPosition()) {
                    when (val holder = recyclerView.findViewHolderForLayoutPosition(i)) {
                        is SlideTipsHeaderBinder.SlideTipsHeaderHolder ->
                            (holder.itemView as? AppCompatTextView)?.run {
                                if (BLStringUtils.equals(text.toString(), headerBinder.selectTitle)) {
                                    setTextColor(this@SlideTipsView.getColor(R.color.ui_theme_c0))
                                } else {
                                    setTextColor(this@SlideTipsView.getColor(R.color.ui_text_c1))
                                }
                            }
                    }
                }
            }
        })
        footerBinder.onChooseListener = {
            /**
             * 直接输入
             */
            onDirectInputListener?.invoke(it)
        }
        // These wrappers read the public listener at click time, so callers can set, replace or
        // clear it at any point after construction.
        contentBinder.onSingleChooseListener = object : OnSingleChooseListener {
            override fun onClick(content: SlideTipsContentBean, position: Int) {
                onSingleChooseListener?.onClick(content, position)
            }

        }
        contentBinder.onMultipleChooseListener = object : OnMultipleChooseListener {
            override fun onMultiSelect(selectList: MutableList<SlideTipsContentBean>) {
                onMultipleChooseListener?.onMultiSelect(selectList)
            }

        }

    }

    /**
     * Because tvTip is set to the same pinyin just before, the comparison in refreshFloatHeaderTip
     * matches and the tip takes the theme colour.
     */
    private fun pinyinCallback(pinyin: String) {
        headerBinder.selectTitle = pinyin
        binding.tvTip.text = pinyin
        refreshFloatHeaderTip(pinyin)
        // For example, with keys A, B and Z and pinyin "B", the index is 1. A letter not among the
        // keys gives -1, which is passed on unchanged.
        val indexOfTarget = getPinYinList().indexOf(pinyin)
        binding.stbBar.selectIndex(indexOfTarget)
    }

    /**
     * 设置快速索引的字体颜色
     * @param selectTextColor Int 选中字体颜色
     * @param normalTextColor Int 默认字体颜色
     */
    fun setBarTextColor(selectTextColor: Int, normalTextColor: Int) {
        binding.stbBar.setNormalTextColor(normalTextColor)
        binding.stbBar.setSelectTextColor(selectTextColor)
    }

    /**
     * 装载数据
     */
    @JvmOverloads
    fun showList(data: MutableList<SlideTipsContentBean>?, keyword: String = "") {
        // A null list leaves the current content untouched, while an empty list clears the rows,
        // the groups and the bar.
        data ?: return
        tipsAdapter.setList(arrayListOf())
        // The groups are cleared so that each call rebuilds them from this data alone, and the
        // keyword reaches the binder before any row is bound.
        pinyinMap.clear()
        contentBinder.keyword = keyword
        fillPinYin(data)
        convertList(pinyinMap)
        // The footer is appended after all groups, with the keyword unchanged, and only when the
        // keyword is not blank and a direct-input listener is set.
        if (!BLStringUtils.isTrimEmpty(keyword) && onDirectInputListener != null) {
            tipsAdapter.addData(keyword)
        }
        // The bar gets the same sorted list that convertList used, so bar index i matches the i-th
        // header, which scrollToPinYin depends on.
        binding.stbBar.setData(getPinYinList())
    }

    /**
     * 清空选中项
     */
    fun clearSelectItems(){
        contentBinder.clearSelectItems()
    }

    /**
     * 获取多选的选中项
     */
    fun getSelectItems(): ArrayList<SlideTipsContentBean>? {
        return contentBinder.selectItems
    }

    /**
     * 删除一个选中项
     * @param tipsContentBean SlideTipsContentBean
     */
    fun cancelSelect(tipsContentBean: SlideTipsContentBean){
        contentBinder.cancelSelect(tipsContentBean)
    }
    /**
     * Writes the computed letter into each bean. Titles giving B, A, B produce {B: [first, third],
     * A: [second]}. The same bean passed twice is added twice.
     */
    @Synchronized
    private fun fillPinYin(datas: MutableList<SlideTipsContentBean>) {
        datas.forEach {
            val py = ToPinYinUtils.getPinYinLetter(it.slideTitle)
            it.pinyin = py
            pinyinMap[py]?.apply {
                add(it)
            } ?: kotlin.run {
                pinyinMap[py] = arrayListOf(it)
            }
        }
    }

    /**
     * Continuing that example, the rows become Header A, second, Header B, first, third.
     */
    @Synchronized
    private fun convertList(groupMap: LinkedHashMap<String, MutableList<Any>>) {
        val data = ArrayList<Any>()
        getPinYinList().forEach {
            data.add(SlideTipsHeaderBean(it))
            groupMap[it]?.run {
                data.addAll(this)
            }
        }
        tipsAdapter.setList(data)
    }

    /**
     * Uses String.compareTo, which orders by UTF-16 code units, so "#" sorts before "A" and upper
     * case before lower case.
     */
    private fun getPinYinList(): MutableList<String> {
        val pinyinList = pinyinMap.keys.toMutableList()
        pinyinList.sortWith { pin, tar ->
            return@sortWith pin.compareTo(tar)
        }
        return pinyinList
    }

    /**
     * 快速跳转到目标拼音
     * @param pos Int
     */
    fun scrollToPinYin(pos: Int) {
        val pinyinGroup = getPinYinList()
        // Indexes outside the list of letters are ignored.
        if (pinyinGroup.size > pos && pos >= 0) {
            val targetTitle = pinyinGroup[pos]
            // This finds the header only if SlideTipsHeaderBean equality matches two headers by
            // title. Otherwise the result is -1.
            val scrollPosition = tipsAdapter.data.indexOf(
                SlideTipsHeaderBean(
                    targetTitle
                )
            )
            linearManager.scrollToPosition(scrollPosition)
            // A zero offset places the target header at the top edge.
            linearManager.scrollToPositionWithOffset(scrollPosition, 0)
            refreshListHeaderTip(targetTitle)
            // This compares against tvTip's current text, which this method does not change, so
            // the colour depends on what the tip already shows.
            refreshFloatHeaderTip(targetTitle)
        }
    }

    /**
     * 刷新列表头部样式
     * @param py String
     */
    private fun refreshListHeaderTip(py: String) {
        // Returns early when the letter is already selected, which avoids a needless rebind.
        if (headerBinder.selectTitle == py) return
        headerBinder.selectTitle = py
        val s = linearManager.findFirstVisibleItemPosition()
        val e = linearManager.findLastVisibleItemPosition()
        // Rebinds rows starting at the first visible one so their headers are drawn again with the
        // new selectTitle.
        tipsAdapter.notifyItemRangeChanged(s, e)
    }

    /**
     * 刷新悬浮 header
     * @param targetPinYin String 目标拼音
     */
    private fun refreshFloatHeaderTip(targetPinYin: String) {
        // The floating tip uses the theme colour only when its text equals the target letter.
        if (BLStringUtils.equals(binding.tvTip.text.toString(), targetPinYin)) {
            binding.tvTip.setTextColor(getColor(R.color.ui_theme_c0))
        } else {
            binding.tvTip.setTextColor(getColor(R.color.ui_text_c1))
        }
    }
}
