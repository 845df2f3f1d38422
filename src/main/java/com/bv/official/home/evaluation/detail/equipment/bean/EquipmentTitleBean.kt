/*
 * Holds title and description text for one equipment header row.
 */
package com.bv.official.home.evaluation.detail.equipment.bean

data class EquipmentTitleBean(val title: String, val desc: String)
