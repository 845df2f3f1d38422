/*
 * Declares a Serializable interface with no members, which QuestionListBean implements to share
 * one type.
 */
package com.bv.official.business.api.bean.right

import java.io.Serializable

interface RightListBean : Serializable
