/*
 * Gson type token that keeps the generic RxPageNormal<EvaluateRankingBean> type at runtime, so
 * ranking page bodies parse into typed items.
 */
package com.bv.official.home.evaluation.ranking

import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.response.RxPageNormal
import com.google.gson.reflect.TypeToken

class EvaluateRankingPageTypeToken : TypeToken<RxPageNormal<EvaluateRankingBean>>() {
}
