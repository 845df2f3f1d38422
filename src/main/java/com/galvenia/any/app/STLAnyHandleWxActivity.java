/*
 * A short-lived Activity that passes the Intent it was started with to the weChat and
 * weChatMoments entries of the SDK map, if they implement ISTLWxHandler, and then closes itself.
 */
package com.galvenia.any.app;

import android.app.Activity;
import android.os.Bundle;

import com.galvenia.any.STLAnySDK;
import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.interfaces.ISTLWxHandler;

public class STLAnyHandleWxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the SDK map has not been built, nothing is forwarded, but the activity still
        // finishes.
        if (STLAnySDK.getInstance().getSdkAllMap() != null) {
            STLSdkBase wxSdk = (STLSdkBase) STLAnySDK.getInstance().getSdkAllMap().get(STLAnySDKConstant.SDK.weChat);
            STLSdkBase wxMSdk = (STLSdkBase) STLAnySDK.getInstance().getSdkAllMap().get(STLAnySDKConstant.SDK.weChatMoments);

            // instanceof is false for a null entry, so an SDK missing from the map is skipped.
            if (wxSdk instanceof ISTLWxHandler) {
                ((ISTLWxHandler)wxSdk).onHandleWxCreate(getIntent());
            }
            if (wxMSdk instanceof ISTLWxHandler) {
                ((ISTLWxHandler)wxMSdk).onHandleWxCreate(getIntent());
            }
        }

        // Finishing right away keeps this activity off the back stack once the Intent has been
        // passed on.
        finish();
    }
}
