/*
 * Values 0 to 3 are fragment page types, and 200 and 201 are binder row styles.
 */
package com.bv.official.mine.qalist

const val MINE_FOLLOWING_QA = 0

const val MINE_FOLLOWING_COMPLAINT = 1

const val MINE_COMPLAINT_QA = 2

const val MINE_COMPLAINT_COMPLAINT = 3

const val MINE_TYPE_QA = 200

const val MINE_TYPE_COMPLAINT = 201
