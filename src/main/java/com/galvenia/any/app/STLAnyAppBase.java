package com.galvenia.any.app;

import android.app.Application;

import com.galvenia.any.param.STLSdkParam;
import com.galvenia.common.json.BLJsonUtils;

import java.lang.reflect.ParameterizedType;

/**
 * Application-time hook of one SDK, created by reflection from the assets config; T is its param type.
 */
public abstract class STLAnyAppBase<T extends STLSdkParam> {

    private T sdkParam;

    public T getParam() {
        return sdkParam;
    }

    @SuppressWarnings("unchecked")
    public void setSdkParam(String json) {
        // Same rule as STLSdkBase: T is read from the direct subclass declaration.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        // A raw or indirect subclass makes these casts throw ClassCastException.
        sdkParam = (T) BLJsonUtils.fromJson(json, (Class<T>) type.getActualTypeArguments()[0]);
    }

    /**
     * Does nothing by default; override to run work at application start.
     */
    public void onCreate(Application application) {
    }
}
