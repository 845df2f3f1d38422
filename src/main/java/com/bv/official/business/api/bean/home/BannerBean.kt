/*
 * Holds one banner entry with a toolbar flag.
 */
package com.bv.official.business.api.bean.home

data class BannerBean(
    val cover: String?,
    val link: String?,
    val name: String?,
    private val titleDisp: Int //是否显示工具栏
){
    /**
     * Only titleDisp equal to 1 gives true; 0 or any other value gives false.
     */
    fun isShowToolbar():Boolean{
        return titleDisp == 1
    }
}
