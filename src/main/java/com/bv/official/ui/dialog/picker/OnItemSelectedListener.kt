/*
 * Callback that receives only the index of the selected item.
 */
package com.bv.official.ui.dialog.picker

interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
