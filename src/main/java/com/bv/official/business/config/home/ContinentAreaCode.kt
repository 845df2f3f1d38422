/*
 * Restricts String values that name a continent region to the seven constants below, and Android
 * lint checks them at compile time through @StringDef.
 */
package com.bv.official.business.config.home

import androidx.annotation.StringDef

//所属地区。  NA北美 SA南美 EU欧洲 AS亚洲 OA大洋洲 AF非洲
@StringDef(
    ContinentAreaCode.TYPE_AREA_AFRICA,
    ContinentAreaCode.TYPE_AREA_ALL,
    ContinentAreaCode.TYPE_AREA_ASIA
    ,ContinentAreaCode.TYPE_AREA_EUROPE,
    ContinentAreaCode.TYPE_AREA_OCEANIA,
    ContinentAreaCode.TYPE_AREA_NORTH_AMERICA,
    ContinentAreaCode.TYPE_AREA_SOUTH_AMERICA)
/**
 * With SOURCE retention the annotation is dropped after compilation, so nothing checks these
 * values at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ContinentAreaCode {

    companion object{
        const val TYPE_AREA_ALL=""
        const val TYPE_AREA_NORTH_AMERICA="NA"
        const val TYPE_AREA_SOUTH_AMERICA="SA"
        const val TYPE_AREA_EUROPE="EU"
        const val TYPE_AREA_ASIA="AS"
        const val TYPE_AREA_OCEANIA="OA"
        const val TYPE_AREA_AFRICA="AF"
    }
}
