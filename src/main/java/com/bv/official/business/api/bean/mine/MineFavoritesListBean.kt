/*
 * Carries favorites items along with total, index, size and an untyped attach value.
 */
package com.bv.official.business.api.bean.mine

data class MineFavoritesListBean(
    var data: List<MineFavoritesLIstBeanItem> = emptyList(),
    var total: Int = 0,
    var attach: Any? = Any(),
    var index: Int = 0,
    var size: Int = 0
)
