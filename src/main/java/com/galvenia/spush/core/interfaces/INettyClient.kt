package com.galvenia.spush.core.interfaces

/**
 * @Description : 链接Netty服务端 Interface
 */
interface INettyClient {
    /**
     * 链接 Netty 服务端
     */
    fun connect()

    /**
     * 重新链接 Netty 服务端
     */
    fun reConnect()
}
