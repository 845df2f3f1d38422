/*
 * Keeps one ZeroMQ SUB connection per Config on its own thread and passes each message to a
 * listener. run starts a helper HandlerThread, then stays in connect, whose loop receives with a
 * short timeout and runs queued subscribe work between receives. When the loop exits,
 * getHostFromHttp tears the helper thread down. An optional monitor thread reads socket events and
 * cancels pending what-1 messages on the helper thread.
 */
package com.galvenia.lib_zmq;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.zeromq.SocketType;
import org.zeromq.ZMQ;

/**
 * Runs a ZeroMQ SUB connection on this thread; stop calls are posted to a HandlerThread, subscribe
 * and unsubscribe calls are queued for the receive loop, which alone uses the socket, and the loop
 * runs until hasEnd is set.
 */
public class BaseZeroTask extends Thread {
    public static final String TAG = "stl_zmq";
    private HandlerThread handlerThread;
    private ZMQ.Context context;
    private ZMQ.Socket subscriber;
    private Handler threadHandler;
    private List<String> receiveDataList = new ArrayList<>();
    /**
     * End flag read by the receive loop and the monitor thread; set by stopConn and again after
     * connect returns.
     */
    private boolean hasEnd;
    /**
     * Payload of the last delivered message, compared with the next one to drop repeats.
     */
    private String lastRevStr;
    private Config mConfig;
    private ZMQ.Socket mMonitor;
    private OnReceiveListener onReceiveListener;
    private OnConnectListener onConnectListener;
    private boolean isConnect;
    // Socket work of subMarket and unSubMarket, run by the receive loop between receives.
    private final Queue<Runnable> socketTasks = new ConcurrentLinkedQueue<>();

    public BaseZeroTask(Config config) {
        this.mConfig = config;
    }


    /**
     * Drops the message when either part is null, which a receive timeout produces, or when the
     * payload equals the previous one. Only back-to-back repeats are dropped, so payloads A, A, B,
     * A deliver A, B, A. The payload is recorded even with no listener set, but it is logged only
     * when delivered.
     */
    protected void receiveData(String msg, String lastData) {
        if (msg == null || lastData == null) {
            return;
        }
        if (TextUtils.equals(lastData, lastRevStr)) {//去掉重复请求
            return;
        }
        lastRevStr = lastData;

        if (onReceiveListener != null) {
            onReceiveListener.receiveData(mConfig.name, msg, lastData);
            ZmqLogUtils.getInstance().logData(lastData);
        }
    }

    public void setOnReceiveListener(OnReceiveListener onReceiveListener) {
        this.onReceiveListener = onReceiveListener;
    }

    public void setOnConnectListener(OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }

    @Override
    public void run() {
        try {
            // Must be started before connect, which builds threadHandler on this thread's looper.
            handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            // Blocks for the whole life of the connection and returns only after the receive loop
            // ends or setup fails.
            getHostFromHttp();
        } catch (Exception | OutOfMemoryError e) {
            Log.d(TAG, "err" + e.getMessage());
        }
    }


