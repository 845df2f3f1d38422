/*
 * Maps a complaint progress code to its display string, using one Int extension function declared
 * inside a singleton object.
 */
package com.bv.official.right

import com.galvenia.common.utils.BLResUtils

object RightModelHelper {
    /**
     * Codes 0 through 10 each pick one string resource, and any other value, including negatives,
     * falls to the dash resource, so 11 shows a dash. Because this extension is a member of the
     * object, callers need RightModelHelper in scope, for example through with(RightModelHelper).
     */
    fun Int.toComplaintProgressText(): String {
        return when (this) {
            0 -> BLResUtils.getString(R.string.right_complaint_progress_file_complaint)
            1 -> BLResUtils.getString(R.string.right_complaint_progress_review_pass)
            2 -> BLResUtils.getString(R.string.right_complaint_progress_bv_doing)
            3 -> BLResUtils.getString(R.string.right_complaint_progress_broker_doing)
            4 -> BLResUtils.getString(R.string.right_complaint_progress_bv_reply)
            5 -> BLResUtils.getString(R.string.right_complaint_progress_broker_reply)
            6 -> BLResUtils.getString(R.string.right_complaint_progress_add_more)
            7 -> BLResUtils.getString(R.string.right_complaint_progress_confirm_finish)
            8 -> BLResUtils.getString(R.string.right_complaint_progress_evaluation)
            9 -> BLResUtils.getString(R.string.right_complaint_progress_apply_finish)
            10 -> BLResUtils.getString(R.string.right_complaint_progress_auto_finish)
            else -> BLResUtils.getString(R.string.common_symbol_dash)
        }
    }
}
