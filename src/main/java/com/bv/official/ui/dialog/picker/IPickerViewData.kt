/*
 * Supplies the text that a picker shows for each data item.
 */
package com.bv.official.ui.dialog.picker

interface IPickerViewData {
    //数据需要实现此方法，用以显示标题
    fun getPickerViewText(): String
}
