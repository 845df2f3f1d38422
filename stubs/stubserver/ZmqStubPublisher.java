// Stand-in for the live-spread ZeroMQ feed (not available): a jeromq XPUB publisher on 127.0.0.1 that sends
// each subscribed account's quotes as [topic = accountId, "accountId\nsymbolId sell buy spread\n..."].
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZMQ;

/**
 * Every tick each quote takes one step of a seeded random walk (price ±0.05%, spread around its base),
 * and the accounts whose id matches a live subscription prefix (subscribers ask for "0".."99") are published.
 */
public final class ZmqStubPublisher {

    private final ZContext ctx = new ZContext();
    private final ZMQ.Socket pub = ctx.createSocket(SocketType.XPUB);
    private final Map<Long, List<Quote>> accounts = new TreeMap<>();
    private final Set<String> topics = ConcurrentHashMap.newKeySet();
    private final long tickMs;
    private final int port;
    private volatile boolean running = true;
    private final Thread loop = new Thread(this::run, "zmq-stub-publisher");

    private ZmqStubPublisher(int port, long tickMs) {
        this.port = port == 0 ? pub.bindToRandomPort("tcp://127.0.0.1") : port;
        if (port != 0) pub.bind("tcp://127.0.0.1:" + port);
        this.tickMs = tickMs;
    }

    public static ZmqStubPublisher start(int port) {
        return start(port, 500);
    }

    public static ZmqStubPublisher start(int port, long tickMs) {
        ZmqStubPublisher p = new ZmqStubPublisher(port, tickMs);
        p.pub.setReceiveTimeOut(10);
        p.loop.setDaemon(true);
        p.loop.start();
        return p;
    }

    /** e.g. tcp://127.0.0.1:5556, the value of zmqHost. */
    public String endpoint() {
        return "tcp://127.0.0.1:" + port;
    }

    /** Adds a quote for an account; price and spread as strings fix the decimals (e.g. "1.0842", "1.2"). */
    public void add(long accountId, long symbolId, String price, String spread) {
        synchronized (accounts) {
            accounts.computeIfAbsent(accountId, k -> new ArrayList<>()).add(new Quote(accountId, symbolId, new BigDecimal(price), new BigDecimal(spread)));
        }
    }

    /** Adds the seed's broker accounts: brokers[]._accounts[].centerSymbolList[] (realTimePrice, realTimeSpread). */
    void addAccounts(Store store) {
        for (JsonObject b : store.all("brokers"))
            for (JsonElement a : Store.arr(b, "_accounts"))
                for (JsonElement c : Store.arr(a.getAsJsonObject(), "centerSymbolList"))
                    add(Store.lng(a.getAsJsonObject(), "id"), Store.lng(c.getAsJsonObject(), "symbolId"),
                            Store.str(c.getAsJsonObject(), "realTimePrice"), Store.str(c.getAsJsonObject(), "realTimeSpread"));
    }

    /** Topics currently subscribed by at least one subscriber. */
    public Set<String> subscriptions() {
        return Set.copyOf(topics);
    }

    public void stop() {
        running = false;
        try {
            loop.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ctx.close();
    }

    private void run() {
        long next = System.currentTimeMillis();
        while (running) {
            byte[] sub = pub.recv();
            if (sub != null && sub.length > 0) {
                String topic = new String(sub, 1, sub.length - 1, ZMQ.CHARSET);
                if (sub[0] == 1) topics.add(topic); else topics.remove(topic);
            }
            if (System.currentTimeMillis() < next) continue;
            next += tickMs;
            synchronized (accounts) {
                for (Map.Entry<Long, List<Quote>> e : accounts.entrySet()) {
                    String id = String.valueOf(e.getKey());
                    StringBuilder sb = new StringBuilder(id);
                    for (Quote q : e.getValue()) sb.append('\n').append(q.step());
                    if (topics.stream().anyMatch(id::startsWith) && pub.sendMore(id)) pub.send(sb.toString());
                }
            }
        }
    }

    private static final class Quote {
        final long symbolId;
        final BigDecimal base, baseSpread, pip;
        final java.util.Random walk;
        double offset;

        Quote(long accountId, long symbolId, BigDecimal base, BigDecimal spread) {
            this.symbolId = symbolId;
            this.base = base;
            this.baseSpread = spread;
            this.pip = BigDecimal.ONE.movePointLeft(Math.max(base.scale(), 1));
            walk = new java.util.Random(accountId * 1_000_003L + symbolId);
        }

        /** "symbolId sell buy spread": sell walks around the base price, buy = sell + spread pips. */
        String step() {
            offset = Math.max(-0.02, Math.min(0.02, offset + (walk.nextDouble() - 0.5) * 0.001));
            BigDecimal sell = base.multiply(BigDecimal.valueOf(1 + offset)).setScale(base.scale(), RoundingMode.HALF_UP);
            BigDecimal spread = baseSpread.multiply(BigDecimal.valueOf(0.7 + 0.6 * walk.nextDouble()))
                    .setScale(Math.max(baseSpread.scale(), 1), RoundingMode.HALF_UP);
            BigDecimal buy = sell.add(spread.multiply(pip)).stripTrailingZeros();
            if (buy.scale() < base.scale()) buy = buy.setScale(base.scale());
            return symbolId + " " + sell.toPlainString() + " " + buy.toPlainString() + " " + spread.toPlainString();
        }
    }

    /** Args: [port] [seed file]. Publishes the seed's accounts and prints the endpoint. */
    public static void main(String[] args) throws Exception {
        ZmqStubPublisher p = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        p.addAccounts(new Store(ApiStubServer.readSeed(args.length > 1 ? java.nio.file.Paths.get(args[1]) : null), ""));
        System.out.println(p.endpoint());
        Thread.currentThread().join();
    }
}
