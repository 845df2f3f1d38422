/*
 * Chooses the backend environment at startup, builds the matching EnvBase holder and loads its
 * config; switching later writes a new environment name to a file and relaunches the app. Debug
 * builds read the name from config/env.ini, and any other build always uses RELEASE. init must run
 * before getCurrentEnvData or updateCurrentEnv, because until then there is no holder and both
 * throw.
 */
package com.bv.official.business.api

import com.bv.official.business.api.host.EnvBase
import com.bv.official.business.api.host.EnvDebug
import com.bv.official.business.api.host.EnvGray
import com.bv.official.business.api.host.EnvPre
import com.bv.official.business.api.host.EnvRelease
import com.bv.official.business.api.host.EnvTest
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLFileIOUtils
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLStringUtils
import io.reactivex.rxjava3.core.Observable
import java.io.File

object ApiEnvManager {

    /**
     * Assigned only inside initEnvApi, so it stays null until init has run.
     */
    private var curEnvBase: EnvBase? = null

    /**
     * Throws instead of returning null, so any caller that runs before init fails right away.
     */
    fun getCurrentEnvData() =
        curEnvBase ?: throw NullPointerException("envHost is null !!!")

    private fun getEnvConfigFile(): String {
        // Resolves to <filesDir>/config/env.ini, which is the same path that currentApiEnv reads
        // and switchApiEnv writes.
        return BLAndroidUtils.app().filesDir.absolutePath + File.separator + "config" + File.separator + "env.ini"
    }

    @JvmStatic
    fun init() {
        initEnvApi(currentApiEnv())
    }

    /**
     * Each branch assigns curEnvBase before calling loadConfig, so getCurrentEnvData returns the
     * new instance. Any other name, such as unexpected text in env.ini, throws
     * IllegalArgumentException.
     */
    private fun initEnvApi(env: String) {
        when (env) {
            "DEV" -> {
                curEnvBase = EnvDebug()
                getCurrentEnvData().loadConfig()
            }

            "TEST" -> {
                curEnvBase = EnvTest()
                getCurrentEnvData().loadConfig()
            }

            "PRE_RELEASE" -> {
                curEnvBase = EnvPre()
                getCurrentEnvData().loadConfig()
            }

            "GRAY" -> {
                curEnvBase = EnvGray()
                getCurrentEnvData().loadConfig()
            }

            "RELEASE" -> {
                curEnvBase = EnvRelease()
                getCurrentEnvData().loadConfig()
            }

            else -> throw IllegalArgumentException("Env: $env is not support!")
        }
    }

    /**
     * Passes the given holder to the current holder's updateConfig, so init must have run first.
     */
    fun updateCurrentEnv(newEnvBase: EnvBase) {
        getCurrentEnvData().updateConfig(newEnvBase)
    }

    @JvmStatic
    fun switchApiEnv(apiEnv: String) {
        // onSuccess receives the Boolean result of the file write. true relaunches the app so that
        // init reads the new name; false shows a toast.
        object : BaseSubscriber<Any>() {
            override fun onSuccess(t: Any) {
                if (t as Boolean) {
                    BLAppUtils.relaunchApp(true)
                } else {
                    ToastUtils.show("环境切换失败")
                }
            }

            override fun onError(e: RxException) {
            }

        }.apply {
            Observable.create<Boolean> {
                BLFileUtils.createOrExistsFile(getEnvConfigFile())
                // The name is written without any check, so an unsupported value only fails when
                // initEnvApi runs after the relaunch.
                it.onNext(BLFileIOUtils.writeFileFromString(getEnvConfigFile(), apiEnv))
                it.onComplete()
            }.compose(RxUtils.schedulerTransformer())
                .subscribe(this)
        }
    }

    @JvmStatic
    fun currentApiEnv(): String {
        if (BLAppUtils.isAppDebug()) {//debug版, 检查环境配置文件
            // The file is created first, so on a fresh install it reads back empty and the TEST
            // default below applies.
            BLFileUtils.createOrExistsFile(getEnvConfigFile())
            var env = BLFileIOUtils.readFile2String(getEnvConfigFile())
            if (BLStringUtils.isTrimEmpty(env)) {
                // 配置文件为空时默认使用测试环境
                env = "TEST"
            }
            return env
        } else {//非 debug 版直接返回正式环境
            return "RELEASE"
        }
    }

    @JvmStatic
    fun currentApiInt(): Int {
        // Turns the environment name into a number, for example "PRE_RELEASE" gives 2. GRAY and
        // RELEASE both give 3, and an unknown name gives 0.
        return when (currentApiEnv()) {
            "DEV" -> 0
            "TEST" -> 1
            "PRE_RELEASE" -> 2
            "GRAY" -> 3
            "RELEASE" -> 3
            else -> 0
        }
    }

    private fun toApiEnv(env: String): String {
        return when (env) {
            "DEV" -> "DEV"
            "TEST" -> "TEST"
            "PRE_RELEASE" -> "PRE_RELEASE"
            "RELEASE" -> "RELEASE"
            else -> throw IllegalArgumentException("Env: $env is not support!")
        }
    }
}
