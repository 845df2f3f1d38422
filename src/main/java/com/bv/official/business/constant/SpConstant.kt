/*
 * Holds string constants in four groups, each headed by an SP_ name and followed by the KEY_ names
 * listed under it: SP_CONFIG, SP_CACHE, SP_COMPLAINT and SP_QUESTION. Every value is the same text
 * as its constant's name, so a constant's value changes whenever it is renamed along with its
 * string.
 */
package com.bv.official.business.constant

object SpConstant {
    const val SP_CONFIG = "SP_CONFIG"
    const val KEY_LAST_APK_VERSION_CODE = "KEY_LAST_APK_VERSION_CODE"
    const val KEY_ADVERT_IDENTIFY_CODE = "KEY_ADVERT_IDENTIFY_CODE"
    const val KEY_FIRST_USE = "KEY_FIRST_USE"
    const val KEY_SEND_EMAIL_MILL = "KEY_SEND_EMAIL_MILL"
    const val KEY_PUSH_REGISTRATION_ID = "KEY_PUSH_REGISTRATION_ID"

    const val SP_CACHE = "SP_CACHE"
    const val KEY_LOCATION_BROKER_RECOMMEND = "KEY_LOCATION_BROKER_RECOMMEND"
    const val KEY_LOGIN_LAST_UID = "KEY_LOGIN_LAST_UID"
    const val KEY_LOGIN_LAST_TOKEN = "KEY_LOGIN_LAST_TOKEN"

    /**
     * The complaint and question groups mirror each other with broker ID, broker, country code,
     * country name, title and content keys; only the complaint group adds the type and type value
     * pair.
     */
    const val SP_COMPLAINT = "SP_COMPLAINT"
    const val KEY_COMPLAINT_BROKER_ID = "KEY_COMPLAINT_BROKER_ID"
    const val KEY_COMPLAINT_BROKER    = "KEY_COMPLAINT_BROKER"
    const val KEY_COMPLAINT_TYPE      = "KEY_COMPLAINT_TYPE"
    const val KEY_COMPLAINT_TYPE_VALUE= "KEY_COMPLAINT_TYPE_VALUE"
    const val KEY_COMPLAINT_COUNTRY_CODE = "KEY_COMPLAINT_COUNTRY_CODE"
    const val KEY_COMPLAINT_COUNTRY_NAME = "KEY_COMPLAINT_COUNTRY_NAME"
    const val KEY_COMPLAINT_TITLE     = "KEY_COMPLAINT_TITLE"
    const val KEY_COMPLAINT_CONTENT   = "KEY_COMPLAINT_CONTENT"

    const val SP_QUESTION             = "SP_QUESTION"
    const val KEY_QUESTION_BROKER_ID     = "KEY_QUESTION_BROKER_ID"
    const val KEY_QUESTION_BROKER        = "KEY_QUESTION_BROKER"
    const val KEY_QUESTION_COUNTRY_CODE  = "KEY_QUESTION_COUNTRY_CODE"
    const val KEY_QUESTION_COUNTRY_NAME  = "KEY_QUESTION_COUNTRY_NAME"
    const val KEY_QUESTION_TITLE         = "KEY_QUESTION_TITLE"
    const val KEY_QUESTION_CONTENT       = "KEY_QUESTION_CONTENT"


}
