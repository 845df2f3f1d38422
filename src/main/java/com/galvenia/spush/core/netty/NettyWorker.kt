/*
 * Keeps the push connection alive from a WorkManager job. enqueueWorker stores the app id as input
 * data, and doWork calls connect, which builds a Bootstrap with the full pipeline and then calls
 * reConnect. reConnect dials the host and port of SPushManager.webSocketUrl, and the shared
 * listener retries failed attempts five seconds later. The worker is also the INettyClient that
 * NettyChannelHandle calls when the channel drops, so connect must set bootstrap before any
 * reconnect runs.
 */
package com.galvenia.spush.core.netty

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.galvenia.spush.core.bean.SPushConfig
import com.galvenia.spush.core.interfaces.INettyClient
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.utils.SLog
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.http.HttpClientCodec
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.websocketx.extensions.compression.WebSocketClientCompressionHandler
import io.netty.handler.timeout.IdleStateHandler
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit

private const val TAG = "NettyWorker"

class NettyWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), INettyClient {

    /**
     * Null until connect runs, and reConnect dereferences it with !!.
     */
    private var bootstrap: Bootstrap? = null

    companion object {
        private const val KEY_APP_ID = "appId"

        /**
         * Only the app id is carried to the worker.
         */
        private fun getInputData(config: SPushConfig): Data {
            return workDataOf(KEY_APP_ID to config.appId)
        }

        fun enqueueWorker(
            context: Context, config: SPushConfig
        ) {
            // A one-time request with no constraints.
            val workRequest = OneTimeWorkRequestBuilder<NettyWorker>()
                .setInputData(getInputData(config))
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }

    override suspend fun doWork(): Result {
        connect()
        // Success is reported right after the asynchronous connect has been started, not once it
        // completes.
        return Result.success()
    }

    /**
     * Initialized during construction. A request without the app id key makes getString return
     * null, so construction fails at !!.
     */
    private val pushConfig: SPushConfig =
        SPushConfig.Builder(inputData.getString(KEY_APP_ID)!!).build()

    override fun connect() {
        // Each call to connect creates a new event loop group.
        val loop = NioEventLoopGroup()
        bootstrap = Bootstrap()
            .channel(NioSocketChannel::class.java)
            .group(loop)
            .option(ChannelOption.SO_KEEPALIVE, true)
            .option(ChannelOption.TCP_NODELAY, true)
            .handler(object : ChannelInitializer<SocketChannel>() {
                @Throws(URISyntaxException::class)
                override fun initChannel(ch: SocketChannel?) {
                    // Writer idle is set to 30 seconds, and reader and all-idle are 0 (disabled),
                    // so only WRITER_IDLE events fire. The decoder comes after the HTTP handlers
                    // so that it receives complete frames.
                    ch?.pipeline()?.apply {
                        //网络心跳检测，空闲超时后触发事件
                        this.addLast(
                            IdleStateHandler(
                                //reader的超时时间
                                0,
                                //writer的超时时间
                                30,
                                //读写的超时时间
                                0
                            )
                        )
                        //http协议编解码器
                        this.addLast(HttpClientCodec())
                        //http消息聚合处理器，聚合后的消息最大8192字节
                        this.addLast(HttpObjectAggregator(8192))
                        //压缩处理器
                        this.addLast(WebSocketClientCompressionHandler.INSTANCE)
                        //netty消息响应处理器，byte字节流解码
                        //这个类把BinaryWebSocketFrame转成了ByteBuf并解码
                        //所以后面的handler从channelRead0方法中收到的就是PkgDataBean
                        this.addLast(ClientDecoder())
                        // This worker is passed in so that channelInactive calls back into
                        // reConnect here.
                        this.addLast(NettyChannelHandle(this@NettyWorker))
                    }
                }
            })

        // Makes the first connection attempt.
        reConnect()
    }

    /**
     * One listener serves every attempt. Failures are rescheduled, and successes are only logged.
     */
    private val connectListener = ChannelFutureListener {
        SLog.i(TAG, "connect: ${it.isSuccess}")
        if (!it.isSuccess) {
            SLog.d(TAG, "连接失败，发起重连")
            // The retry runs on the failed channel's event loop, which belongs to the same group
            // the bootstrap uses.
            val loop = it.channel().eventLoop()
            //5秒之后重连
            loop.schedule(Runnable { reConnect() }, 5, TimeUnit.SECONDS)
        }
    }

    override fun reConnect() {
        //与客户端域名服务器进行连接
        val uri = URI(SPushManager.webSocketUrl)
        val port = if (uri.port == -1) 80 else uri.port
        //进行连接
        bootstrap!!.connect(uri.host, port).addListener(connectListener)
    }
}
