/*
 * Callback that receives the chosen row index and its text.
 */
package com.bv.official.ui.dialog.picker

interface CommonPickerListener {
    fun onItemSelected(index: Int, data: String)
}
