// Stand-in for the app's API server (not available): a small working server on 127.0.0.1 that keeps
// its data in memory, loaded from seed.json, and answers the app's endpoints from that state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves, besides the app API of {@link Routes}: the global front-service look-up (any path ending
 * in /GetServiceHostInfoByProduct), the statistics uploads (/statistic/*), the push HTTP API
 * (/api/*), uploaded files (/files/*), placeholder images (/img/*), the third-party token check
 * (/third-login/<sdkId>/userinfo) and the records' web pages (/h5/<kind>/<id>).
 */
public final class ApiStubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final String base;
    private final Map<Integer, String> serviceHosts = new LinkedHashMap<>();
    final Store store;
    private final Routes routes;
    private PushStubServer push;
    private ZmqStubPublisher zmq;

    private ApiStubServer(HttpServer http, String seed) {
        this.http = http;
        int port = http.getAddress().getPort();
        base = "http://127.0.0.1:" + port + "/";
        store = new Store(seed, base);
        routes = new Routes(store, base);
        for (int id : new int[]{116, 117, 118, 129, 135}) serviceHosts.put(id, base);
        serviceHosts.put(131, "tcp://127.0.0.1:" + port);
        serviceHosts.put(136, "ws://127.0.0.1:" + port + "/ws");
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed file found by {@link #readSeed}. */
    public static ApiStubServer start(int port) throws IOException {
        return start(port, null);
    }

    public static ApiStubServer start(int port, Path seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiStubServer s = new ApiStubServer(http, readSeed(seed));
        http.createContext("/", s::handle);
        http.start();
        try {
            s.push = PushStubServer.start(0);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        s.zmq = ZmqStubPublisher.start(0);
        s.zmq.addAccounts(s.store);
        s.setServiceHost(131, s.zmq.endpoint());
        s.setServiceHost(136, s.push.url());
        return s;
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:8123/ */
    public String baseUrl() {
        return base;
    }

    /** Host handed out by the front service for a service id (e.g. 131 ZMQ, 136 push socket). */
    public void setServiceHost(int serviceId, String host) {
        serviceHosts.put(serviceId, host);
    }

    /**
     * The app's own settings that point it here: entries of its default SharedPreferences file "bvSp"
     * for the environment key group (TEST when a debug build's env.ini is empty, DEV, PRE, RELEASE
     * for release builds and GRAY), read by EnvBase.loadConfig, plus the front-service look-up URL.
     */
    public Map<String, String> appSettings(String envGroup) {
        Map<String, String> m = new LinkedHashMap<>();
        String[][] keys = {{"MASTER", "116"}, {"IMG_DOWNLOAD", "117"}, {"IMG_UPLOAD", "118"}, {"STATISTIC_HOST", "129"},
                {"ZMQ_HOST", "131"}, {"PUSH_HOST", "135"}, {"PUSH_SOCKET_URL", "136"}};
        for (String[] k : keys) m.put("KEY_" + envGroup + "_" + k[0], serviceHosts.get(Integer.parseInt(k[1])));
        m.put("front_service_global_url_key", base + "api/v1/FrontServiceUpgradeApi/GetServiceHostInfoByProduct");
        m.put("third_login_url_key", base + "third-login/");
        return m;
    }

    /** Copies of a collection's records as stored (e.g. "feedback", "statistics", "mails", "pushDevices"). */
    public List<JsonObject> records(String collection) {
        synchronized (store) {
            List<JsonObject> l = new ArrayList<>();
            store.all(collection).forEach(o -> l.add(o.deepCopy()));
            return l;
        }
    }

    /** The push long-connection server (service 136) and the live-spread publisher (service 131). */
    public PushStubServer push() {
        return push;
    }

    public ZmqStubPublisher zmq() {
        return zmq;
    }

    public void stop() {
        http.stop(0);
        push.stop();
        zmq.stop();
    }

    /** Args: [port] [seed file]. Prints the base URL. */
    public static void main(String[] args) throws IOException {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println(s.baseUrl());
    }

    /** The given file, else system property stubserver.seed, else the class-path resource, else stubs/stubserver/seed.json. */
    static String readSeed(Path seed) throws IOException {
        if (seed == null && System.getProperty("stubserver.seed") != null) seed = Paths.get(System.getProperty("stubserver.seed"));
        if (seed == null) {
            try (InputStream in = ApiStubServer.class.getResourceAsStream("/stubserver/seed.json")) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            seed = Paths.get("stubs/stubserver/seed.json");
        }
        return Files.readString(seed);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String verb = ex.getRequestMethod();
            byte[] raw = ex.getRequestBody().readAllBytes();
            Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            JsonElement body = null;
            if (raw.length > 0 && (ctype == null || !ctype.startsWith("multipart/"))) {
                try {
                    body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (RuntimeException ignored) {
                    // not JSON: left null
                }
            }
            synchronized (store) {
                if (path.endsWith("/GetServiceHostInfoByProduct")) {
                    send(ex, 200, "application/json", frontService(q));
                } else if (path.startsWith("/statistic/")) {
                    send(ex, 200, "application/json", statistics(path.substring(11), body));
                } else if (path.startsWith("/api/")) {
                    send(ex, 200, "application/json", push(verb, path.substring(5), ex.getRequestHeaders().getFirst("regId"), body));
                } else if (path.startsWith("/files/") && store.files.containsKey(path)) {
                    send(ex, 200, store.fileTypes.get(path), store.files.get(path));
                } else if (path.matches("/third-login/\\d+/userinfo")) {
                    send(ex, 200, "application/json", thirdLogin(path.split("/")[2], body));
                } else if (path.startsWith("/img/")) {
                    send(ex, 200, "image/png", PNG);
                } else if (path.matches("/h5/\\w+/\\d+")) {
                    send(ex, 200, "text/html; charset=utf-8", page(path.split("/")[2], Long.parseLong(path.split("/")[3])));
                } else {
                    Routes.Req r = new Routes.Req(verb, path.replaceFirst("^/+", ""), q, body, raw, ctype,
                            ex.getRequestHeaders().getFirst("uid"), ex.getRequestHeaders().getFirst("token"));
                    String answer = routes.answer(r);
                    if (answer == null) send(ex, 404, "application/json", "{\"code\":404,\"subCode\":\"C404404\",\"message\":\"not found\"}");
                    else send(ex, 200, "application/json", answer);
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /** The web page behind a record's detailPath / h5ShareAddr. */
    private String page(String kind, long id) {
        String col = Map.of("news", "news", "complaint", "complaints", "question", "questions", "video", "videos", "rank", "rankPeriods").getOrDefault(kind, kind);
        JsonObject o = store.byId(col, id);
        if (o == null) return "<html><body><h1>Not found</h1></body></html>";
        String title = o.has("title") ? Store.str(o, "title") : Store.str(o, "period");
        String text = o.has("content") ? Store.str(o, "content") : Store.str(o, "introduction");
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + text + "</body></html>";
    }

    private String frontService(Map<String, List<String>> q) {
        int sent = Integer.parseInt(Routes.first(q, "versionNo", "0"));
        int versionNo = Math.max(sent + 1, (int) Store.lng(store.cfg, "frontVersionNo"));
        JsonArray infos = new JsonArray();
        serviceHosts.forEach((id, host) -> infos.add(Store.of("ServiceId", id, "Host", host)));
        JsonObject b = Store.of("VersionNo", versionNo, "BaseHost", base);
        b.add("ServiceInfos", infos);
        return GSON.toJson(Store.of("code", "0", "subCode", "FS4300500", "message", "", "bodyMessage", GSON.toJson(b)));
    }

    /** Third-party token check (CheckTokenManager): the seed's thirdAccounts entry with that sdk id, uid and token. */
    private String thirdLogin(String sdkId, JsonElement body) {
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        JsonObject a = store.first("thirdAccounts", t -> Store.str(t, "sdkId").equals(sdkId)
                && Store.str(t, "uid").equals(Store.str(in, "uid")) && Store.str(t, "token").equals(Store.str(in, "token")));
        if (a == null) return GSON.toJson(Store.of("code", 0, "subCode", "D500001", "message", "invalid token"));
        return GSON.toJson(Store.of("code", 0, "subCode", "D500000", "message", "", "bodyMessage", GSON.toJson(Store.pick(a, "uid", "username", "avatar", "email"))));
    }

    private String statistics(String kind, JsonElement body) {
        if (kind.equals("list")) return GSON.toJson(Store.array(store.all("statistics")));
        JsonObject rec = body != null && body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
        rec.addProperty("kind", kind);
        store.all("statistics").add(rec);
        return GSON.toJson(Store.of("code", 0, "subCode", "ST0000000", "message", "", "bodyMessage", ""));
    }

    /** Push HTTP API: alias and tags per registration id (header regId); bodyMessage is the bean itself. */
    private String push(String verb, String op, String regId, JsonElement body) {
        String reg = regId == null ? "" : regId;
        JsonObject dev = store.first("pushDevices", d -> Store.str(d, "regId").equals(reg));
        if (dev == null) {
            dev = Store.of("regId", reg, "alias", "", "tags", new ArrayList<String>());
            store.all("pushDevices").add(dev);
        }
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        JsonArray tags = dev.getAsJsonArray("tags");
        JsonArray given = Store.arr(in, "tag");
        Object answer = "";
        switch (verb + " " + op) {
            case "POST setUserAlias": dev.addProperty("alias", Store.str(in, "alias")); break;
            case "DELETE removeUserAlias": dev.addProperty("alias", ""); break;
            case "GET queryUserAlias": answer = Store.pick(dev, "alias", "regId"); break;
            case "PUT setUserTag": while (tags.size() > 0) tags.remove(0); // then add
            case "POST addUserTag": for (JsonElement t : given) if (!tags.contains(t)) tags.add(t); break;
            case "DELETE removeUserTag": for (JsonElement t : given) tags.remove(t); break;
            case "POST cleanUserTag": while (tags.size() > 0) tags.remove(0); break;
            case "GET queryUserTag": answer = Store.pick(dev, "tags", "regId"); break;
            case "POST bindManufactureToken": dev.add("manufacture", in.deepCopy()); break;
            default: return GSON.toJson(Store.of("code", -1, "subCode", "SP0000001", "message", "unknown push api " + op));
        }
        return GSON.toJson(Store.of("code", 0, "subCode", "SP0000000", "message", "", "bodyMessage", answer));
    }

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
