/*
 * Singleton that reads the SDK config from assets, splits its sdks array into one entry per SDK
 * and keeps each entry both as a parsed STLSdkParam and as its raw JSON string. The parsed form
 * supplies shared fields, such as the app class to load. The raw string is passed on so each SDK
 * can parse its own parameter type.
 */
package com.galvenia.any.mgr;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galvenia.any.constant.STLAnyInnerConstant;
import com.galvenia.any.exp.STLAnyException;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamWrapper;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.utils.BLFileIOUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParamManager {

    private String anySDKJson;

    private List<SdkParamWrapper> sdkParamList;

    private ParamManager() {
    }

    /**
     * Holder-class idiom: the instance is created when ParamManagerInner is first used, and JVM
     * class initialisation makes that creation thread-safe.
     */
    public static ParamManager getInstance() {
        return ParamManager.ParamManagerInner.instance;
    }

    public void initAnySDKJson(Application application) {
        try {
            // The file is read only while no text is cached, so later calls reuse that text but
            // parse it into a fresh list.
            if (TextUtils.isEmpty(anySDKJson)) {
                anySDKJson = BLFileIOUtils.getFromAssets(application.getAssets(), STLAnyInnerConstant.STL_CONFIG_FILE);
            }
            if (TextUtils.isEmpty(anySDKJson)) {
                throw new STLAnyException("stl/stlAnySDK.json is NULL");
            }
            // Expects a top-level object with an sdks array, for example {"sdks":[{...},{...}]};
            // each element is taken back as JSON text.
            JSONArray jsonArray = new JSONObject(anySDKJson).getJSONArray("sdks");
            sdkParamList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String json = jsonArray.getString(i);
                SdkParamWrapper wp = new SdkParamWrapper();
                wp.setSdkParam(new Gson().fromJson(json, STLSdkParam.class));
                wp.setOrgJson(json);
                sdkParamList.add(wp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("STL", "stlAnySDK.json read error........");
        } finally {
            // Guarantees a non-null list, so callers can iterate it even after a failure.
            if(sdkParamList == null){
                sdkParamList = new ArrayList<>();
            }
        }
    }


    /**
     * Returns the live list, which is null until initAnySDKJson has run.
     */
    public List<SdkParamWrapper> getSdkParamList() {
        return sdkParamList;
    }


    private static class ParamManagerInner {
        static ParamManager instance = new ParamManager();
    }

}
