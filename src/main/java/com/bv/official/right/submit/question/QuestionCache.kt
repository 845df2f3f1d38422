/*
 * Draft question form state that the model saves and restores; brokerId defaults to 0.
 */
package com.bv.official.right.submit.question

data class QuestionCache (
    var brokerId: Long = 0,
    var brokerName: String? = null,
    var countryName: String? = null,
    var countryCode: String? = null,
    var title: String? = null,
    var content: String? = null
)
