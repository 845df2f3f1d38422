/*
 * Implements the complaint model by handing the submit call straight to rightApi.postAskComplaint.
 * It keeps the draft as eight string entries in the SP_COMPLAINT store through BLSpUtils. Save,
 * read and clear each go through the private helpers and use the same eight keys, so a key added
 * in one place must be added in the other two.
 */
package com.bv.official.right.submit.complaint

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.param.right.RightAskComplaintParam
import com.bv.official.business.api.response.RxResponse
import com.galvenia.common.sp.BLSpUtils

import io.reactivex.rxjava3.core.Observable

class RightComplaintSubmitModel : RightComplaintSubmitContract.Model {

    override fun p2mAskComplaint(param: RightAskComplaintParam): Observable<RxResponse<ComplaintListBean>> {
        return ApiManager.rightApi.postAskComplaint(param)
    }

    /**
     * Null fields are written as empty strings, so they do not come back as null after a round
     * trip; brokerId is stored as its decimal text.
     */
    override fun p2mSaveCache(cache: ComplaintCache) {
        saveSp("KEY_COMPLAINT_BROKER_ID", cache.brokerId.toString())
        saveSp("KEY_COMPLAINT_BROKER", cache.brokerName ?: "")
        saveSp("KEY_COMPLAINT_COUNTRY_CODE", cache.countryCode ?: "")
        saveSp("KEY_COMPLAINT_COUNTRY_NAME", cache.countryName ?: "")
        saveSp("KEY_COMPLAINT_TITLE", cache.title ?: "")
        saveSp("KEY_COMPLAINT_CONTENT", cache.content ?: "")
        saveSp("KEY_COMPLAINT_TYPE", cache.complaintType ?: "")
        saveSp("KEY_COMPLAINT_TYPE_VALUE", cache.complaintTypeValues ?: "")
    }

    override fun p2mReadCache(): ComplaintCache {
        val result = ComplaintCache()
        // A blank stored id becomes "0", so a fresh draft reads brokerId 0; any other non-numeric
        // text makes toLong throw NumberFormatException.
        readSp("KEY_COMPLAINT_BROKER_ID").ifBlank { "0" }.run {
            result.brokerId = this.toLong()
        }
        result.brokerName = readSp("KEY_COMPLAINT_BROKER")
        result.countryCode = readSp("KEY_COMPLAINT_COUNTRY_CODE")
        result.countryName = readSp("KEY_COMPLAINT_COUNTRY_NAME")
        result.title = readSp("KEY_COMPLAINT_TITLE")
        result.content = readSp("KEY_COMPLAINT_CONTENT")
        result.complaintType = readSp("KEY_COMPLAINT_TYPE")
        result.complaintTypeValues = readSp("KEY_COMPLAINT_TYPE_VALUE")
        return result
    }

    /**
     * Removes only the eight keys that save writes, leaving any other entries in SP_COMPLAINT
     * untouched.
     */
    override fun p2mClearCache() {
        removeSp("KEY_COMPLAINT_BROKER_ID")
        removeSp("KEY_COMPLAINT_BROKER")
        removeSp("KEY_COMPLAINT_COUNTRY_CODE")
        removeSp("KEY_COMPLAINT_COUNTRY_NAME")
        removeSp("KEY_COMPLAINT_TITLE")
        removeSp("KEY_COMPLAINT_CONTENT")
        removeSp("KEY_COMPLAINT_TYPE")
        removeSp("KEY_COMPLAINT_TYPE_VALUE")
    }

    /**
     * All three helpers address the single store named SP_COMPLAINT; only the key differs between
     * calls.
     */
    private fun saveSp(key: String, value: String) {
        BLSpUtils.getInstance().putString("SP_COMPLAINT", key, value)
    }

    private fun readSp(key: String): String {
        return BLSpUtils.getInstance().getString("SP_COMPLAINT", key)
    }

    private fun removeSp(key: String) {
        BLSpUtils.getInstance().removeKey("SP_COMPLAINT", key)
    }
}
