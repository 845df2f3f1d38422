/*
 * Limits annotated fields, checked only at source level, to the six BROKER_COMPARED_* section
 * constants declared in BrokerVsCommonBinder.kt.
 */
package com.bv.official.business.widget.broker.binder

import androidx.annotation.IntDef

@IntDef(BROKER_COMPARED_OVERALL,BROKER_COMPARED_REGULATION,BROKER_COMPARED_ACCOUNT_COST,BROKER_COMPARED_DEPOSIT_WITHDRAWAL,BROKER_COMPARED_COMPANY_SERVICE,BROKER_COMPARED_USER_REVIEWS)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD)
annotation class BrokerCompared
