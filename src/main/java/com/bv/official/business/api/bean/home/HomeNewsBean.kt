/*
 * Models one home news list entry; every property has a default, so it can be built with no
 * arguments and filled in later through its mutable fields.
 */
package com.bv.official.business.api.bean.home

data class HomeNewsBean(
    var title: String = "",
    var img: String = "",
    var topMark: Boolean = false,
    var isClick: Boolean = false,
    var complainMoney: Float = 0f,
    var complainStatus: Int = 0,
    var detailPath: String = "",
    var id: Long = 0,
    var label: String = "",
    var publishTime: String = "",  // 发布时间
    var contentType: Int = 0,
    var source:String="xx"
) {
    /**
     * Empty companion, present so extension functions can be declared on HomeNewsBean.Companion
     * and called on the type name.
     */
    companion object
}
