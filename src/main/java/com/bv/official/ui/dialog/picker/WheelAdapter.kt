package com.bv.official.ui.dialog.picker

/**
 * Data source for a wheel; getItem may return null when there is no item to show.
 */
interface WheelAdapter<T> {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    fun getItemsCount(): Int

    /**
     * Gets a wheel item by index
     * @param index the item index
     * @return the wheel item
     */
    fun getItem(index: Int): T?

    /**
     * Gets the index of the given item
     * @param o object
     * @return the item index
     */
    fun indexOf(o: T): Int
}
