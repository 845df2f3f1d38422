/*
 * Holds the profile returned by a third-party sign-in as a serializable bean. It also converts the
 * SDK's platform code into the app's own login platform id through an Int extension.
 */
package com.bv.official.business.api.bean.login

import com.bv.official.business.config.login.LoginPlatformType
import com.galvenia.any.constant.STLAnySDKConstant
import java.io.Serializable

data class ThirdUserBean(var username: String = "", var uid: String = "", var avatar: String = "", var email: String = "",
                         var platType: Int = 0) : Serializable {

    companion object {
        /**
         * Maps a third-party login platform type to the BV platform id; unknown types map to 0.
         */
        @JvmStatic
        fun Int.toBvPlatform(): Int {
            // Each constant is tested in order and the first match returns, so the branch order
            // only matters if two SDK constants share a value.
            when (this) {
                STLAnySDKConstant.SDK.twitter -> return LoginPlatformType.PLATFORM_TWITTER
                STLAnySDKConstant.SDK.line -> return LoginPlatformType.PLATFORM_LINE
                STLAnySDKConstant.SDK.facebook -> return LoginPlatformType.PLATFORM_FACEBOOK
                STLAnySDKConstant.SDK.linkedIn -> return LoginPlatformType.PLATFORM_LINKEDIN
                STLAnySDKConstant.SDK.weChat -> return LoginPlatformType.PLATFORM_WX
                STLAnySDKConstant.SDK.google -> return LoginPlatformType.PLATFORM_GOOGLE
            }

            // Any unmatched code reaches this line, including the default platType of 0, so a bean
            // built without a platform maps to 0.
            return 0
        }
    }


}
