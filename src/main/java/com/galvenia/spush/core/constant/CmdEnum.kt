/*
 * Command codes, whose only entry carries code 1000.
 */
package com.galvenia.spush.core.constant

enum class CmdEnum(val code: Int) {

    /**
     * 厂商 token
     */
    ManufactureToken(1000);
}
