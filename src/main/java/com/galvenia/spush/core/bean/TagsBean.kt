/*
 * Pairs a mutable tag set with a regId string.
 */
package com.galvenia.spush.core.bean

data class TagsBean(val tags: MutableSet<String>, val regId: String)
