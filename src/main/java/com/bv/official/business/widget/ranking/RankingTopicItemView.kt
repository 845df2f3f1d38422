/*
 * Shows ranking topic items in a RecyclerView, either as single-column list rows or as a
 * two-column grid. setList picks the layout manager and padding from the type argument, then
 * passes the data to a BaseBinderAdapter. The adapter picks a binder by each element's class:
 * ListTypeBean goes to the list binder and GridTypeBean to the grid binder. The layout choice and
 * the binder choice are therefore made separately, one from the type argument and one from the
 * data classes.
 */
package com.bv.official.business.widget.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.api.bean.ranking.RankingTopicListBean.GridTypeBean
import com.bv.official.business.api.bean.ranking.RankingTopicListBean.ListTypeBean
import com.bv.official.business.databinding.BusinessViewRankingItemGridBinding
import com.bv.official.business.databinding.BusinessViewRankingItemListBinding
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.utils.getDpx
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * @describe 排行榜 - 话题头部
 */
class RankingTopicItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * The same adapter instance stays attached across setList calls. Only the layout manager is
     * swapped.
     */
    private val rankingAdapter = BaseBinderAdapter()
    private val rankingListBinder = RankingListBinder()
    private val rankingGridBinder = RankingGridBinder()

    /**
     * This sets the number of grid columns. It is used only when the type is TYPE_GRID.
     */
    private var spanCount = 2

    init {
        // Nested scrolling is turned off and overscroll effects are never shown.
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER

        // This vertical linear layout is the default until setList replaces it.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // add binder
        rankingAdapter.apply {
            addItemBinder(ListTypeBean::class.java, rankingListBinder)
            addItemBinder(GridTypeBean::class.java, rankingGridBinder)
        }

        hasFixedSize()
        adapter = rankingAdapter
    }

    /**
     * Any value other than TYPE_GRID falls into the list branch. A new layout manager is created
     * on every call.
     */
    fun setList(@Type type: Int, dataList: List<Any>) {
        layoutManager = when (type) {
            Type.TYPE_GRID -> {
                // Grid padding is 8dp left, 16dp right, 8dp bottom and none on top. List padding
                // is 8dp on top and bottom only.
                setPadding(getDpx(8f), 0, getDpx(16f), getDpx(8f))
                GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, false)
            }
            else -> {
                setPadding(0, getDpx(8f), 0, getDpx(8f))
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }

        rankingAdapter.setList(dataList)
        rankingAdapter.notifyDataSetChanged()
    }

    /*
     * 列表布局 (大图)
     */
    inner class RankingListBinder :
        BaseItemBinder<ListTypeBean, BaseViewHolder>() {
        /**
         * Binds the generated view binding to the already inflated item view and loads the logo
         * from entLog into ivLogo.
         */
        override fun convert(holder: BaseViewHolder, data: ListTypeBean) {
            val binding = BusinessViewRankingItemListBinding.bind(holder.itemView)

            // 访问控件
            binding.ivLogo.loadImage(context, data.entLog)
        }

        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches item views
         * itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val itemView =
                BusinessViewRankingItemListBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ).root
            return BaseViewHolder(itemView)
        }

    }

    /*
     * 网格布局 (小图)
     */
    inner class RankingGridBinder :
        BaseItemBinder<GridTypeBean, BaseViewHolder>() {
        override fun convert(holder: BaseViewHolder, data: GridTypeBean) {
            val binding = BusinessViewRankingItemGridBinding.bind(holder.itemView)
        }

        /**
         * This inflates the grid item layout without attaching it, as the list binder does.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val itemView =
                BusinessViewRankingItemGridBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ).root
            return BaseViewHolder(itemView)
        }

    }

    /**
     * item类型
     */
    @IntDef(
        Type.TYPE_LIST,
        Type.TYPE_GRID
    )
    /**
     * With SOURCE retention the annotation exists only for lint checks on setList arguments, and
     * it leaves nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {
        companion object {
            const val TYPE_LIST = 1
            const val TYPE_GRID = 2
        }
    }

}