    /**
     * Marks the loop as ended and reports disconnection at once; terminating the context is queued
     * on the handler thread, which wakes the receive loop so it closes the socket, and does nothing
     * if the task never connected.
     */
    public void stopConn() {
        ZmqLogUtils.getInstance().logState("Stop Conn");
        // Set before the callback so the receive loop and monitor thread stop at their next check.
        hasEnd = true;
        if (onConnectListener != null) {
            onConnectListener.isConnect(mConfig.name, false);
        }
        // threadHandler is null before connect creates it and after getHostFromHttp clears it, so
        // nothing is posted then.
        if (threadHandler == null) {
            return;
        }
        threadHandler.post(() -> {
            if (subscriber == null) {
                return;
            }
            try {
                context.term();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Queued for the receive loop; ignored when no connection was made or it has already been
     * closed.
     */
    public void unSubMarket(List<String> pairNames) {
        // Work is queued rather than done here so only the receive-loop thread touches the socket;
        // the subscriber check runs later, when the task is taken off the queue.
        if (threadHandler == null) {
            return;
        }
        socketTasks.add(() -> {
            if (subscriber == null) {
                return;
            }
            try {
                for (String key : pairNames) {
                    subscriber.unsubscribe(key.getBytes());
                }
                ZmqLogUtils.getInstance().logData("unsubscriber:" + new Gson().toJson(pairNames) + ",");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Uses the same queue as unSubMarket, so both run on the receive-loop thread in the order they
     * were called.
     */
    public void subMarket(List<String> pairNames) {
        if (threadHandler == null) {
            return;
        }
        socketTasks.add(() -> {
            if (subscriber == null) {
                return;
            }
            try {
                for (String key : pairNames) {
                    // In ZeroMQ a repeated subscribe to the same topic stacks, so removing one
                    // first leaves a single subscription per key however often subMarket is called
                    // with it.
                    subscriber.unsubscribe(key.getBytes());
                    boolean isSuccess = subscriber.subscribe(key.getBytes());
                    ZmqLogUtils.getInstance().logState("subscribe:" + key + ",result----" + isSuccess);
                }
            } catch (Exception e) {
                ZmqLogUtils.getInstance().logState(e.getMessage());
            }
        });
    }

    /**
     * Has the subscriber publish its socket events on the monitor address and reads them through a
     * PAIR socket on a separate thread until hasEnd is set. It runs before the subscriber
     * connects, so connection events are reported too.
     */
    private void listenConnEvent() {
        subscriber.monitor(mConfig.monitor, 65535);
        mMonitor = context.socket(SocketType.PAIR);
        mMonitor.connect(mConfig.monitor);
        new Thread(() -> {
            try {
                while (!hasEnd) {
                    zmq.ZMQ.Event event = zmq.ZMQ.Event.read(mMonitor.base());
                    if (event == null) {
                        continue;
                    }
                    // Any socket event removes a pending what-1 message, so that message never
                    // reaches handleMessage and its stopConn.
                    threadHandler.removeMessages(1);
                    ZmqLogUtils.getInstance().logState(mConfig.monitor + " event:" + event.event);
                }
                mMonitor.disconnect(mConfig.monitor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMonitor.close();
            ZmqLogUtils.getInstance().logState(mConfig.monitor + " event:结束监听");
        }).start();
    }

    /**
     * Cleans up once connect returns: hasEnd stops the monitor thread, clearing subscriber makes
     * queued or posted socket work skip, and quitting the looper ends the helper thread.
     */
    private void getHostFromHttp() {
        connect();
        hasEnd = true;
        subscriber = null;
        if (handlerThread != null) {
            if (threadHandler != null && threadHandler.getLooper() != null)
                threadHandler.getLooper().quit();
            threadHandler = null;
            handlerThread.quit();
            handlerThread.interrupt();
            handlerThread = null;
        }
    }

    private void connect() {
        ZmqLogUtils.getInstance().setNeedLog(mConfig.isNeedLog());

        ZmqLogUtils.getInstance().logState("开始连接");
        if (TextUtils.isEmpty(mConfig.host)) {
            Log.i(TAG, "Host is Empty");
        } else {
            // Every message handled here, whatever its what value, stops the connection after
            // logging.
            threadHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        ZmqLogUtils.getInstance().logState("threadHandler 0");
                    } else if (msg.what == 1) {
                        ZmqLogUtils.getInstance().logState("Heart broken");
                    }
                    stopConn();
                }
            };
            context = ZMQ.context(1);
            subscriber = context.socket(SocketType.SUB);
            subscriber.setTCPKeepAlive(1);
            subscriber.setTCPKeepAliveInterval(60L);
            subscriber.setTCPKeepAliveIdle(2L);
            // Receives wait at most 100 ms, so queued subscribe calls run while no data comes.
            subscriber.setReceiveTimeOut(100);
            if (!TextUtils.isEmpty(mConfig.monitor)) {
                listenConnEvent();
            }
            // On failure this returns before any receive; getHostFromHttp then ends the monitor
            // and helper threads.
            if (!subscriber.connect(mConfig.host)) {
                ZmqLogUtils.getInstance().logState("connect false");
                return;
            }
            ZmqLogUtils.getInstance().logState("connect true");
            if (onConnectListener != null) {
                onConnectListener.isConnect(mConfig.name, true);
            }
            while (!hasEnd) {
                // Runs every queued subscribe or unsubscribe task on this thread before the next
                // receive.
                for (Runnable task; (task = socketTasks.poll()) != null; ) task.run();
                receiveDataList.clear();
                try {
                    // Gathers all frames of one message; a timeout yields a single null frame,
                    // which receiveData drops.
                    do {
                        String data = subscriber.recvStr();
                        receiveDataList.add(data);
                    } while (subscriber.hasReceiveMore());
                    // Two frames are topic and payload; one frame is a payload with an empty
                    // topic; any other count, such as three, is only logged.
                    if (receiveDataList.size() == 2) {
                        receiveData(receiveDataList.get(0), receiveDataList.get(1));
                    } else if (receiveDataList.size() == 1) {
                        receiveData("", receiveDataList.get(0));
                    } else {
                        ZmqLogUtils.getInstance().logData("data errorsize: " + receiveDataList.size());
                    }
                } catch (Exception e) {
                    // Receive errors, such as those after stopConn terminates the context, are
                    // logged and the loop goes back to check hasEnd.
                    Log.w(TAG, "connect: " + e.getMessage());
                }
            }
            subscriber.close();
            context.term();
            ZmqLogUtils.getInstance().logState("close");
        }
    }

    public interface OnReceiveListener {
        void receiveData(String name, String data, String lastData);
    }

    public interface OnConnectListener {
        void isConnect(String key, boolean isConnect);
    }

    /**
     * The constructor already creates the task bound to this Config, so setters called later still
     * reach it, and build returns that same instance each time.
     */
    public static class Config {
        String name;
        String host;
        String monitor;
        boolean needLog;
        BaseZeroTask task;

        public Config() {
            this.task = new BaseZeroTask(this);
        }

        public Config setNeedLog(boolean needLog) {
            this.needLog = needLog;
            return this;
        }

        public Config setName(String name) {
            this.name = name;
            return this;
        }

        public Config setHost(String host) {
            this.host = host;
            return this;
        }

        public Config setMonitor(String monitor) {
            this.monitor = monitor;
            return this;
        }

        public boolean isNeedLog() {
            return needLog;
        }

        public String getName() {
            return name;
        }

        public String getHost() {
            return host;
        }

        public String getMonitor() {
            return monitor;
        }

        public BaseZeroTask build() {
            return task;
        }
    }

}
