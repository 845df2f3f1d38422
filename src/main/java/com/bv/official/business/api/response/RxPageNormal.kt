package com.bv.official.business.api.response

import java.io.Serializable

/**
 * @description 分页信息
 */
class RxPageNormal<T> : Serializable {

    /**
     * One page of results; null when the server sends none.
     */
    var data: List<T>? = null

    /**
     * Page size of the reply; a page shorter than requested is the last one.
     */
    var size: Int = 0
}
