/*
 * Builds the question variant of the right list screen, with two top tags and the question page
 * type stored in its arguments.
 */
package com.bv.official.right.main.list

import android.os.Bundle
import com.bv.official.right.R
import com.bv.official.right.main.list.base.RightListFragment
import com.bv.official.ui.tag.TagKeyValue
import com.galvenia.common.utils.BLResUtils

class RightQuestionFragment : RightListFragment() {

    /**
     * Here hot is keyed 1 and latest 2, the reverse of the complaint page, so a key means
     * different tags across page types.
     */
    override fun onCreateTopTagList(): List<TagKeyValue> {
        return listOf(
            TagKeyValue(1, BLResUtils.getString(R.string.right_home_tag_hot)),
            TagKeyValue(2, BLResUtils.getString(R.string.right_home_tag_latest)),
        )
    }

    companion object {
        // KEY_INTEGER: 0: question, 1: complaint
        @JvmStatic
        fun newInstance() = RightQuestionFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_INTEGER", RightListFragment.Page.PAGE_TYPE_QUESTION)
            }
        }
    }
}
