/*
 * A RecyclerView that shows a list of image URL strings as a vertical grid, with each cell a bare
 * image view loaded through GlideHelper. The view owns a binder adapter with a single binder for
 * String items. Assigning images replaces the adapter's list, while the add and remove helpers
 * edit that list in place. Changing scale rebinds every cell, spanCount installs a new
 * GridLayoutManager, and dividerWidth swaps the single item decoration.
 */
package com.bv.official.ui.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.getDpx
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * These are the values scale accepts; any other value leaves a cell's current height unchanged.
 */
const val SCALE_1_1 = 0
const val SCALE_3_4 = 1

class UiImageGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): RecyclerView(context,attrs){

    inner class ImageBinder: BaseItemBinder<String,BaseViewHolder>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Cells are created in code rather than inflated, so convert can cast itemView
            // straight to the image view.
            return BaseViewHolder(AppCompatImageView(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

        override fun convert(holder: BaseViewHolder, data: String) {
            holder.itemView.run {
                val imageView = this as AppCompatImageView
                val newLayoutParams = imageView.layoutParams
                // The width is MATCH_PARENT, so the ratio is taken from the grid's cell width.
                val width = (this@UiImageGridView.layoutManager as GridLayoutManager).let { it.width / it.spanCount }
                // The cast assumes spanCount has already installed a GridLayoutManager. For
                // example, a 400px grid with 4 spans gives 100px cells: SCALE_1_1 makes them 100
                // high and SCALE_3_4 makes them 75 high.
                when(scale){
                    SCALE_1_1->{
                        //image 1:1
                        newLayoutParams.height = width
                    }
                    SCALE_3_4->{
                        //image 3:4
                        newLayoutParams.height = width * 3 / 4
                    }
                }
                imageView.layoutParams = newLayoutParams
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                GlideHelper.loadImage(
                    imageView = imageView,
                    context = this@ImageBinder.context,
                    imgUrl = data
                )
                // Clicks closer together than 600 ms are debounced, and the position is read at
                // click time so it reflects later inserts or removals.
                setOnClickListener(object : SimpleFastClickListener(600L) {
                    override fun onMultiClick(v: View) {
                        onItemClickListener(data, holder.bindingAdapterPosition)
                    }
                })
                // A long click reports to the same callback as a click and returns true to consume
                // the event.
                setOnLongClickListener {
                    onItemClickListener(data,holder.bindingAdapterPosition)
                    true
                }
            }
        }

    }

    private val imageAdapter = BaseBinderAdapter()
    private var itemDecoration: ItemDecoration? = null

    //0->1:1
    //1->3:4
    var scale = SCALE_1_1
        set(value) {
            field = value
            // Rebinding every cell makes convert recompute each height for the new ratio.
            imageAdapter.notifyDataSetChanged()
        }

    var onItemClickListener: (imgUrl: String,position: Int) -> Unit = { _, _ -> }

    var dividerWidth = getDpx(6f)
        set(value) {
            field = value
            // The old decoration is removed first so that spacing does not stack on repeated
            // assignments.
            itemDecoration?.run {
                removeItemDecoration(this)
            }
            var gridSpaceItemDecoration = GridDividerItemDecoration(context, value, false)
            addItemDecoration(gridSpaceItemDecoration)
            itemDecoration = gridSpaceItemDecoration
        }

    var spanCount = 4
        set(value) {
            field = value
            // Each new manager's spanCount also sets the cell width that convert divides by.
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        }

    var images: List<String> = ArrayList()
        set(value) {
            field = value
            imageAdapter.setList(value)
        }

    /**
     * Property initializers do not run setters, so init reassigns spanCount and dividerWidth to
     * create the layout manager and decoration.
     */
    init {
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        spanCount = 4
        dividerWidth = getDpx(6f)
        imageAdapter.addItemBinder(String::class.java,ImageBinder(),null)
        adapter = imageAdapter
        hasFixedSize()
    }

    fun removeAt(index: Int) {
        imageAdapter.removeAt(index)
    }

    fun getData(index: Int) = imageAdapter.data[index] as String

    fun addData(imgUrl: String){
        imageAdapter.addData(imgUrl)
    }

    fun addLastData(imgUrl: String){
        // The URL is inserted just before the current last item; with three items it goes to index
        // 2.
        imageAdapter.addData(imageAdapter.data.size - 1,imgUrl)
    }

}
