/*
 * Builds each ranking-category card entirely in code: a bold title above a horizontal RecyclerView
 * of strings drawn by DealerBinder. onCreateViewBinding assembles the views once per holder and
 * wraps them in ItemBinding. convert then fills the title and inner list for each bound item and
 * wires the card click. Touches that reach the inner list are also turned into a card click, so
 * the logo area opens the same category.
 */
package com.bv.official.home.evaluation.home.binder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bv.official.home.R
import com.bv.official.home.evaluation.home.bean.RankingCategoriesBean
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 评测首页的分类排名卡片：分类标题 + 该分类前几名经纪商的 logo，点击卡片打开该分类排名
 */
class RankingCategoriesBinder : BaseItemBindingBinder<RankingCategoriesBean, RankingCategoriesBinder.ItemBinding>() {

    /** 卡片视图（无布局文件，代码构建） */
    class ItemBinding(private val root: LinearLayout, val tvTitle: AppCompatTextView, val rvDealer: RecyclerView) : ViewBinding {
        override fun getRoot() = root
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemBinding {
        val context = parent.context
        // Converts dp to pixels through the application context; used for every margin and padding
        // below.
        val dp = { value: Int -> AutoSizeUtils.dp2px(BLAndroidUtils.app(), value.toFloat()) }
        val title = AppCompatTextView(context).apply {
            textSize = 13f
            typeface = Typeface.DEFAULT_BOLD
            maxLines = 2
            setTextColor(context.getColor(R.color.ui_text_c1))
        }
        val dealers = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            // Each card gets its own adapter, which convert later reaches by casting
            // rvDealer.adapter.
            adapter = BaseBinderAdapter().apply { addItemBinder(String::class.java, DealerBinder()) }
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // MarginLayoutParams carry the 4dp outer margin on every side.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(dp(4), dp(4), dp(4), dp(4)) }
            setPadding(dp(8), dp(8), dp(8), dp(8))
            setBackgroundColor(context.getColor(R.color.ui_system_button))
            addView(title)
            addView(dealers, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = dp(8) })
        }
        return ItemBinding(root, title, dealers)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<ItemBinding>,
        binding: ItemBinding,
        data: RankingCategoriesBean
    ) {
        binding.tvTitle.text = data.title
        (binding.rvDealer.adapter as BaseBinderAdapter).setList(data.rankingList)
        addClickListener(holder, binding.root, data)
        // logo 列表会吃掉触摸，点在 logo 区也按点击卡片处理
        binding.rvDealer.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) binding.root.performClick()
            // Returning false still lets the inner list handle the event, so it can keep
            // scrolling. Every ACTION_UP, including one that ends a drag, clicks the card.
            false
        }
    }
}
