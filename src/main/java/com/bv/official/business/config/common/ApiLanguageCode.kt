/*
 * Gives each of eight languages a fixed Int code used as the API's language identifier. Lint
 * checks Ints annotated @ApiLanguageCode against these codes.
 */
package com.bv.official.business.config.common

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 语种标识
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ApiLanguageCode.CODE_CHINESE_SIMPLIFIED,
    ApiLanguageCode.CODE_CHINESE_TRADITIONAL,
    ApiLanguageCode.CODE_ENGLISH,
    ApiLanguageCode.CODE_KOREAN,
    ApiLanguageCode.CODE_JAPANESE,
    ApiLanguageCode.CODE_GERMAN,
    ApiLanguageCode.CODE_FRENCH,
    ApiLanguageCode.CODE_SPANISH
)
annotation class ApiLanguageCode {
    /**
     * The codes are four-digit numbers that are neither ordered nor contiguous. Simplified Chinese
     * (2052) and Spanish (3082) sit above the other six, which fall between 1028 and 1042. They
     * therefore cannot serve as list indexes and need an explicit mapping.
     */
    companion object {
        const val CODE_CHINESE_SIMPLIFIED = 2052
        const val CODE_CHINESE_TRADITIONAL = 1028
        const val CODE_ENGLISH = 1033
        const val CODE_KOREAN = 1042
        const val CODE_JAPANESE = 1041
        const val CODE_GERMAN = 1031
        const val CODE_FRENCH = 1036
        const val CODE_SPANISH = 3082
    }
}
