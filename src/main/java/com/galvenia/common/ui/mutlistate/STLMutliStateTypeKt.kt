@file:JvmName("STLMutliStateTypeKt")

package com.galvenia.common.ui.mutlistate

/**
 * 多状态类型——目标View
 */
const val MULTI_STATE_TYPE_TARGET_UI = 1

/**
 * 多状态类型——自定义View
 */
const val MULTI_STATE_TYPE_CUSTOM_UI = 2

/**
 * 多状态类型——自定义Dialog
 */
const val MULTI_STATE_TYPE_CUSTOM_DIALOG = 3

/**
 * 多状态类型——自定义SingleUI
 */
const val MULTI_STATE_TYPE_CUSTOM_SINGLE_UI = 4
