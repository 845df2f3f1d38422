/*
 * Model for the equipment contract, with nothing beyond what IBaseModel declares.
 */
package com.bv.official.home.evaluation.detail.equipment

class EvaluationEquipmentModel : EvaluationEquipmentContract.Model {

}
