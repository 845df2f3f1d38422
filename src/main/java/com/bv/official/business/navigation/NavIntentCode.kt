/*
 * Holds two fixed integer request codes, distinct so results can be told apart.
 */
package com.bv.official.business.navigation

object NavIntentCode {
    const val REQUEST_CODE_SELECT_BROKER = 1111
    const val REQUEST_CODE_SELECT_COUNTRY= 2222
}
