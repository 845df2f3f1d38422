/*
 * Starts the front service, which hands out service addresses. It builds a config from the current
 * environment's master host and env id, registers this object as the result listener, then starts
 * the service. When hosts come back, each is stored on the current EnvBase by service id. The
 * merged holder is then saved through updateConfig and passed to the statistics and push SDKs.
 * ApiEnvManager.init must run before initFrontService or any callback, since both read
 * getCurrentEnvData.
 */
package com.bv.official.business.api

import com.bv.official.business.config.api.ApiFrontType
import com.bv.official.common.utils.LogUtils
import com.galvenia.common.frontservice.FrontServiceBean
import com.galvenia.common.frontservice.FrontServiceConfig
import com.galvenia.common.frontservice.FrontServiceManager
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager
import com.galvenia.spush.core.SPush

class ApiFrontManager : FrontServiceManager.ResultListener {

    companion object {

        /**
         * SYNCHRONIZED lazy mode creates only one instance, even when several threads touch it
         * first at once.
         */
        private val sInstance: ApiFrontManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiFrontManager()
        }

        // 前置服务中注册的微服务ID
        private const val FRONT_SERVICE_PRODUCT_ID = 21

        @JvmStatic
        fun getInstance() = sInstance
    }

    /**
     * These are the front service's environment ids. GRAY and RELEASE share 5, and an unrecognised
     * name gives 0.
     */
    private fun getFrontEnvId(): Int {
        return when (ApiEnvManager.currentApiEnv()) {
            "DEV" -> 1
            "TEST" -> 3
            "PRE_RELEASE" -> 4
            "GRAY", "RELEASE" -> 5
            else -> 0
        }
    }

    fun initFrontService() {
        // Compares the stored version code with the installed one. For example, stored 10 and
        // installed 12 stores 12 and resets the SDK version number. A first run uses the default
        // 1, so any version code above 1 also triggers the reset.
        val lastApkVersionCode: Int =
            BLSpUtils.getInstance().getDefFileInt("KEY_LAST_APK_VERSION_CODE", 1)
        if (lastApkVersionCode < BLAppUtils.getAppVersionCode()) {
            BLSpUtils.getInstance().putInt(
                "KEY_LAST_APK_VERSION_CODE",
                BLAppUtils.getAppVersionCode()
            )
            resetFrontSdkVersionNo()
        }

        val config = FrontServiceConfig.Builder()
            .setProjectFrontServiceUrl(ApiEnvManager.getCurrentEnvData().masterHost + "app/preServiceAddr")
            .setProductId(FRONT_SERVICE_PRODUCT_ID)
            .setEnvId(getFrontEnvId())
            .setAcceptLanguage("zh-cn")
            .build()

        LogUtils.i("ApiFrontManager", "拉取环境ID：${config.envId}")

        // The config and listener are set before start, so the first result already reaches this
        // object.
        FrontServiceManager.getInstance().setConfig(config)
        FrontServiceManager.getInstance().setResultListener(this)
        FrontServiceManager.getInstance().start()
    }

    // 重置 sdk 内部的全局版本号
    private fun resetFrontSdkVersionNo() {
        BLSpUtils.getInstance().putInt("front_service_global_version_no", 0)
    }

    override fun getHostSuccess(bean: FrontServiceBean?) {
        LogUtils.i(
            "ApiFrontManager",
            "getHostSuccess：\n" + BLJsonUtils.toJson(bean)
        )

        // This is read before the null check, so it throws when ApiEnvManager is not initialised
        // even if bean is null.
        val curEnvData = ApiEnvManager.getCurrentEnvData()

        if (bean == null) return

        /*
          serviceId          serviceName
            129               数据统计
            131               zmq信息
            135               长链接ip地址
            136               长链接url地址
            116               大图业务
            117               图片下载
            118               图片上传
         */
        bean.serviceInfos.forEach { serviceInfosBean ->
            when (serviceInfosBean.serviceId) {
                // A service id not matched below leaves its field unchanged. If an id appears
                // twice, the later entry overwrites the earlier host.
                ApiFrontType.BV_STATISTICS -> curEnvData.statisticsHost = serviceInfosBean.host
                ApiFrontType.BV_ZMQ -> curEnvData.zmqHost = serviceInfosBean.host
                ApiFrontType.BV_PUSH_HOST -> curEnvData.pushHost = serviceInfosBean.host
                ApiFrontType.BV_PUSH_SOCKET -> curEnvData.pushSocketUrl = serviceInfosBean.host
                ApiFrontType.BV_MASTER -> curEnvData.masterHost = serviceInfosBean.host
                ApiFrontType.BV_IMAGE_DOWNLOAD -> curEnvData.imageDownloadHost = serviceInfosBean.host
                ApiFrontType.BV_IMAGE_UPLOAD -> curEnvData.imageUploadHost = serviceInfosBean.host
            }
        }

        /*前置服务分发的新地址更新到当前环境*/
        curEnvData.updateConfig(curEnvData)

        // Uses the merged values, so services missing from the response keep their previous hosts
        // here.
        StlAnalysisManager.getInstance()
            .setBaseUrl(curEnvData.statisticsHost)
        SPush.setHost(curEnvData.pushHost, curEnvData.pushSocketUrl)
    }

    /**
     * This callback and onFail only log and change no state.
     */
    override fun onSuccess(msg: String?) {
        LogUtils.i(
            "ApiFrontManager",
            "onSuccess：$msg"
        )
    }

    override fun onFail(msg: String?) {
        LogUtils.i(
            "ApiFrontManager",
            "onFail：$msg"
        )
    }

}
