/*
 * Collects shared string keys, paired release and debug server and socket endpoints, and the byte
 * flags and command codes of the socket frame format.
 */
package com.galvenia.spush.core.constant

object SPushConstant {

    const val MEIZU_APPID = "SPUSH_MEIZU_APPID"
    const val MEIZU_APPKEY = "SPUSH_MEIZU_APPKEY"
    const val XIAOMI_APPID = "SPUSH_XIAOMI_APPID"
    const val XIAOMI_APPKEY = "SPUSH_XIAOMI_APPKEY"

    const val PUSH_EXTRAS = "spushExtras"
    const val PUSH_MSG_ID = "spushMsgId"


    const val HOST = "https://pushapi.prod.example" //正式API
    const val HOST_DEBUG = "https://pushapi-test.staging.example" //测试API
    const val SOCKET_URL = "wss://push.prod.example/ws" //正式socket
    const val SOCKET_URL_DEBUG = "wss://push.staging.example/ws" //测试socket


    // 标志位 Byte 类型（一个字节占 8 位）
    const val START_FLAG: Byte = 0x2A
    /**
     * The start and end flags are the same byte, so a frame's delimiter alone does not show
     * whether it opens or closes.
     */
    const val END_FLAG: Byte = 0x2A
    // 命令枚举 Command 类型
    const val CMD_NOTIFICATION: Byte = 0x01 // 通知
    const val CMD_MESSAGE: Byte = 0x02 // 消息
    const val CMD_RECEIVE_MESSAGE: Byte = 0x03 // 收到消息回执
    /**
     * Login goes out as 0x04, and its answer comes back as 0x05.
     */
    const val CMD_LOGIN: Byte = 0x04 // 登录
    const val CMD_LOGIN_RESULT: Byte = 0x05 // 登录结果
}
