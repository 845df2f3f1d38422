/*
 * Turns the Twitter composer's broadcast outcomes into callbacks. Upload success, upload failure
 * and compose cancel each map to a share result on TwitterProxy's static callbackProxy, and any
 * other action is ignored. The callback is reached statically because a receiver holds no proxy
 * instance, so TwitterProxy.initSdk must have run before a broadcast arrives.
 */
package com.galvenia.sdks.twitter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvenia.any.constant.STLAnySDKConstant;

public class TwitterResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())) {
            // success
            Bundle bundle = intent.getExtras();
            Long tweetId = bundle.getLong("EXTRA_TWEET_ID");
            TwitterProxy.callbackProxy.onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.twitter, "分享成功");
        } else if("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE".equals(intent.getAction())){
            Intent retryIntent = intent.getParcelableExtra("EXTRA_RETRY_INTENT");
            TwitterProxy.callbackProxy.onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.twitter, "分享失败");
        }else if("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL".equals(intent.getAction())){
            //cancel
            TwitterProxy.callbackProxy.onCallBack(STLAnySDKConstant.SHARE_CANCEL, STLAnySDKConstant.SDK.twitter, "取消分享");
        }

    }
}
