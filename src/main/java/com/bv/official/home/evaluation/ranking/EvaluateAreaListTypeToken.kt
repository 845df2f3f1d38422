/*
 * Gson type token that keeps List<EvaluateAreaBean> through type erasure.
 */
package com.bv.official.home.evaluation.ranking

import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.google.gson.reflect.TypeToken

class EvaluateAreaListTypeToken : TypeToken<List<EvaluateAreaBean>>() {
}
