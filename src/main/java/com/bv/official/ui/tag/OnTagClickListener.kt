/*
 * Callback that receives a tapped tag and its adapter position.
 */
package com.bv.official.ui.tag

interface OnTagClickListener {
    fun onClick(tagKeyValue: TagKeyValue, position: Int)
}
