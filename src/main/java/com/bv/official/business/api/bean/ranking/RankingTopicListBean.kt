/*
 * Serializable holder for company rankings that keeps both a list form and a grid form, with type
 * telling readers which layout is meant.
 */
package com.bv.official.business.api.bean.ranking

import java.io.Serializable

data class RankingTopicListBean(
    var type: Int = 1, // 1列表 2宫格
    var list: List<ListTypeBean> = ArrayList(),// 列表的公司排名bean
    var grid: List<GridTypeBean> = ArrayList(),// 宫格的公司排名bean
) : Serializable {
    data class ListTypeBean(
        var entName: String = "Text Name",
        var entLog: String = "https://img.cdn.example/stage/image/20210125/ALIOSS/1611557585000"
    ) : Serializable

    /**
     * Has the same fields as ListTypeBean but is a separate type, so grid entries cannot be put
     * into the list field.
     */
    data class GridTypeBean(
        var entName: String = "Text Name",
        var entLog: String = "https://img.cdn.example/stage/image/20210125/ALIOSS/1611557585000"
    ) : Serializable
}
