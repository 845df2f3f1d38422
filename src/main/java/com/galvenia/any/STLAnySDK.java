package com.galvenia.any;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.any.constant.STLAnyInnerConstant;
import com.galvenia.any.interfaces.ISTLAnyLogin;
import com.galvenia.any.interfaces.ISTLAnyShare;
import com.galvenia.any.listener.CallbackProxy;
import com.galvenia.any.listener.STLAnyListener;
import com.galvenia.any.mgr.ParamManager;
import com.galvenia.any.mgr.STLAnyHandler;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamWrapper;
import com.galvenia.any.token.CheckTokenManager;
import com.galvenia.any.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the any-SDK layer: builds one proxy per configured SDK (assets stl/stlAnySDK.json) and
 * routes login requests and results through {@link STLAnyHandler}.
 */
public class STLAnySDK {

    /**
     * Created eagerly so setAnySdkListener works before initSdk. Every proxy gets this same
     * instance, so a new listener reaches them all.
     */
    private final CallbackProxy callbackProxy = new CallbackProxy();
    /**
     * Null until initSdk finishes; onActivityResult ignores results before that.
     */
    private Map<Integer, STLSdkBase<?>> sdkAllMap;
    private STLAnyHandler handler;
    private STLAnyUserInfo userInfo;
    private int productId;

    private STLAnySDK() {
    }

    public static STLAnySDK getInstance() {
        // Holder-class idiom: the instance is created lazily and thread-safely on first use.
        return Inner.instance;
    }

    /**
     * @param productId    product id stamped on token checks
     * @param showLog      whether LogUtil prints
     * @param isDebug      whether token checks go to the test login server
     */
    public void initSdk(Activity activity, int productId, boolean showLog, boolean isDebug) {
        this.productId = productId;
        LogUtil.isDebug(showLog);
        CheckTokenManager.isDebug(isDebug);
        // Proxies are built once; later calls only update the settings above.
        if (sdkAllMap != null) return;
        // The assets config must be loaded before getSdkParamList is read below.
        ParamManager.getInstance().initAnySDKJson(activity.getApplication());
        Map<Integer, STLSdkBase<?>> allMap = new HashMap<>();
        Map<Integer, ISTLAnyLogin> loginMap = new HashMap<>();
        Map<Integer, ISTLAnyShare> shareMap = new HashMap<>();
        // Built before the proxies because each one is given this handler.
        handler = new STLAnyHandler(loginMap, shareMap, callbackProxy);
        for (SdkParamWrapper wrapper : ParamManager.getInstance().getSdkParamList()) {
            STLSdkParam param = wrapper.getSdkParam();
            // Entries without a proxy class are skipped.
            if (param == null || TextUtils.isEmpty(param.getSdkProxyClass())) continue;
            try {
                // Needs a public no-argument constructor. A class that isn't an STLSdkBase fails
                // the cast, which the catch below handles.
                STLSdkBase<?> sdk = (STLSdkBase<?>) Class.forName(param.getSdkProxyClass()).newInstance();
                sdk.setSdkParam(wrapper.getOrgJson());
                sdk.setContext(activity.getApplicationContext());
                sdk.setHandler(handler);
                sdk.setAnyCallback(callbackProxy);
                sdk.setSupportLogin(param.isSupportType(STLAnyInnerConstant.SdkType.SDK_LOGIN));
                sdk.setSupportShare(param.isSupportType(STLAnyInnerConstant.SdkType.SDK_SHARE));
                // Runs after every setter, so the SDK's own init sees its param, context, handler
                // and callback.
                sdk.initSdk();
                // Only SDKs whose init succeeded are registered. A failing one is logged and
                // skipped, and the rest still load.
                allMap.put(param.getSdkId(), sdk);
                if (sdk.isSupportLogin()) loginMap.put(param.getSdkId(), sdk);
                if (sdk.isSupportShare()) shareMap.put(param.getSdkId(), sdk);
                LogUtil.d("STL", param.getSdkProxyClass() + " init success");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("STL", param.getSdkProxyClass() + " init error");
            }
        }
        // Published only after the loop, so a non-null map means init is complete and later calls
        // return early.
        sdkAllMap = allMap;
    }

    public void setAnySdkListener(STLAnyListener listener) {
        callbackProxy.setSTLAnyListener(listener);
    }

    /**
     * Starts the login of sdkId (see {@link com.galvenia.any.constant.STLAnySDKConstant.SDK}) on the main thread.
     */
    public void login(int sdkId) {
        // Requires initSdk first; handler is null until then.
        handler.obtainMessage(STLAnyHandler.MSG_LOGIN, new Object[]{sdkId}).sendToTarget();
    }

    /**
     * Hands the result to every SDK; each picks out its own request codes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (sdkAllMap == null) return;
        for (STLSdkBase<?> sdk : sdkAllMap.values()) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public Map<Integer, STLSdkBase<?>> getSdkAllMap() {
        return sdkAllMap;
    }

    public void setUserInfo(STLAnyUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getProductId() {
        return productId;
    }

    private static class Inner {
        static final STLAnySDK instance = new STLAnySDK();
    }
}
