/*
 * Kotlin dp() extensions on Float and Int, both delegating to RichUtils.dp2px.
 */
@file:JvmName("RichUtilsKt")

package com.caldazo.editorview.utils

fun Float.dp(): Int = RichUtils.dp2px(this)

fun Int.dp(): Int = RichUtils.dp2px(this.toFloat())
