/*
 * Acts as the push SDK's single entry point: `init` stores the application and config once, starts
 * the Netty connection worker and, if badges are enabled, resets the badge. Alias and tag calls
 * are only queued on workers under a caller-chosen sequence; their results return later through
 * `onTagOperatorResult` and `onAliasOperatorResult`, which pass through `TagAliasOperatorManager`
 * to `PushActionManager`. On the connection side, `login` sends a `LoginInfo` over the channel.
 * `loginCallBack` then caches and persists the regId and registers manufacturer push, which needs
 * `init` to have run. Notification, message and manufacturer-token events are forwarded to
 * `PushActionManager`.
 */
package com.galvenia.spush.core.manager

import android.app.Application
import android.content.Context
import com.galvenia.common.utils.BLDeviceUtils
import com.galvenia.spush.core.badge.SBadge
import com.galvenia.spush.core.bean.LoginInfo
import com.galvenia.spush.core.bean.SCmdMessage
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.bean.SPushConfig
import com.galvenia.spush.core.bean.SPushMessage
import com.galvenia.spush.core.constant.AliasTagsActionType
import com.galvenia.spush.core.constant.CmdEnum
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.interfaces.ISPush
import com.galvenia.spush.core.netty.NettyWorker
import com.galvenia.spush.core.repository.PushRepository
import com.galvenia.spush.core.utils.NotificationUtils
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.observeForeverHttp
import com.galvenia.spush.core.utils.sendMsg
import com.galvenia.spush.core.utils.toJson
import com.galvenia.spush.core.woker.AliasWorker
import com.galvenia.spush.core.woker.TagsWorker
import io.netty.channel.ChannelHandlerContext

/**
 * 推送管理类
 *
 */
object SPushManager : ISPush {

    private const val TAG = "SPushManager"

    /**
     * Written only by `init`; `appContext` reads it and fails if it is still null.
     */
    private var application: Application? = null

    /**
     * In-memory regId set by `loginCallBack`; while it is null, `getRegistrationId` falls back to
     * the value stored in `PushRepository`.
     */
    private var regId: String? = null

    /**
     * 推送配置
     */
    var pushConfig: SPushConfig? = null
        private set

    /**
     * SPush 是否已经初始化，不是则为 false
     */
    @Volatile
    private var isInit: Boolean = false

    /**
     * Throws a plain `Exception` before `init`, so for example `loginCallBack` arriving first
     * fails when it calls `ManufacturerPushManager.register`.
     */
    private val appContext: Context
        get() {
            return application ?: throw Exception("请先调用init()")
        }


    /**
     * Convenience overload that builds a default config from the appId alone.
     */
    override fun init(context: Context, appId: String) {
        init(
            context, SPushConfig.Builder(appId).build()
        )
    }

    override fun init(context: Context, config: SPushConfig) {
        // A second call is ignored, even with a different config, so the first config stays in
        // effect.
        if (isInit) {
            return
        }
        SLog.i(TAG, "init SPush, version: 1.0.2.2-SNAPSHOT , AppId: ${config.appId}")
        // The cast throws `ClassCastException` if the application context is not an `Application`.
        application = context.applicationContext as Application
        this.pushConfig = config

        // 启动推送服务
        NettyWorker.enqueueWorker(context, config)
        // The `!!` cannot fail here because `pushConfig` was assigned two lines above.
        if (pushConfig!!.enableBadge) {
            // 启用角标
            SBadge.init()
            // 清除角标
            SBadge.cleanBadge()
        }
        // Set last, so `bindManufacturerToken` keeps rejecting calls until the worker has been
        // enqueued and the badge set up.
        isInit = true
    }


    override fun getRegistrationId(): String? {
        // Prefers the value from the last login, then the persisted one; returns null if neither
        // exists.
        return regId ?: PushRepository.getRegId()
    }


