/*
 * Runs the WebSocket session on one channel. Activation appends the encoder and sends the HTTP
 * upgrade request. The first inbound message completes the handshake and triggers login, and later
 * decoded PkgDataBean messages go to NettyMessageReceiverManager. Idle events send a ping, and an
 * inactive channel asks the INettyClient to reconnect.
 */
package com.galvenia.spush.core.netty

import com.galvenia.spush.core.bean.PkgDataBean
import com.galvenia.spush.core.interfaces.INettyClient
import com.galvenia.spush.core.manager.NettyMessageReceiverManager
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.sendPing
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.DefaultHttpHeaders
import io.netty.handler.codec.http.FullHttpResponse
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException
import io.netty.handler.codec.http.websocketx.WebSocketVersion
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent
import java.net.URI

private const val TAG = "NettyChannelHandle"

class NettyChannelHandle(private val nettyClient: INettyClient) :
    SimpleChannelInboundHandler<Any>() {

    /**
     * The URL is read when the handler is constructed. NettyWorker builds a new handler per
     * channel, so each connection gets a fresh handshaker.
     */
    private val handshaker: WebSocketClientHandshaker =
        WebSocketClientHandshakerFactory.newHandshaker(
            URI(SPushManager.webSocketUrl),
            WebSocketVersion.V13, null, true, DefaultHttpHeaders()
        )

    override fun channelActive(ctx: ChannelHandlerContext?) {
        super.channelActive(ctx)
        // Added at the tail of the pipeline, so writes made through the channel pass it before
        // reaching the HTTP codec.
        ctx?.channel()?.pipeline()?.addLast(ClientEncoder())
        //初次请求是Http请求，需要进行协议升级
        handshaker.handshake(ctx!!.channel()).sync()
    }

    override fun channelInactive(ctx: ChannelHandlerContext?) {
        super.channelInactive(ctx)
        SLog.e(TAG, "netty连接断开")
        //重连netty
        nettyClient.reConnect()
    }

    override fun userEventTriggered(ctx: ChannelHandlerContext?, evt: Any?) {
        super.userEventTriggered(ctx, evt)
        SLog.d(TAG, "userEventTriggered: $evt")
        // Reader idle and writer idle both lead to a ping. NettyWorker configures only a 30-second
        // writer timeout.
        if (evt is IdleStateEvent && evt.state() == IdleState.READER_IDLE || evt is IdleStateEvent && evt.state() == IdleState.WRITER_IDLE) {
            //超过规定时长没有读写数据，发起ping请求
            ctx?.sendPing()
            SLog.d(TAG, "心跳: ping")
        }
    }

    override fun channelRead0(ctx: ChannelHandlerContext?, msg: Any?) {
        if (msg is PongWebSocketFrame) {
            SLog.d(TAG, "心跳: pong")
        }
        val ch = ctx!!.channel()
        // Before completion, the incoming message is expected to be the aggregated HTTP upgrade
        // response. On a handshake exception it only logs and returns, so the handshake stays
        // incomplete.
        if (!handshaker.isHandshakeComplete) {
            try {
                handshaker.finishHandshake(ch, msg as FullHttpResponse)
                SLog.d(TAG, "长连接建立成功!!!")
                SPushManager.login(ctx)
            } catch (e: WebSocketHandshakeException) {
                SLog.e(TAG, "websocket连接失败!  ${SPushManager.webSocketUrl}")
                e.printStackTrace()
            }
            return
        }
        //返回2进制数组
        if (msg == null || msg is PkgDataBean) {
            (msg as PkgDataBean?)?.let { NettyMessageReceiverManager.onReceivedData(ctx, it) }
        }
    }


    override fun exceptionCaught(ctx: ChannelHandlerContext?, cause: Throwable?) {
        // The superclass forwards the exception to the next handler in the pipeline.
        super.exceptionCaught(ctx, cause)
        SLog.e(TAG, "exceptionCaught: $cause")
        cause?.printStackTrace()
    }
}
