/*
 * Main-looper Handler that runs SDK requests and results on the main thread. Login, logout and
 * share requests go to the SDK registered for the given id. Login outcomes become result codes for
 * the CallbackProxy. Each message carries an Object[] in obj: slot 0 is the SDK id, and slot 1,
 * when used, holds user info, message text or share params. A successful login also stores the
 * user info on STLAnySDK before the callback.
 */
package com.galvenia.any.mgr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvenia.any.STLAnySDK;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.exp.STLAnyException;
import com.galvenia.any.interfaces.ISTLAnyLogin;
import com.galvenia.any.interfaces.ISTLAnyShare;
import com.galvenia.any.listener.CallbackProxy;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;

import java.util.Map;

/**
 *  Handler 用来执行主线程和子线程之间的数据转换
 *
 *  登录
 *  分享
 *  以及回调
 */
public class STLAnyHandler extends Handler {

    /**
     * Maps from id to implementation, supplied by the creator; the handler only reads them.
     */
    private Map<Integer, ISTLAnyLogin> loginMap;
    private Map<Integer, ISTLAnyShare> shareMap;
    private CallbackProxy callbackProxy;

    /**
     * Values for Message.what. The login outcomes map to different result codes, for example
     * MSG_LOGIN_FINISH (3) is reported as LOGIN_SUCCESS (4).
     */
    public static final int MSG_SHARE = 1;
    public static final int MSG_LOGIN = 2;
    public static final int MSG_LOGIN_FINISH = 3;
    public static final int MSG_LOGIN_FAIL = 4;
    public static final int MSG_LOGIN_OUT = 5;
    public static final int MSG_LOGIN_CANCEL = 6;

    public STLAnyHandler(Map<Integer, ISTLAnyLogin> loginMap, Map<Integer, ISTLAnyShare> shareMap, CallbackProxy callbackProxy) {
        // Because the handler is bound to the main looper, handleMessage, the SDK calls and the
        // proxy callbacks all run on the main thread, whichever thread posts the message.
        super(Looper.getMainLooper());
        this.shareMap = shareMap;
        this.loginMap = loginMap;
        this.callbackProxy = callbackProxy;
    }


    @Override
    public void handleMessage(Message msg) {
        // A payload that is not an array is not unpacked.
        Object[] objs = null;
        if (msg.obj instanceof Object[]) {
            objs = (Object[]) msg.obj;
        }
        switch (msg.what) {
            case MSG_LOGIN:
                int loginId = (int)objs[0];
                // An unregistered id throws STLAnyException out of handleMessage instead of
                // reporting a callback code.
                if (loginMap.containsKey(loginId)) {
                    loginMap.get(loginId).login();
                } else {
                    throw new STLAnyException("抱歉不支持此种登录方式[" + loginId + "]");
                }
                break;
            case MSG_LOGIN_FINISH:
                int finishId = (int)objs[0];
                STLAnyUserInfo userInfo = (STLAnyUserInfo) objs[1];
                //set userInfo
                STLAnySDK.getInstance().setUserInfo(userInfo);
                // The user info reaches the listener as JSON text in msg.
                callbackProxy.onCallBack(STLAnySDKConstant.LOGIN_SUCCESS, finishId, BLJsonUtils.toJson(userInfo));
                break;
            case MSG_LOGIN_FAIL:
                int failId = (int)objs[0];
                String  failMsg = (String) objs[1];
                callbackProxy.onCallBack(STLAnySDKConstant.LOGIN_FAIL,failId,failMsg);
                break;
            // Cancellation uses the same {id, message} layout as failure but reports LOGIN_CANCEL.
            case MSG_LOGIN_CANCEL:
                int cancelId = (int)objs[0];
                String  cancelMsg = (String) objs[1];
                callbackProxy.onCallBack(STLAnySDKConstant.LOGIN_CANCEL,cancelId,cancelMsg);
                break;
            case MSG_LOGIN_OUT:
                int loginOutId = (int)objs[0];
                // Logout uses the same lookup rule as login and throws for an unregistered id.
                if (loginMap.containsKey(loginOutId))loginMap.get(loginOutId).loginOut();
                else throw new STLAnyException("抱歉不支持此种登出方式[" + loginOutId + "]");
                break;
            case MSG_SHARE:
                int shareId = (int)objs[0];
                STLAnyShareParam param = (STLAnyShareParam) objs[1];
                // Share ids are looked up in their own map, so an SDK can be registered for login
                // without sharing, or the reverse.
                if (shareMap.containsKey(shareId)) {
                    shareMap.get(shareId).share(param);
                } else {
                    throw new STLAnyException("抱歉不支持此种分享方式[" + shareId + "]");
                }
                break;
            default:
                // Any other what value is only logged.
                LogUtil.e("STL","不支持的msg");
                break;
        }

    }
}
