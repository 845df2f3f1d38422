package com.galvenia.common.ui.mutlistate

/**
 * 多状态类型注解，支持多种类型
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD,AnnotationTarget.TYPE_PARAMETER)
annotation class STLMutliStateType
