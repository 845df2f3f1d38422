/*
 * Exercises the spush push client in three ways. End to end, the app's own client logs in to the
 * push endpoint of ApiStubServer, receives a notification while no activity is alive, shows it and
 * routes its tap through SPushOpenClickActivity to WebActivity. At the wire level, ClientEncoder
 * and ClientDecoder run in Netty EmbeddedChannels with no network. On reconnect, a NettyWorker
 * connects to a closed port and must log in once PushStubServer starts there. Both network tests
 * steer the client through the host and webSocketUrl entries that pointPushAt writes into the
 * stl_spush preferences.
 */
package com.bv.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bv.official.business.api.ApiEnvManager;
import com.bv.official.business.global.activity.web.WebActivity;
import com.bv.official.main.main.MainActivity;
import com.galvenia.spush.core.SPushOpenClickActivity;
import com.galvenia.spush.core.bean.PkgDataBean;
import com.galvenia.spush.core.netty.ClientDecoder;
import com.galvenia.spush.core.netty.ClientEncoder;
import com.galvenia.spush.core.netty.NettyWorker;
import com.galvenia.spush.core.utils.ChannelHandlerContextExtKt;

import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import stubserver.ApiStubServer;
import stubserver.PushStubServer;

/** The spush client and a tapped notification, shown with no screen open, against the push stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Set only by the end-to-end test; the other tests leave it null, hence the null check in
     * stop.
     */
    private ApiStubServer server;
    /**
     * Set only by the reconnect test, on the port that test found free.
     */
    private PushStubServer push;

    /**
     * Runs after every test, passed or failed, so a listening socket never outlives its test.
     */
    @After
    public void stop() {
        if (server != null) server.stop();
        if (push != null) push.stop();
    }

    @Test
    public void pushedNotificationIsShownAndTapOpensItsTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 lets the server take any free port; baseUrl and push().url() then report the port
        // it got.
        server = ApiStubServer.start(0);
        // Written before MainActivity is built, so the client's connect attempts read this
        // server's URL from the preferences.
        pointPushAt(app, server.baseUrl(), server.push().url());
        StandIn.settings(server.appSettings("TEST"));
        ApiEnvManager.init();
        // setup drives the activity through create, start and resume at once, so the settings
        // above must already be in place.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // the client that BVPushHelper.init started from the app's start (through WorkManager) retries at the current URL

        String regId = server.push().awaitLogin(30_000);
        assertNotNull("the app's push client never logged in", regId);
        main.pause().stop().destroy(); // the message arrives with no screen open
        // The link travels in the payload's extra field, and it is what the tap must finally hand
        // to WebActivity under KEY_STRING_SECOND.
        String link = server.baseUrl() + "h5/news/1";
        // The returned message id is what the client's receipt must echo; the test expects
        // relateType 18 with this extra to route the tap to a web page.
        String msgId = server.push().sendNotification(regId, "New reply", "Someone answered you",
                "{\"relateType\":18,\"detailId\":1,\"extra\":\"" + link + "\"}");

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are read from Robolectric's shadow of the NotificationManager; the 10
        // second wait covers delivery over the socket.
        StandIn.await(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 10_000);
        // Only one notification is expected, so the first is the pushed one.
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New reply", shown.extras.getString(Notification.EXTRA_TITLE));
        // A receipt with the same msgId shows the client acknowledged the message to the server,
        // separately from showing it.
        StandIn.await(() -> server.push().receipts().stream().anyMatch(r -> msgId.equals(r.get("msgId").getAsString())), 5_000);

        // The content PendingIntent is unwrapped through its shadow to the Intent it would send;
        // index 0 is its single saved intent.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntents()[0];
        assertEquals(SPushOpenClickActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(SPushOpenClickActivity.class, tap).create();
        // Each poll drains the queue of started activities, so any other starts are skipped until
        // a WebActivity carrying the link appears; consumed intents are not seen again on later
        // polls.
        StandIn.await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && WebActivity.class.getName().equals(i.getComponent().getClassName())
                        && link.equals(i.getStringExtra("KEY_STRING_SECOND"))) return true;
            }
            return false;
        }, 5_000);
    }

    @Test
    public void frameSentByClientDecodesToSameCommandAndText() {
        // Only the encoder is in this channel, so what sendMsg writes to the first context comes
        // out as an outbound frame.
        EmbeddedChannel out = new EmbeddedChannel(new ClientEncoder());
        // Non-ASCII text makes the byte count differ from the character count, so the length check
        // below proves the header counts UTF-8 bytes.
        String text = "{\"title\":\"Grüße 你好\"}";
        ChannelHandlerContextExtKt.sendMsg(out.pipeline().firstContext(), (byte) 4, text);
        BinaryWebSocketFrame frame = out.readOutbound();
        byte[] bytes = ByteBufUtil.getBytes(frame.content());
        // Frame layout as asserted: a '*' marker, the command byte, a two-byte big-endian length
        // of the UTF-8 data, the data, and a closing '*'.
        assertEquals('*', bytes[0]);
        assertEquals(4, bytes[1]);
        // For example, bytes 1 and 44 give (1 << 8) | 44 = 300; the 0xff masks stop a byte above
        // 127 from sign-extending into a negative int.
        assertEquals(text.getBytes(StandardCharsets.UTF_8).length, ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff));
        assertEquals('*', bytes[bytes.length - 1]);

        // ByteBufUtil.getBytes leaves the reader index unchanged, so this decoder-only channel
        // still reads the whole frame.
        EmbeddedChannel in = new EmbeddedChannel(new ClientDecoder());
        in.writeInbound(frame);
        PkgDataBean decoded = in.readInbound();
        assertEquals(4, decoded.getCmd());
        assertEquals(text, decoded.getData());
    }

    @Test
    public void decoderDropsMalformedFramesAndGivesNullForEmptyData() {
        EmbeddedChannel in = new EmbeddedChannel(new ClientDecoder());
        // Declares 4 data bytes, so the final '*' is consumed as data and no closing marker
        // remains.
        in.writeInbound(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(new byte[]{'*', 1, 0, 4, 'a', 'b', 'c', '*'})));
        // Declares 1 data byte, but 'b' stands where the closing '*' should be.
        in.writeInbound(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(new byte[]{'*', 1, 0, 1, 'a', 'b'})));
        assertNull(in.readInbound());
        // A zero length followed directly by the closing marker is well formed, and the decoder
        // still accepts it after the two dropped frames.
        in.writeInbound(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(new byte[]{'*', 5, 0, 0, '*'})));
        PkgDataBean empty = in.readInbound();
        assertEquals(5, empty.getCmd());
        // Empty data decodes to null rather than an empty string, so readers of getData must
        // handle null.
        assertNull(empty.getData());
    }

    @Test
    public void failedConnectIsRetriedAtTheCurrentUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port;
        // Binding port 0 on loopback and closing the socket at once yields a port that nothing
        // listens on yet, so the first connect is refused.
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        String url = "ws://127.0.0.1:" + port + "/ws";
        pointPushAt(app, "http://127.0.0.1:" + port + "/", url);
        // connect is called on a hand-built worker rather than through WorkManager scheduling.
        pushWorker(app).connect();
        // Half a second lets the first connect fail before anything listens on the port.
        Thread.sleep(500);
        // The server opens on that same port, so only a retry at the URL from the preferences can
        // reach it within 10 seconds.
        push = PushStubServer.start(port);
        assertNotNull("no reconnect after the failed connect", push.awaitLogin(10_000));
    }

    /** The worker as WorkManager would create it from SPushManager's request (input appId). */
    private static NettyWorker pushWorker(Application app) {
        // Runnable::run runs background work on the calling thread; the task executor comes from
        // the app's WorkManager, and the cast assumes it is WorkManagerImpl.
        return new NettyWorker(app, new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString("appId", "23").build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run,
                ((WorkManagerImpl) WorkManager.getInstance(app)).getWorkTaskExecutor(), null, null, null));
    }

    /**
     * commit writes synchronously, unlike apply, so the values are stored before the caller starts
     * any client.
     */
    private static void pointPushAt(Application app, String host, String webSocketUrl) {
        app.getSharedPreferences("stl_spush", Context.MODE_PRIVATE).edit()
                .putString("host", host).putString("webSocketUrl", webSocketUrl).commit();
    }
}
