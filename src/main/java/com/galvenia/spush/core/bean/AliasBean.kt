/*
 * Pairs an alias with a registration id; holds no logic.
 */
package com.galvenia.spush.core.bean

data class AliasBean(
    val alias: String,
    val regId: String,
)
