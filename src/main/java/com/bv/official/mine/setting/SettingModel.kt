/*
 * Settings model that implements SettingContract.Model and adds no members of its own.
 */
package com.bv.official.mine.setting

class SettingModel : SettingContract.Model {
}
