/*
 * Opens a ZMQ subscription for live spread quotes and exposes it as an RxJava Observable of parsed
 * beans. One shared instance holds the current task. Each subscription to the Observable from
 * createZmq reads the host from the current environment, stops any earlier task, then builds and
 * starts a new one. Once connected, the task subscribes to markets "0" through "99". Each received
 * string is parsed and emitted, or the task is stopped if the subscriber has already disposed.
 */
package com.bv.official.business.zmq

import com.bv.official.business.api.ApiEnvManager
import com.bv.official.common.utils.LogUtils
import com.galvenia.lib_zmq.BaseZeroTask
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable

class ZmqSpreadHelper private constructor() {

    companion object {
        private const val TAG = "ZmqSpreadHelper"

        // 伴生对象中的实例
        private val sInstance: ZmqSpreadHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ZmqSpreadHelper()
        }

        @JvmStatic
        fun getInstance(): ZmqSpreadHelper = sInstance
    }

    // ZMQ 任务实例
    private var baseZeroTask: BaseZeroTask? = null
    // 连接地址
    private var connectHost: String = ""

    /**
     * 创建 ZMQ 连接并返回 RxJava Observable
     */
    fun createZmq(): Observable<LiveSpreadZmqBean> {
        // This block runs on every subscribe, and baseZeroTask is shared, so a later subscription
        // stops the task of the earlier one.
        return Observable.create { emitter ->
            // 获取连接地址
            connectHost = ApiEnvManager.getCurrentEnvData().zmqHost
            LogUtils.i(TAG, "ZMQ Address: $connectHost")

            // 关闭之前的连接
            stopZmq()

            // 创建新的 ZMQ 连接
            val config = BaseZeroTask.Config()

            val task = config
                // 是否打印日志
                .setNeedLog(false)
                .setName("Live Spread")
                .setMonitor("inproc://monitor.req")
                .setHost(connectHost)
                .build()
            // Once the subscriber disposes, the next message stops the connection instead of
            // calling onNext.
            task.setOnReceiveListener { marketName, needUnPack, receiveStr ->
                if (emitter.isDisposed) {
                    stopZmq()
                } else {
                    emitter.onNext(parseLiveSpreadDataStr(receiveStr))
                }
            }
            task.setOnConnectListener { name, bool ->
                LogUtils.i(TAG, "ZMQ Connect: 连接状态变化：name: $name, isConnect: $bool")
                if (bool) {
                    // 订阅品种 0 到 99
                    baseZeroTask?.subMarket(ArrayList<String>().also { list ->
                        for (i in 0 until 100) {
                            list.add("$i")
                        }
                    })
                }
            }

            // 启动 ZMQ 连接 (held first: the connect callback subscribes through baseZeroTask)
            baseZeroTask = task
            task.start()
        }
    }

    /**
     * 停止 ZMQ 连接
     */
    fun stopZmq() {
        // Safe-call plus nulling means repeated calls do nothing once the task is gone.
        baseZeroTask?.stopConn()
        baseZeroTask = null
    }

    /**
     * 解析 ZMQ 返回的数据字符串
     * @param receiveStr 接收到的数据字符串
     * @return LiveSpreadZmqBean 对象
     *
     * 格式：
     * - 第一行：accountId（账户ID）
     * - 后续每行：symbolId sellPrice buyPrice spreadPrice（品种ID、卖出价、买入价、点差价）
     */
    private fun parseLiveSpreadDataStr(receiveStr: String): LiveSpreadZmqBean {
        val bean = LiveSpreadZmqBean()

        // Any exception is swallowed, so malformed input returns whatever was filled so far, at
        // worst accountId 0 and an empty list.
        runCatching {
            val list = receiveStr.split("\n")

            // list[0] 是 accountId
            if (list.size > 1) {
                bean.accountId = list[0].toLongOrNull() ?: 0

                // 解析每行的价格数据
                val dataList = mutableListOf<LiveSpreadZmqBean.LiveSpread>()
                for (i in 1 until list.size) {
                    // For example, "12 1.1 1.2 3" gives symbolId 12, sell "1.1", buy "1.2", spread
                    // "3"; fields after the fourth are ignored.
                    val priceLine = list[i].split(" ")
                    // Shorter lines, such as the empty one after a trailing newline, are skipped.
                    if (priceLine.size >= 4) {
                        dataList.add(LiveSpreadZmqBean.LiveSpread().apply {
                            symbolId = priceLine[0].toLongOrNull() ?: 0
                            // Prices are kept as the raw text and never parsed as numbers.
                            sell = priceLine[1]
                            buy = priceLine[2]
                            spread = priceLine[3]
                        })
                    }
                }
                bean.dataList = dataList
            }
        }

        return bean
    }

    /**
     * ZMQ 返回的数据结构
     */
    data class LiveSpreadZmqBean(
        var accountId: Long = 0,
        var dataList: List<LiveSpread> = emptyList()
    ) : Serializable {

        /**
         * 品种价格数据
         * - sell: 卖出价
         * - buy: 买入价
         * - spread: 点差价
         */
        data class LiveSpread(
            var symbolId: Long = 0,
            var sell: String = "",
            var buy: String = "",
            var spread: String = ""
        ) : Serializable
    }
}
