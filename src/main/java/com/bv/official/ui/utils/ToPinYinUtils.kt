/*
 * Maps a string to one uppercase index letter taken from its first character. For a Chinese
 * character, pinyin4j returns its pinyin and the first letter of that is used. ASCII letters are
 * uppercased, digits and empty input yield "*", and any other character yields the error symbol.
 */
package com.bv.official.ui.utils

import com.galvenia.common.utils.BLStringUtils
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

object ToPinYinUtils {

    /**
     * Same value as the literal returned from the catch block.
     */
    const val ERROR_SYMBOL = "♯"

    fun getPinYinLetter(chinese: String): String {
        var pinyin = "*"
        if (!BLStringUtils.isEmpty(chinese)) {
            try {
                val index = chinese[0].code
                val pinyinArray: Array<String>? = PinyinHelper
                    .toHanyuPinyinStringArray(index.toChar(), defaultOutputFormat)
                // With no pinyin reading, ASCII codes are checked by hand: 'b' is 98, and 98 minus
                // 32 is 66, giving "B".
                pinyin = if (pinyinArray == null || pinyinArray.isEmpty()) {
                    if (index in 97..122) {
                        (index - 32).toChar().toString()
                    } else if (index in 65..90) {
                        index.toChar().toString()
                    } else {
                        // Digits keep "*"; any other character throws and falls to the error symbol
                        index.toChar().toString().toInt()
                        "*"
                    }
                } else {
                    // Only the first of several readings is used; uppercase output makes its first
                    // letter a capital.
                    pinyinArray[0].substring(0, 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return "♯"
            }
        }
        return pinyin
    }

    /**
     * Because this is a getter, every call builds a fresh format: uppercase, without tones, with ü
     * written as u plus a colon.
     */
    private val defaultOutputFormat: HanyuPinyinOutputFormat
        get() {
            val format = HanyuPinyinOutputFormat()
            format.caseType = HanyuPinyinCaseType.UPPERCASE
            format.toneType = HanyuPinyinToneType.WITHOUT_TONE
            format.vCharType = HanyuPinyinVCharType.WITH_U_AND_COLON
            return format
        }
}
