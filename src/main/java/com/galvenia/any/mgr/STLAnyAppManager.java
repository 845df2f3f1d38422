/*
 * Sets up shared utilities once per process, loads the SDK config and uses reflection to create
 * the app-level class named by each entry. It then forwards Application.onCreate to every created
 * instance. An entry whose class cannot be loaded or created is logged and left out, so the other
 * entries still load.
 */
package com.galvenia.any.mgr;

import android.app.Application;

import com.galvenia.any.app.STLAnyAppBase;
import com.galvenia.any.param.SdkParamWrapper;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.utils.BLActivityLifecycleUtils;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class STLAnyAppManager {


    /**
     * volatile, so a value set on one thread is visible to others.
     */
    private volatile boolean isInit = false;

    private List<STLAnyAppBase<?>> appBaseList;


    private STLAnyAppManager() {
    }

    public static STLAnyAppManager getInstance() {
        return STLAnyAppManager.STLAnyAppManagerInner.instance;
    }

    private void initApp(Application application) {
        // Later calls skip all setup and keep the list built the first time.
        if (isInit) return;
        BLAndroidUtils.init(application);
        BLActivityLifecycleUtils.getInstance().registerActivityLifecycleCallbacks(application);

        //来自assets中的配置
        ParamManager.getInstance().initAnySDKJson(application);

        List<SdkParamWrapper> sdkParamList = ParamManager.getInstance().getSdkParamList();

        List<STLAnyAppBase<?>> appBaseList = new ArrayList<>();
        for (SdkParamWrapper param : sdkParamList) {
            try {
                // The named class needs an accessible no-argument constructor; otherwise
                // newInstance throws and the entry is skipped.
                STLAnyAppBase<?> appBase = (STLAnyAppBase<?>) Class.forName(param.getSdkParam().getSdkAppClass()).newInstance();
                // Passes the raw JSON of the entry so the instance parses its own parameter type.
                appBase.setSdkParam(param.getOrgJson());
                appBaseList.add(appBase);
                LogUtil.d("STL", param.getSdkParam().getSdkAppClass() + " success");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d("STL", param.getSdkParam().getSdkAppClass() + " error");
            }
        }
        // Assigned only after the loop, so the field is never set to a partly filled list.
        this.appBaseList = appBaseList;
        isInit = true;
    }

    /**
     * Every loaded instance receives onCreate on each call, including a later call where initApp
     * returns early.
     */
    public void onCreate(Application application) {
        initApp(application);
        for (STLAnyAppBase<?> app : appBaseList) {
            app.onCreate(application);
        }
    }


    private static class STLAnyAppManagerInner {
        static STLAnyAppManager instance = new STLAnyAppManager();
    }
}
