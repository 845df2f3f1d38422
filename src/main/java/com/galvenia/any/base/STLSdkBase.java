/*
 * Abstract base for one third-party SDK integration. It holds that SDK's parameters, parsed from
 * JSON into the subclass's type argument, along with a context, capability flags, a result
 * callback and the shared STLAnyHandler. Login results flow through checkLogin, which verifies a
 * token with CheckTokenManager and posts MSG_LOGIN_FINISH or MSG_LOGIN_FAIL to the handler.
 * setSdkParam, setHandler and setAnyCallback must run before getSdkId, checkLogin or onCallback,
 * because those methods read the fields they set.
 */
package com.galvenia.any.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.galvenia.any.STLAnySDK;
import com.galvenia.any.bean.STLAnySdkId;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.any.interfaces.ISTLAnyBase;
import com.galvenia.any.interfaces.ISTLAnyLogin;
import com.galvenia.any.interfaces.ISTLAnyShare;
import com.galvenia.any.listener.CallbackProxy;
import com.galvenia.any.mgr.STLAnyHandler;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.token.CheckTokenManager;
import com.galvenia.any.token.ResultListener;
import com.galvenia.any.token.UserInfoParams;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLActivityUtils;

import java.lang.reflect.ParameterizedType;

public abstract class STLSdkBase<T extends STLSdkParam> implements ISTLAnyBase, ISTLAnyShare, ISTLAnyLogin {

    /**
     * The shared handler that moves login results onto the main looper; it is set through
     * setHandler.
     */
    private STLAnyHandler mHandler;
    private T sdkParam;
    private Context context;
    /**
     * Both capability flags stay false until something enables them.
     */
    private boolean supportShare = false;
    private boolean supportLogin = false;
    private CallbackProxy anyCallback;


    /**
     * Builds a new id object on every call from the parsed parameters, so setSdkParam must have
     * run first.
     */
    @Override
    public STLAnySdkId getSdkId() {
        return new STLAnySdkId(getParam().getSdkId(), getParam().getShowName());
    }

    /**
     * Returns the top Activity tracked by BLActivityUtils, not the stored context, so the result
     * can differ between calls.
     */
    public Activity getActivity() {
        return BLActivityUtils.getTopActivity();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public T getParam() {
        return sdkParam;
    }

    /**
     * Deserializes this SDK's raw JSON into T, with the class supplied by getTClass.
     */
    public void setSdkParam(String json) {
        sdkParam = (T) BLJsonUtils.fromJson(json, getTClass());
    }

    public void setHandler(STLAnyHandler handler) {
        mHandler = handler;
    }


    /**
     * Reads T from the direct superclass declaration: a class declared as extends
     * STLSdkBase<FooParam> yields FooParam.class. This works only when the runtime class directly
     * extends STLSdkBase with a concrete type argument; otherwise the cast to ParameterizedType
     * throws.
     */
    private Class<T> getTClass() {
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class) (parameterizedType.getActualTypeArguments()[0]);
    }

    public boolean isSupportShare() {
        return supportShare;
    }

    public void setSupportShare(boolean supportShare) {
        this.supportShare = supportShare;
    }

    public boolean isSupportLogin() {
        return supportLogin;
    }

    public void setSupportLogin(boolean supportLogin) {
        this.supportLogin = supportLogin;
    }

    public CallbackProxy getAnyCallback() {
        return anyCallback;
    }

    /**
     * 更新回调状态
     *
     * @param code 状态码 见{@link com.galvenia.any.constant.STLAnySDKConstant}
     * @param msg  结果信息
     */
    public void onCallback(int code, String msg) {
        // Adds this SDK's numeric id from its parameters before handing the result to the proxy,
        // which delivers it later on the UI thread.
        anyCallback.onCallBack(code, getSdkId().getSdkId(), msg);
    }

    public void setAnyCallback(CallbackProxy anyCallback) {
        this.anyCallback = anyCallback;
    }

    /**
     * Empty hook that subclasses override to receive activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Stamps the product id from STLAnySDK onto the params, then verifies them asynchronously.
     * Both outcomes are posted to mHandler, so the final callback runs on the main looper.
     */
    protected void checkLogin(UserInfoParams userInfoParams) {
        userInfoParams.setProductId(STLAnySDK.getInstance().getProductId());
        LogUtil.e("AAAA", "checkLogin: "+userInfoParams.toString());
        LogUtil.e("AAAA", "checkLogin: 22 = "+Thread.currentThread().getName());
        CheckTokenManager.getInstance().checkToken(getSdkId().getSdkId(), userInfoParams, new ResultListener() {
            @Override
            public void onSuccess(STLAnyUserInfo userInfo) {
                LogUtil.e("AAAA", "onSuccess: "+getSdkId().getSdkId());
                Message message = mHandler.obtainMessage();
                message.what = STLAnyHandler.MSG_LOGIN_FINISH;
                // The {sdkId, userInfo} layout matches what the MSG_LOGIN_FINISH case in
                // STLAnyHandler casts objs[0] and objs[1] to.
                message.obj = new Object[]{getParam().getSdkId(), userInfo};
                mHandler.sendMessage(message);
            }

            @Override
            public void onFail(String msg) {
                LogUtil.e("AAAA", "onFail: "+getSdkId().getSdkId()+" ;; "+msg);
                Message message = mHandler.obtainMessage();
                message.what = STLAnyHandler.MSG_LOGIN_FAIL;
                // Same two-slot layout, holding the failure text; the MSG_LOGIN_FAIL case reads
                // it.
                message.obj = new Object[]{getParam().getSdkId(), msg};
                mHandler.sendMessage(message);
            }
        });
    }






}
