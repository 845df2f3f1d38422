/*
 * Builds the complaint variant of the shared right list screen. It supplies four top filter tags,
 * and newInstance stores the complaint page type under KEY_INTEGER in the fragment's arguments.
 */
package com.bv.official.right.main.list

import android.os.Bundle
import com.bv.official.right.R
import com.bv.official.right.main.list.base.RightListFragment
import com.bv.official.ui.tag.TagKeyValue
import com.galvenia.common.utils.BLResUtils

class RightComplaintFragment : RightListFragment() {

    /**
     * Tag keys do not follow display order: the first tag has key 2 and the second has key 1.
     */
    override fun onCreateTopTagList(): List<TagKeyValue> {
        return listOf(
            TagKeyValue(2, BLResUtils.getString(R.string.right_home_tag_hot)),
            TagKeyValue(1, BLResUtils.getString(R.string.right_home_tag_latest)),
            TagKeyValue(3, BLResUtils.getString(R.string.right_home_tag_replied)),
            TagKeyValue(4, BLResUtils.getString(R.string.right_home_tag_done)),
        )
    }

    companion object {
        // KEY_INTEGER: 0: question, 1: complaint
        @JvmStatic
        fun newInstance() = RightComplaintFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_INTEGER", RightListFragment.Page.PAGE_TYPE_COMPLAINT)
            }
        }
    }
}
