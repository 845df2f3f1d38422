package com.bv.official.business.api.host

import com.galvenia.common.sp.BLSpUtils

/**
 * Hosts of one API environment. Each host starts from the environment's default and can be
 * overridden by the PreApiKey value "KEY_<keyGroup>_<NAME>" in the default preferences file,
 * which updateConfig also writes (hosts handed out by the front service survive a restart).
 */
abstract class EnvBase(private val keyGroup: String) {

    var masterHost: String = ""
    var imageUploadHost: String = ""
    var imageDownloadHost: String = ""
    var statisticsHost: String = ""
    var pushHost: String = ""
    var pushSocketUrl: String = ""
    var zmqHost: String = ""

    /** Sets the built-in hosts of this environment. */
    protected abstract fun defaultConfig()

    /**
     * Example: keyGroup "DEV" and name "MASTER" give "KEY_DEV_MASTER".
     */
    private fun key(name: String) = "KEY_${keyGroup}_$name"

    fun loadConfig() {
        // Defaults are set first, so each saved value overrides its host and a missing key keeps
        // the default.
        defaultConfig()
        val sp = BLSpUtils.getInstance()
        masterHost = sp.getDefFileString(key("MASTER"), masterHost)
        imageUploadHost = sp.getDefFileString(key("IMG_UPLOAD"), imageUploadHost)
        imageDownloadHost = sp.getDefFileString(key("IMG_DOWNLOAD"), imageDownloadHost)
        statisticsHost = sp.getDefFileString(key("STATISTIC_HOST"), statisticsHost)
        pushHost = sp.getDefFileString(key("PUSH_HOST"), pushHost)
        pushSocketUrl = sp.getDefFileString(key("PUSH_SOCKET_URL"), pushSocketUrl)
        zmqHost = sp.getDefFileString(key("ZMQ_HOST"), zmqHost)
    }

    /** Copies the hosts of [env] into this environment and saves them. */
    fun updateConfig(env: EnvBase) {
        masterHost = env.masterHost
        imageUploadHost = env.imageUploadHost
        imageDownloadHost = env.imageDownloadHost
        statisticsHost = env.statisticsHost
        pushHost = env.pushHost
        pushSocketUrl = env.pushSocketUrl
        zmqHost = env.zmqHost
        // Saved under this environment's keyGroup, not that of env, so the next loadConfig here
        // restores them.
        val sp = BLSpUtils.getInstance()
        sp.putString(key("MASTER"), masterHost)
        sp.putString(key("IMG_UPLOAD"), imageUploadHost)
        sp.putString(key("IMG_DOWNLOAD"), imageDownloadHost)
        sp.putString(key("STATISTIC_HOST"), statisticsHost)
        sp.putString(key("PUSH_HOST"), pushHost)
        sp.putString(key("PUSH_SOCKET_URL"), pushSocketUrl)
        sp.putString(key("ZMQ_HOST"), zmqHost)
    }

    protected fun setHosts(api: String, push: String, pushSocket: String, zmq: String) {
        masterHost = "https://$api/"
        imageUploadHost = "https://upload.$api/"
        imageDownloadHost = "https://img.$api/"
        // The statistics host is the same in every environment and is not derived from api.
        statisticsHost = "https://stats-api.example/"
        pushHost = push
        pushSocketUrl = pushSocket
        zmqHost = zmq
    }
}
