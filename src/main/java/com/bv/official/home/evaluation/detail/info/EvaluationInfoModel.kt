/*
 * Empty model that only fills the contract's Model role here.
 */
package com.bv.official.home.evaluation.detail.info

class EvaluationInfoModel : EvaluationInfoContract.Model
