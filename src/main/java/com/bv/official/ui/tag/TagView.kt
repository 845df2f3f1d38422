/*
 * Horizontal scrolling strip of selectable tags, built as a RecyclerView whose adapter has one
 * TagBinder for TagKeyValue items. The view forwards listener and selection calls to that binder,
 * so the binder holds the selection state, not this view.
 */
package com.bv.official.ui.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.ui.utils.getDpx
import com.chad.library.adapter.base.BaseBinderAdapter

class TagView
    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : RecyclerView(
            context,
            attrs,
            defStyleAttr
    ) {
        private val tagAdapter: BaseBinderAdapter = BaseBinderAdapter()
        private val tagBinder = TagBinder()

        // The setter passes the listener on to the binder, where taps are actually handled.
        var onTagClickListener: OnTagClickListener? = null
            set(value) {
                field = value
                tagBinder.onTagClickListener = value
            }

        init {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Registers the binder for TagKeyValue rows; other item types have no binder here.
            tagAdapter.addItemBinder(TagKeyValue::class.java, tagBinder,null)
            adapter = tagAdapter
            // Adds 10 dp of start and end padding and keeps the XML top and bottom padding.
            setPadding(
                    this.getDpx(10f),
                    paddingTop,
                    this.getDpx(10f),
                    paddingBottom
            )
            // With clipping off, chips scroll through the side padding instead of being cut off at
            // its edge.
            clipToPadding = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Replaces the list but keeps the binder's current selection index, even if it is past the
        // new list's end.
        fun setTags(tags: MutableList<TagKeyValue>) {
            tagAdapter.setList(tags)
        }

        fun setTags(tags: MutableList<TagKeyValue>, selectIndex: Int) {
            tagAdapter.setList(tags)
            // The list is set first because selectIndex checks the index against the adapter's
            // current size.
            tagBinder.selectIndex(selectIndex)
        }

        // Moves the highlight back to the first tag, provided the list is not empty.
        fun reset() {
            tagBinder.selectIndex(0)
        }

        fun selectIndex(index: Int) {
            tagBinder.selectIndex(index)
        }
    }
