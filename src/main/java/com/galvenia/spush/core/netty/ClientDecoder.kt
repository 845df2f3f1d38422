/*
 * Decodes the custom binary layout (star, command byte, two-byte big-endian length, UTF-8 payload,
 * star) into PkgDataBean objects. channelRead unwraps binary WebSocket frames into their ByteBuf
 * so the inherited accumulation hands raw bytes to decode.
 */
package com.galvenia.spush.core.netty

import com.galvenia.common.utils.BLConvertUtils
import com.galvenia.spush.core.bean.PkgDataBean
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.ByteToMessageDecoder
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame
import kotlin.text.Charsets

/**
 * Description: 消息的原始数据解码器
 * 1个起始符+1个数据类型+2个数据长度+真实数据+1个结束符
 */
class ClientDecoder: ByteToMessageDecoder() {

    override fun decode(ctx: ChannelHandlerContext?, byteBuf: ByteBuf, out: MutableList<Any?>?) {
        // All readable bytes are consumed at once, so input that fails the checks below is dropped
        // rather than held back for more bytes.
        val bytes = byteBuf.readBytes(byteBuf.readableBytes()).array()
        // Five bytes is the smallest frame: two stars, command and two length bytes. For example,
        // * 01 00 02 'h' 'i' * is 7 bytes and carries "hi".
        val start = bytes.size >= 5 && bytes[0] == '*'.code.toByte() && bytes[0] == bytes[bytes.size - 1]
        if (start) {
            //数据类型cmd
            val dataCmd = bytes[1]
            //获取real data长度
            val byteArray = byteArrayOf(bytes[2], bytes[3])
            val dataLength = BLConvertUtils.bytes2ShortBig(byteArray)
            // The payload must end before the closing star. With 7 bytes the largest accepted
            // length is 2, because 4+2 <= 6. Extra bytes before the star are ignored.
            if (dataLength.toInt() < 0 || 4 + dataLength.toInt() > bytes.size - 1) {
                return
            }
            // A zero length gives null data, which matches the encoder writing no payload for null
            // data.
            val data = if(dataLength.toInt() != 0){
                String(bytes = bytes.copyOfRange(4, 4 + dataLength), charset = Charsets.UTF_8)
            } else {
                null
            }
            val pkgDataBean =
                PkgDataBean(cmd = dataCmd, dateLength = dataLength, data = data)
            out?.add(pkgDataBean)
        }

    }

    /**
     * 通过客户端和服务器自定义的通信协议直接解析字节流，不使用Http编解码器进行转换
     */
    override fun channelRead(ctx: ChannelHandlerContext?, msg: Any?) {
        if (msg is BinaryWebSocketFrame) {
            super.channelRead(ctx, msg.content())
        } else {
            super.channelRead(ctx, msg)
        }
    }
}
