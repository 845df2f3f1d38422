/*
 * Encodes a PkgDataBean into the star-delimited layout that ClientDecoder reads and sends it as a
 * binary WebSocket frame.
 */
package com.galvenia.spush.core.netty

import com.galvenia.common.utils.BLBytesUtils
import com.galvenia.common.utils.BLConvertUtils
import com.galvenia.spush.core.bean.PkgDataBean
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToMessageEncoder
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame
import kotlin.text.Charsets

/**
 * Description: 客户端消息编码器
 */
class ClientEncoder : MessageToMessageEncoder<PkgDataBean>() {
    override fun encode(ctx: ChannelHandlerContext, msg: PkgDataBean, out: MutableList<Any>) {
        //按照协议编码，第一位是*，第二位是命令位，第三、四位是realData数据长度，第5位开始是realData  最后一位是*
        val byteArray = bytesMerger(msg)
        // copiedBuffer copies the merged array into a new unpooled buffer.
        out.add(BinaryWebSocketFrame(Unpooled.copiedBuffer(byteArray)))
    }

    private fun bytesMerger(msg: PkgDataBean): ByteArray {
        val byteArray1 = byteArrayOf('*'.code.toByte(), msg.cmd)
        // The length comes from dateLength as given, not from the data. It must equal the UTF-8
        // byte count of data, for example 2 for "hi", or the decoder reads the wrong span.
        val byteArray2 = BLConvertUtils.short2BytesBig(msg.dateLength)
        var bytesMerger = BLBytesUtils.bytesMerger(byteArray1, byteArray2)
        // Null data adds nothing, which gives a 5-byte frame.
        msg.data?.apply {
            val byteArray3 = toByteArray(charset = Charsets.UTF_8)
            bytesMerger = BLBytesUtils.bytesMerger(bytesMerger, byteArray3)
        }
        return BLBytesUtils.bytesMerger(bytesMerger, '*'.code.toByte())
    }
}
