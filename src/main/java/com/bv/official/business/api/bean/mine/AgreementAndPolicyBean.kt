/*
 * Holds two required text values: agreement and policy.
 */
package com.bv.official.business.api.bean.mine

data class AgreementAndPolicyBean(
    var agreement: String,
    var policy: String
)
