/*
 * Implements the quota detail Model contract without adding any members.
 */
package com.bv.official.home.evaluation.detail.quota

class EvaluationQuotaDetailModel : EvaluationQuotaDetailContract.Model
