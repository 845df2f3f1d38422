package com.bv.official.right.details.complaint.binder

/** 未关联经纪人时的 ID */
private const val UNLINK_BROKER_ID = -1L
