/*
 * Writes frames to a Netty channel: push packets wrapped as PkgDataBean, or WebSocket pings.
 */
package com.galvenia.spush.core.utils

import com.galvenia.spush.core.bean.PkgDataBean
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame

/**
 * 发送消息
 * @param cmd Byte
 * @param data String
 */
fun ChannelHandlerContext.sendMsg(cmd: Byte, data: String? = null) {

    val byteArray = data?.toByteArray()
    val size = byteArray?.size ?: 0
    // Length is the UTF-8 byte count, not the character count, and null data gives 0; toShort
    // wraps above 32767, e.g. 40000 bytes becomes -25536.
    val pkgBean = PkgDataBean(cmd, size.toShort(), data)
    this.channel()?.writeAndFlush(pkgBean)
}

fun ChannelHandlerContext.sendPing() {
    this.channel()?.writeAndFlush(PingWebSocketFrame())
}