    /**
     * The sequence is carried through the worker so the result callback can be matched to this
     * request.
     */
    override fun setAlias(sequence: Int, alias: String) {
        AliasWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_SET, alias)
    }

    override fun deleteAlias(sequence: Int) {
        AliasWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_DELETE)
    }

    override fun getAlias(sequence: Int) {
        AliasWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_QUERY)
    }

    override fun setTags(sequence: Int, tags: Set<String>) {
        TagsWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_SET, tags)
    }

    override fun addTags(sequence: Int, tags: Set<String>) {
        TagsWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_ADD, tags)
    }

    override fun deleteTags(sequence: Int, tags: Set<String>) {
        TagsWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_DELETE, tags)
    }

    override fun cleanTags(sequence: Int) {
        TagsWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_CLEAN)
    }

    override fun getAllTags(sequence: Int) {
        TagsWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_QUERY)
    }

    /**
     * Persisted values override the built-in defaults used by the `host` and `webSocketUrl`
     * getters.
     */
    override fun setHost(host: String, webSocketUrl: String) {
        PushRepository.saveHost(host, webSocketUrl)
    }

    /**
     * Uses the saved host unless it is null or blank; otherwise chooses the test or production
     * default by `isDebug`, and with no config yet picks production.
     */
    val host
        get() = PushRepository.getHost().takeIf { !it.isNullOrBlank() } ?: if (
            pushConfig?.isDebug == true
        ) {
            "https://pushapi-test.push.example"
        } else {
            "https://pushapi.push.example"
        }

    /**
     * Resolved the same way as `host`: saved value first, then the debug or production default.
     */
    val webSocketUrl
        get() = PushRepository.getWebSocketUrl().takeIf { !it.isNullOrBlank() } ?: if (
            pushConfig?.isDebug == true
        ) {
            "wss://push-test.push.example/ws"
        } else {
            "wss://push.push.example/ws"
        }


    /**
     * TagCallbackCommand 回调
     */
    fun onTagOperatorResult(sequence: Int, code: String?, tags: Set<String>? = null) {
        // Copies the tags into a mutable set for `SPushMessage`; null tags stay null.
        TagAliasOperatorManager.onTagOperatorResult(
            SPushMessage(
                sequence = sequence,
                code = code,
                tags = tags?.toMutableSet()
            )
        )
    }


    /**
     * AliasCallbackCommand 回调
     */
    fun onAliasOperatorResult(sequence: Int, code: String?, alias: String? = null) {
        TagAliasOperatorManager.onAliasOperatorResult(
            SPushMessage(
                sequence = sequence,
                code = code,
                alias = alias,
            )
        )
    }

    /**
     * 登录
     */
    fun login(ctx: ChannelHandlerContext?) {
        SLog.d(TAG, "SPush start login...")
        // With no channel the start is logged but nothing is sent.
        if (ctx == null) {
            return
        }
        // Falls back to an empty appId when no config has been set.
        val appId = pushConfig?.appId ?: ""
        val loginInfo = LoginInfo(
            appId,
            getRegistrationId(),
            BLDeviceUtils.getDeviceUniqueId(),
            BLDeviceUtils.getModel()
        )
        // 4: 登录消息类型
        ctx.sendMsg(4.toByte(), loginInfo.toJson())
    }


    /**
     * 登录成功回调
     */
    fun loginCallBack(regId: String?) {
        // A null or blank regId is dropped and any earlier regId is kept.
        if (regId.isNullOrBlank()) {
            return
        }
        SLog.i(TAG, "SPush login success, regId: $regId")
        this.regId = regId

        // 保存
        PushRepository.saveRegId(regId)
        // Registration happens only after a successful login and depends on `appContext`, so
        // `init` must have run.
        ManufacturerPushManager.register(appContext)
    }

    /**
     * 上传厂商 token
     */
    fun bindManufacturerToken(manufactureType: ManufactureType, token: String) {
        if (!isInit) {
            SLog.e(TAG, "bindManufacturerToken: spush 还未初始化")
            return
        }
        // call back
        val commandResult = SCmdMessage(CmdEnum.ManufactureToken, null).apply {
            setManufacturerCmdData(manufactureType, token)
        }
        PushActionManager.onCommandResult(commandResult)

        // 上传 token
        PushRepository.bindManufactureToken(manufactureType = manufactureType, token = token)
            .observeForeverHttp(
                onSubCodeError = {
                    SLog.e(
                        TAG,
                        "upload token fail, code: ${it.subCode}, message: ${it.message} "
                    )
                },
                onFail = {
                    SLog.e(
                        TAG,
                        "upload token fail, code: ${it.code}, message: ${it.message} "
                    )
                },
                {
                    SLog.i(
                        TAG,
                        "upload token success,${manufactureType.name} token: $token "
                    )
                }
            )
    }

    /**
     * 消息送达回调
     */
    fun onNotifyMessageArrived(
        notificationMessage: SNotificationMessage?,
        isNeedSendNotify: Boolean = false
    ) {
        // Listeners are notified even when the message is null.
        PushActionManager.onNotifyMessageArrived(notificationMessage)
        // A system notification is posted only when the caller asks for one and the message is
        // non-null.
        if (isNeedSendNotify && notificationMessage != null) {
            NotificationUtils.sendNotify(notificationMessage)
        }
    }

    /**
     * 消息点击回调
     */
    fun onNotifyMessageOpened(notificationMessage: SNotificationMessage?) {
        PushActionManager.onNotifyMessageOpened(notificationMessage)
    }

    /**
     * 透传消息接收
     */
    fun onMessage(customMessage: SCustomMessage?) {
        PushActionManager.onMessage(customMessage)
    }
}
