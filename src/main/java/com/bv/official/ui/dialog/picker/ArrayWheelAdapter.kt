/*
 * Serves wheel rows straight from the list. An out-of-range index yields null, and indexOf returns
 * -1 for an absent item.
 */
package com.bv.official.ui.dialog.picker

/**
 * 以列表为数据源的滚轮适配器
 */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T? = items.getOrNull(index)

    override fun indexOf(o: T): Int = items.indexOf(o)
}
