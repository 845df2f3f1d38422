package com.bv.official.business.api.bean.login

import java.io.Serializable

/**
 * All fields default, so a bare ThirdUserBean() has empty strings and platType 0, which maps to
 * platform 0.
 */
data class ThirdUserBean(var username: String = "", var uid: String = "", var avatar: String = "", var email: String = "",
                         var platType: Int = 0) : Serializable {

    companion object {
        /**
         * Maps a third-party login platform type to the BV platform id; unknown types map to 0.
         */
        @JvmStatic
        fun Int.toBvPlatform(): Int {
            // Only these six input types have a mapping. Any other value, including the default
            // platType of 0, falls through to 0.
            when (this) {
                1 -> return 9
                2 -> return 5
                3 -> return 4
                5 -> return 10
                7 -> return 2
                9 -> return 6
            }

            return 0
        }
    }


}
