// Stand-in for the push long-connection server (not available): a small working WebSocket server on 127.0.0.1
// speaking the spush client's binary framing ('*', cmd, 2-byte big-endian length, UTF-8 data, '*').
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Commands: 4 login (client, LoginInfo JSON) answered by 5 login result (the regId as plain text);
 * 1 notification and 2 custom message (server, SNotificationMessage / SCustomMessage JSON);
 * 3 receipt (client, {"msgId","regId"}). Heartbeats are WebSocket pings, answered with pongs by Netty.
 */
public final class PushStubServer {

    static final byte NOTIFICATION = 1, MESSAGE = 2, RECEIPT = 3, LOGIN = 4, LOGIN_RESULT = 5;

    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final Map<String, Channel> clients = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> logins = new ConcurrentHashMap<>();
    private final List<JsonObject> receipts = new ArrayList<>();
    private final BlockingQueue<String> loginQueue = new LinkedBlockingQueue<>();
    private final AtomicLong msgIds = new AtomicLong(System.currentTimeMillis());
    private Channel server;

    public static PushStubServer start(int port) throws InterruptedException {
        PushStubServer s = new PushStubServer();
        s.server = new ServerBootstrap().group(s.group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536),
                                new WebSocketServerProtocolHandler("/ws", null, true), s.new Handler());
                    }
                }).bind("127.0.0.1", port).sync().channel();
        return s;
    }

    /** e.g. ws://127.0.0.1:8124/ws */
    public String url() {
        return "ws://127.0.0.1:" + ((InetSocketAddress) server.localAddress()).getPort() + "/ws";
    }

    public void stop() {
        server.close().syncUninterruptibly();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
    }

    /** Sends a notification (cmd 1) to one regId, or to every connected client when regId is null; returns its msgId. */
    public String sendNotification(String regId, String title, String content, String extras) {
        return send(NOTIFICATION, regId, title, content, extras);
    }

    /** Sends a custom (pass-through) message (cmd 2), same shape as a notification. */
    public String sendMessage(String regId, String title, String content, String extras) {
        return send(MESSAGE, regId, title, content, extras);
    }

    /** Logins so far by regId (the client's LoginInfo: appId, regId, deviceId, phoneModel, platform). */
    public Map<String, JsonObject> logins() {
        return Map.copyOf(logins);
    }

    /** Receipts (cmd 3) sent back by clients: {"msgId","regId"}. */
    public List<JsonObject> receipts() {
        synchronized (receipts) {
            return new ArrayList<>(receipts);
        }
    }

    /** Waits for the next login and returns the regId handed out, or null on timeout. */
    public String awaitLogin(long timeoutMs) throws InterruptedException {
        return loginQueue.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    private String send(byte cmd, String regId, String title, String content, String extras) {
        String msgId = String.valueOf(msgIds.incrementAndGet());
        JsonObject m = Store.of("msgId", msgId, "title", title, "alert", content, "extras", extras);
        for (Map.Entry<String, Channel> e : clients.entrySet())
            if (regId == null || regId.equals(e.getKey())) write(e.getValue(), cmd, m.toString());
        return msgId;
    }

    static void write(Channel ch, byte cmd, String data) {
        byte[] d = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        ByteBuf b = Unpooled.buffer(d.length + 5).writeByte('*').writeByte(cmd).writeShort(d.length).writeBytes(d).writeByte('*');
        ch.writeAndFlush(new BinaryWebSocketFrame(b));
    }

    private final class Handler extends SimpleChannelInboundHandler<BinaryWebSocketFrame> {
        private String regId;

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, BinaryWebSocketFrame f) {
            byte[] b = ByteBufUtil.getBytes(f.content());
            int len = b.length >= 5 ? ((b[2] & 0xff) << 8) | (b[3] & 0xff) : -1;
            if (len < 0 || b[0] != '*' || b[b.length - 1] != '*' || 4 + len > b.length - 1) return;
            JsonObject data = len == 0 ? new JsonObject() : JsonParser.parseString(new String(b, 4, len, StandardCharsets.UTF_8)).getAsJsonObject();
            if (b[1] == LOGIN) {
                String given = Store.str(data, "regId");
                regId = given.isBlank() ? UUID.nameUUIDFromBytes((Store.str(data, "appId") + "|" + Store.str(data, "deviceId"))
                        .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "") : given;
                clients.put(regId, ctx.channel());
                logins.put(regId, data);
                write(ctx.channel(), LOGIN_RESULT, regId);
                loginQueue.add(regId);
            } else if (b[1] == RECEIPT) {
                synchronized (receipts) {
                    receipts.add(data);
                }
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            if (regId != null) clients.remove(regId, ctx.channel());
        }
    }

    /** Args: [port]. Prints the URL; each line typed on stdin is sent to all clients as a notification "title|content". */
    public static void main(String[] args) throws Exception {
        PushStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] p = line.split("\\|", 2);
            System.out.println(s.sendNotification(null, p[0], p.length > 1 ? p[1] : "", "{}"));
        }
    }
}
