/*
 * Limits annotated Int values to the three creator codes 1, 2 and 3 declared below.
 */
package com.bv.official.business.api.bean.right

import androidx.annotation.IntDef

@IntDef(
    //1-用户操作
    CreateType.TYPE_USER,
    //2-经纪商操作
    CreateType.TYPE_BROKER,
    //3-官方操作
    CreateType.TYPE_OFFICIAL
)
/**
 * With SOURCE retention, only compile-time lint sees this annotation; nothing checks it at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class CreateType {
    companion object {
        const val TYPE_USER = 1
        const val TYPE_BROKER = 2
        const val TYPE_OFFICIAL = 3
    }
}
