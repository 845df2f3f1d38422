/*
 * Packet of a command byte, length (default 0) and optional data.
 */
package com.galvenia.spush.core.bean

data class PkgDataBean(
    val cmd: Byte,
    val dateLength: Short = 0,
    val data: String? = null
)
