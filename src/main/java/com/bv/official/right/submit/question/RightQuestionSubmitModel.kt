/*
 * Posts a question through ApiManager.rightApi and keeps a draft in the SP_QUESTION preference
 * store, with one string key per QuestionCache field. Save writes all six keys, read builds a
 * fresh QuestionCache from them, and clear removes the same six keys.
 */
package com.bv.official.right.submit.question

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.param.right.RightAskQuestionParam
import com.bv.official.business.api.response.RxResponse
import com.galvenia.common.sp.BLSpUtils

import io.reactivex.rxjava3.core.Observable

class RightQuestionSubmitModel : RightQuestionSubmitContract.Model{

    override fun p2mAskQuestion(param: RightAskQuestionParam): Observable<RxResponse<QuestionListBean>> {
        return ApiManager.rightApi.postAskQuestion(param)
    }

    override fun p2mSaveCache(questionCache: QuestionCache){
        // The id is stored as decimal text, for example 42 becomes "42".
        saveSp("KEY_QUESTION_BROKER_ID", questionCache.brokerId.toString())
        // Null fields are written as empty strings, so a null reads back as "" rather than null.
        saveSp("KEY_QUESTION_BROKER", questionCache.brokerName ?: "")
        saveSp("KEY_QUESTION_COUNTRY_CODE", questionCache.countryCode ?: "")
        saveSp("KEY_QUESTION_COUNTRY_NAME", questionCache.countryName ?: "")
        saveSp("KEY_QUESTION_TITLE", questionCache.title ?: "")
        saveSp("KEY_QUESTION_CONTENT", questionCache.content ?: "")
    }

    override fun p2mReadCache(): QuestionCache {
        return QuestionCache().apply {
            // A blank stored id is replaced with "0" before toLong, so a draft without an id reads
            // back as brokerId 0.
            brokerId = readSp("KEY_QUESTION_BROKER_ID").ifBlank { "0" }.toLong()
            brokerName = readSp("KEY_QUESTION_BROKER")
            countryCode = readSp("KEY_QUESTION_COUNTRY_CODE")
            countryName = readSp("KEY_QUESTION_COUNTRY_NAME")
            title = readSp("KEY_QUESTION_TITLE")
            content = readSp("KEY_QUESTION_CONTENT")
        }
    }

    override fun p2mClearCache(){
        removeSp("KEY_QUESTION_BROKER_ID")
        removeSp("KEY_QUESTION_BROKER")
        removeSp("KEY_QUESTION_COUNTRY_CODE")
        removeSp("KEY_QUESTION_COUNTRY_NAME")
        removeSp("KEY_QUESTION_TITLE")
        removeSp("KEY_QUESTION_CONTENT")
    }

    /**
     * All three helpers use the same store name, so save, read and remove act on the same keys.
     */
    private fun saveSp(key: String, value: String){
        BLSpUtils.getInstance().putString("SP_QUESTION", key, value)
    }

    private fun readSp(key: String) : String {
        return BLSpUtils.getInstance().getString("SP_QUESTION", key)
    }

    private fun removeSp(key: String) {
        BLSpUtils.getInstance().removeKey("SP_QUESTION", key)
    }
}
