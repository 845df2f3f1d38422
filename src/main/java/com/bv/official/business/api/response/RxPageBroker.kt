/*
 * Holds one page of items together with the total record count.
 */
package com.bv.official.business.api.response

import java.io.Serializable

/**
 * @description 分页信息
 */
class RxPageBroker<T> : Serializable {

    var items: List<T> = listOf()

    var totalRecords: Int = 0
}
