// Part of the stand-in for the app's API server (not available): the app's Retrofit endpoints, answered
// from the Store in the app's envelope {code, subCode, message, bodyMessage = the bean as a JSON string}.
package stubserver;

import static stubserver.Store.arr;
import static stubserver.Store.desc;
import static stubserver.Store.lng;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.of;
import static stubserver.Store.out;
import static stubserver.Store.pick;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Routes {

    static final String NEED_LOGIN = "000014", OK = "C499900", ERR = "C499901";
    /** InquirePlatformWholeParams list per broker tag type (BrokerTagLabelItem.type, index = type). */
    private static final String[] TAG_PARAMS = {null, "scoreRatingList", "regulatorIdList", "accountTypeIdList",
            "accountUnitIdList", "accountVarietyIdList", "paymentIdList", "minDepositList", "maxLeverageList",
            "feeList", "spreadType", "spreadLevel"};
    private static final String[] EVAL_LISTS = {"summaryList", "speedList", "stabilityList", "fluidityList",
            "slippageList", "spreadList", "swapList"};

    interface H {
        Object run(Req r);
    }

    /** A handler's answer with a subCode other than its route's. */
    static final class Res {
        final String subCode;
        final Object body;

        Res(String subCode, Object body) {
            this.subCode = subCode;
            this.body = body;
        }
    }

    /** A refused request: answered with this subCode and message and no body. */
    static final class Fail extends RuntimeException {
        final String subCode;

        Fail(String subCode, String message) {
            super(message);
            this.subCode = subCode;
        }
    }

    static final class Req {
        final String verb, path, ctype, uid, token;
        final Map<String, List<String>> q;
        final JsonObject body;
        final JsonElement bodyEl;
        final byte[] raw;
        final Map<String, String> vars = new HashMap<>();
        JsonObject user;

        Req(String verb, String path, Map<String, List<String>> q, JsonElement body, byte[] raw, String ctype, String uid, String token) {
            this.verb = verb;
            this.path = path;
            this.q = q;
            this.bodyEl = body;
            this.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            this.raw = raw;
            this.ctype = ctype;
            this.uid = uid;
            this.token = token;
        }

        /** A query, path or JSON-body parameter as text, or null. */
        String s(String k) {
            String v = first(q, k, vars.get(k));
            return v != null ? v : body.has(k) && !body.get(k).isJsonNull() ? str(body, k) : null;
        }

        long l(String k, long d) {
            String v = s(k);
            try {
                return v == null || v.isEmpty() ? d : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return d;
            }
        }

        int i(String k, int d) {
            return (int) l(k, d);
        }

        List<String> list(String k) {
            if (q.containsKey(k)) return q.get(k).stream().flatMap(v -> Arrays.stream(v.split(","))).filter(v -> !v.isEmpty()).collect(Collectors.toList());
            List<String> l = new ArrayList<>();
            arr(body, k).forEach(e -> l.add(e.getAsString()));
            return l;
        }

        boolean has(String k) {
            String v = s(k);
            return v != null && !v.isEmpty();
        }
    }

    private static final class Route {
        final String verb, code;
        final String[] segs;
        final H h;

        Route(String verb, String path, String code, H h) {
            this.verb = verb;
            this.segs = path.split("/");
            this.code = code;
            this.h = h;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store s;
    private final String base;

    Routes(Store store, String base) {
        this.s = store;
        this.base = base;
        common();
        home();
        broker();
        comments();
        right();
        mine();
        login();
        evaluation();
    }

    static String first(Map<String, List<String>> q, String k, String d) {
        List<String> v = q.get(k);
        return v == null || v.isEmpty() ? d : v.get(0);
    }

    private void on(String verb, String path, String code, H h) {
        routes.add(new Route(verb, path, code, h));
    }

    /** The envelope for a request, or null when no route matches. */
    String answer(Req r) {
        String[] segs = r.path.split("/");
        for (Route rt : routes) {
            if (!rt.verb.equals(r.verb) || rt.segs.length != segs.length) continue;
            r.vars.clear();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (rt.segs[i].startsWith("{")) r.vars.put(rt.segs[i].substring(1, rt.segs[i].length() - 1), segs[i]);
                else match = rt.segs[i].equals(segs[i]);
            }
            if (!match) continue;
            r.user = auth(r.uid, r.token);
            try {
                Object body = rt.h.run(r);
                return body instanceof Res ? envelope(((Res) body).subCode, "success", ((Res) body).body) : envelope(rt.code, "success", body);
            } catch (Fail f) {
                return envelope(f.subCode, f.getMessage(), null);
            }
        }
        return null;
    }

    private static String envelope(String subCode, String message, Object body) {
        JsonObject e = of("code", 0, "subCode", subCode, "message", message);
        if (body != null) e.addProperty("bodyMessage", body instanceof String ? (String) body : ApiStubServer.GSON.toJson(body));
        return ApiStubServer.GSON.toJson(e);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject auth(String uid, String token) {
        if (uid == null || token == null) return null;
        return s.first("users", u -> String.valueOf(lng(u, "uid")).equals(uid) && Store.has(arr(u, "_tokens"), token));
    }

    private static JsonObject need(Req r) {
        if (r.user == null) throw new Fail(NEED_LOGIN, "please sign in");
        return r.user;
    }

    private static long uidOf(Req r) {
        return r.user == null ? 0 : lng(r.user, "uid");
    }

    private static List<JsonObject> slice(List<JsonObject> l, int index, int size) {
        int from = Math.max(0, (Math.max(index, 1) - 1) * size);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** RxPageNormal: {data, size = items on this page}. */
    private static JsonObject page(List<JsonObject> l, int index, int size) {
        List<JsonObject> p = slice(l, index, size);
        JsonObject o = of("size", p.size());
        o.add("data", Store.array(p));
        return o;
    }

    private static JsonObject page(List<JsonObject> l, Req r, int defSize) {
        return page(l, r.i("index", 1), r.i("size", defSize));
    }

    private static boolean contains(String text, String key) {
        return key == null || key.isEmpty() || text.toLowerCase().contains(key.toLowerCase());
    }

    private JsonObject user(long uid) {
        return s.first("users", u -> lng(u, "uid") == uid);
    }

    private boolean followed(long uid, String kind, long id) {
        return s.first("follows", f -> lng(f, "uid") == uid && str(f, "kind").equals(kind) && lng(f, "targetId") == id) != null;
    }

    private void follow(long uid, String kind, long id, boolean on) {
        s.all("follows").removeIf(f -> lng(f, "uid") == uid && str(f, "kind").equals(kind) && lng(f, "targetId") == id);
        if (on) s.all("follows").add(of("uid", uid, "kind", kind, "targetId", id));
    }

    private List<Long> followedIds(long uid, String kind) {
        return s.find("follows", f -> lng(f, "uid") == uid && str(f, "kind").equals(kind)).stream()
                .map(f -> lng(f, "targetId")).collect(Collectors.toList());
    }

    private int followers(String kind, long id) {
        return s.find("follows", f -> str(f, "kind").equals(kind) && lng(f, "targetId") == id).size();
    }

    private int commentCount(int type, long targetId) {
        return s.find("comments", c -> lng(c, "type") == type && lng(c, "targetId") == targetId).size();
    }

    private JsonObject find(String col, long id, String what) {
        JsonObject o = s.byId(col, id);
        if (o == null) throw new Fail(ERR, what + " " + id + " not found");
        return o;
    }

    private static JsonObject body(Req r, String... required) {
        for (String k : required) if (!r.has(k)) throw new Fail(ERR, k + " is required");
        return r.body;
    }

    // ---------------------------------------------------------------- users

    private JsonObject userBean(JsonObject u, String token) {
        long uid = lng(u, "uid");
        JsonObject b = pick(u, "uid", "avatar", "email", "emailVerifyState", "nickname", "role", "status", "logoutTime", "tokenExpiredTime");
        b.addProperty("haveSetPwd", !str(u, "_pwd").isEmpty());
        b.addProperty("collectCount", followedIds(uid, "broker").size());
        b.addProperty("focusCount", followedIds(uid, "question").size() + followedIds(uid, "complaint").size());
        b.addProperty("protectRightCount", s.find("complaints", c -> lng(c, "uid") == uid).size());
        if (token != null) b.addProperty("token", token);
        return b;
    }

    private String issueToken(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonArray tokens = arr(u, "_tokens");
        tokens.add(token);
        u.add("_tokens", tokens);
        return token;
    }

    private JsonObject signIn(JsonObject u) {
        return userBean(u, issueToken(u));
    }

    private JsonObject newUser(String email, String pwd, String nickname, String avatar) {
        long uid = Math.max(s.nextId("users", "uid"), 100001);
        JsonObject u = of("uid", uid, "email", email, "nickname", nickname == null || nickname.isEmpty() ? email.replaceAll("@.*", "") : nickname,
                "avatar", avatar == null ? "" : avatar, "role", "user", "status", 0, "emailVerifyState", 0, "_pwd", pwd == null ? "" : pwd);
        s.all("users").add(u);
        return u;
    }

    private JsonObject userByEmail(String email) {
        return email == null || email.isEmpty() ? null : s.first("users", u -> str(u, "email").equalsIgnoreCase(email));
    }

    private JsonObject commentUser(long uid) {
        JsonObject u = user(uid);
        return of("id", uid, "name", u == null ? "" : str(u, "nickname"), "avatar", u == null ? "" : str(u, "avatar"));
    }

    // ---------------------------------------------------------------- common, app start, upload

    private void common() {
        on("GET", "app/preServiceAddr", OK, r -> of("url", base.substring(0, base.length() - 1)));
        on("GET", "app/versionInfo", OK, r -> {
            JsonObject v = obj(s.cfg, "appVersion");
            if (compareVersions(str(v, "versionId"), r.s("versionId")) <= 0) throw new Fail("C40A001", "already the latest version");
            return v;
        });
        on("GET", "app/getDInfo", OK, r -> str(s.cfg, "dInfo"));
        on("GET", "location/countries", OK, r -> s.all("countries").stream().map(Store::out).collect(Collectors.toList()));
        on("GET", "base/country", OK, r -> {
            JsonObject c = s.first("countries", x -> str(x, "value").equalsIgnoreCase(str(s.cfg, "ipCountry")));
            return c == null ? new JsonObject() : out(c);
        });
        on("POST", "upload/batchFile", OK, this::upload);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Multipart upload: each file part is stored and its path (relative to the image host) returned. */
    private Object upload(Req r) {
        if (r.ctype == null || !r.ctype.contains("boundary=")) throw new Fail(ERR, "multipart body expected");
        String boundary = "--" + r.ctype.substring(r.ctype.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        List<String> paths = new ArrayList<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.contains("filename=")) continue;
            String head = part.substring(0, split);
            String name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^A-Za-z0-9._-]", "_");
            String type = head.toLowerCase().contains("content-type:") ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String path = "/files/" + (s.files.size() + 1) + "/" + (name.isEmpty() ? "file" : name);
            s.files.put(path, data.getBytes(StandardCharsets.ISO_8859_1));
            s.fileTypes.put(path, type);
            paths.add(path.substring(1));
        }
        if (paths.isEmpty()) throw new Fail(ERR, "no file part");
        return paths;
    }

    // ---------------------------------------------------------------- home, news, search, regulators, spread

    private JsonObject homeNews(JsonObject n) {
        return pick(n, "id", "title", "img", "topMark", "detailPath", "label", "publishTime", "contentType", "source");
    }

    private JsonObject brokerNews(JsonObject n) {
        JsonObject b = pick(n, "id", "categoryContent", "cover", "detailPath", "originCategory", "originDesc", "publishTime", "summary", "title", "typeId", "typeName");
        b.addProperty("top", Store.bool(n, "topMark"));
        return b;
    }

    private List<JsonObject> newsByTime() {
        List<JsonObject> l = new ArrayList<>(s.all("news"));
        l.sort(Comparator.comparing((JsonObject n) -> str(n, "publishTime")).reversed());
        return l;
    }

    private void home() {
        on("GET", "app/infos", OK, r -> {
            List<JsonObject> l = newsByTime();
            l.sort(Comparator.comparing((JsonObject n) -> !Store.bool(n, "topMark")));
            return page(l.stream().map(this::homeNews).collect(Collectors.toList()), r, 20);
        });
        on("POST", "banner/{type}", OK, r -> {
            Map<String, List<JsonObject>> m = s.find("banners", b -> str(b, "type").equals(r.s("type"))).stream()
                    .collect(Collectors.groupingBy(b -> str(b, "position"), java.util.LinkedHashMap::new,
                            Collectors.mapping(b -> pick(b, "cover", "link", "name", "titleDisp"), Collectors.toList())));
            return m;
        });
        on("POST", "advert/app", OK, r -> {
            String device = r.s("identifyCode");
            JsonObject m = new JsonObject();
            for (JsonObject a : s.all("adverts")) {
                boolean closed = s.first("advertEvents", e -> str(e, "kind").equals("close") && str(e, "identifyCode").equals(device)
                        && lng(e, "id") == lng(a, "id")) != null;
                if (!closed && !m.has(str(a, "positionId"))) m.add(str(a, "positionId"), out(a));
            }
            return m;
        });
        on("POST", "advert/click", OK, r -> advertEvent(r, "click"));
        on("POST", "advert/close", OK, r -> advertEvent(r, "close"));
        on("GET", "home/broker", OK, r -> {
            JsonObject b = new JsonObject();
            b.add("compareList", Store.array(brokersBy(x -> !fake(x)).stream().limit(r.i("size", 6)).map(this::compareBean).collect(Collectors.toList())));
            b.add("fakeList", Store.array(brokersBy(this::fake).stream().map(this::shortBroker).collect(Collectors.toList())));
            b.add("spreadList", new JsonArray());
            return b;
        });
        on("GET", "broker/recommendedBroker", OK, r -> brokersBy(x -> !fake(x)).stream().limit(r.i("size", 5))
                .map(x -> of("brokerId", lng(x, "id"), "brokerName", str(x, "name"), "logo", str(x, "logo"))).collect(Collectors.toList()));
        on("POST", "app/brokerCompareInfo", OK, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr(r.body, "brokerInfos")) {
                JsonObject b = s.byId("brokers", lng(e.getAsJsonObject(), "brokerId"));
                if (b != null) l.add(compareNet(b, uidOf(r)));
            }
            return l;
        });
        on("GET", "news/findRelateNewsList", OK, r -> page(newsByTime().stream()
                .filter(n -> str(n, "typeId").equals(r.s("typeId")) && lng(n, "id") != r.l("newsId", 0))
                .map(this::brokerNews).collect(Collectors.toList()), 1, 5));
        on("GET", "news/findNewsDetailByNewsId", OK, r -> {
            JsonObject n = find("news", r.l("newsId", 0), "news");
            JsonObject d = pick(n, "categoryContent", "content", "cover", "endTime", "keywords", "originCategory", "originDesc",
                    "publishTime", "startTime", "summary", "title", "typeId", "typeName");
            d.addProperty("id", str(n, "id"));
            d.addProperty("reviewCount", commentCount(0, lng(n, "id")));
            d.addProperty("h5ShareAddr", str(n, "detailPath"));
            return d;
        });
        on("GET", "app/global/search", OK, this::search);
        on("GET", "regulator/list", OK, r -> {
            List<String> codes = r.list("countryCodes");
            return page(s.find("regulators", g -> (!r.has("continentCode") || str(g, "_continent").equals(r.s("continentCode")))
                    && (codes.isEmpty() || codes.contains(str(g, "countryCode")))
                    && (contains(str(g, "name"), r.s("keyword")) || contains(str(g, "fullName"), r.s("keyword"))))
                    .stream().map(Store::out).collect(Collectors.toList()), 1, Integer.MAX_VALUE);
        });
        on("GET", "regulator/detail/info", OK, r -> {
            JsonObject g = r.l("regulatorId", 0) > 0 ? s.byId("regulators", r.l("regulatorId", 0))
                    : s.first("regulators", x -> str(x, "name").equals(r.s("regulatorName")));
            if (g == null) throw new Fail(ERR, "regulator not found");
            JsonObject d = new JsonObject();
            d.add("headInfo", pick(g, "backgroundImg", "forexRegulate", "found", "fullName", "id", "leverageLimit", "name", "nature",
                    "officialSite", "rating", "regulatorLogo", "safeMode"));
            d.add("items", arr(g, "_qa"));
            return d;
        });
        on("GET", "regulator/broker/list", OK, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : s.all("brokers"))
                for (JsonObject reg : regs(b))
                    if (str(reg, "regulator").equals(r.s("regulatorName")))
                        l.add(of("id", lng(b, "id"), "name", str(b, "name"), "number", str(reg, "number"), "founded", lng(b, "founded")));
            l.sort(r.i("sortType", 1) == 2 ? Comparator.comparing((JsonObject x) -> str(x, "name")) : desc("founded"));
            return page(l, r, 20);
        });
        on("GET", "spread/symbol", "C404500", r -> s.all("spreadSymbols").stream().map(Store::out).collect(Collectors.toList()));
        on("GET", "spread/broker", "C404400", r -> {
            List<JsonObject> l = brokersBy(b -> !arr(b, "_accounts").isEmpty());
            JsonObject o = new JsonObject();
            o.add("brokerList", Store.array(l.stream().map(this::shortBroker).collect(Collectors.toList())));
            o.add("keys", ApiStubServer.GSON.toJsonTree(l.stream().map(b -> str(b, "name").substring(0, 1).toUpperCase()).distinct().sorted().collect(Collectors.toList())));
            return o;
        });
        on("GET", "broker/searchBrokerName", OK, r -> brokersBy(b -> (r.i("fakeOnly", 2) != 1 || fake(b)) && contains(str(b, "name"), r.s("keyword")))
                .stream().limit(r.i("count", 0) > 0 ? r.i("count", 0) : Long.MAX_VALUE)
                .map(b -> of("id", lng(b, "id"), "logo", str(b, "logo"), "riskLevel", lng(b, "riskLevel"), "value", str(b, "name")))
                .collect(Collectors.toList()));
        on("GET", "spread/overview", "C404600", r -> {
            List<String> ids = r.list("brokerIds");
            long symbol = r.l("symbolId", s.all("spreadSymbols").isEmpty() ? 0 : lng(s.all("spreadSymbols").get(0), "id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : brokersBy(b -> ids.isEmpty() || ids.contains(str(b, "id"))))
                for (JsonElement a : arr(b, "_accounts"))
                    for (JsonElement cs : arr(a.getAsJsonObject(), "centerSymbolList")) {
                        JsonObject c = cs.getAsJsonObject(), acc = a.getAsJsonObject();
                        if (lng(c, "symbolId") != symbol) continue;
                        JsonObject d = of("accountId", lng(acc, "id"), "subscribeId", lng(acc, "subscribeId"), "accountTypeId", lng(acc, "id"),
                                "accountTypeName", str(acc, "name"), "averageOfDay", str(c, "avgSpreadOfDay"), "buy", str(c, "realTimePrice"),
                                "sell", str(c, "realTimePrice"), "spread", str(c, "realTimeSpread"), "swapLong", num(c, "swapLong"),
                                "swapShort", num(c, "swapShort"), "symbolId", symbol, "stopsLevel", lng(c, "stopsLevel"),
                                "maxSpreadOfDay", lng(c, "maxSpreadOfDay"), "leftTitle", str(b, "name"));
                        d.add("broker", shortBroker(b));
                        rows.add(d);
                    }
            Comparator<JsonObject> bySpread = Comparator.comparingDouble(d -> parseD(str(d, "averageOfDay")));
            rows.sort(r.i("sort", 3) == 1 ? bySpread : r.i("sort", 3) == 2 ? bySpread.reversed() : Comparator.comparing(d -> str(d, "leftTitle")));
            JsonObject o = of("symbolId", symbol);
            o.add("dataList", Store.array(rows));
            return o;
        });
    }

    private static double parseD(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object advertEvent(Req r, String kind) {
        JsonObject e = r.body.deepCopy();
        e.addProperty("kind", kind);
        s.all("advertEvents").add(e);
        return "";
    }

    private Object search(Req r) {
        String k = r.s("keyword");
        int type = r.i("type", 1), index = type == 1 ? 1 : r.i("index", 1), size = r.i("size", 20);
        JsonObject o = of("keyword", k == null ? "" : k);
        if (type == 1 || type == 2) o.add("brokerList", Store.array(slice(searchBrokers(k, false), index, size)));
        if (type == 1 || type == 3) o.add("fakeBrokerList", Store.array(slice(searchBrokers(k, true), index, size)));
        if (type == 1 || type == 4) o.add("questionList", Store.array(slice(s.find("questions", q -> contains(str(q, "title") + str(q, "content"), k))
                .stream().map(q -> searchQuestion(q, k)).collect(Collectors.toList()), index, size)));
        if (type == 1 || type == 5) o.add("complainList", Store.array(slice(s.find("complaints", c -> contains(str(c, "title") + str(c, "content"), k))
                .stream().map(c -> complaintSummary(c, k)).collect(Collectors.toList()), index, size)));
        if (type == 1 || type == 6) o.add("newsList", Store.array(slice(newsByTime().stream().filter(n -> contains(str(n, "title") + str(n, "summary"), k))
                .map(n -> {
                    JsonObject b = pick(n, "id", "categoryContent", "content", "cover", "publishTime", "title");
                    b.addProperty("topLevel", Store.bool(n, "topMark") ? 1 : 0);
                    return b;
                }).collect(Collectors.toList()), index, size)));
        return o;
    }

    private List<JsonObject> searchBrokers(String k, boolean fakes) {
        return brokersBy(b -> fake(b) == fakes && contains(str(b, "name"), k)).stream().map(b -> {
            JsonObject o = pick(b, "id", "name", "logo", "totalScore", "riskLevel", "questionContent");
            o.addProperty("rank", String.valueOf(brokersBy(x -> true).indexOf(b) + 1));
            JsonArray regs = new JsonArray();
            regs(b).forEach(g -> regs.add(of("brokerId", lng(b, "id"), "regulatorId", str(g, "regulatorId"), "regulatorName", str(g, "regulator"))));
            o.add("regulatorList", regs);
            return o;
        }).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- brokers

    private boolean fake(JsonObject b) {
        return Store.has(tagIds(b, 1), 5);
    }

    /** Brokers matching p, best score first. */
    private List<JsonObject> brokersBy(Predicate<JsonObject> p) {
        List<JsonObject> l = s.find("brokers", p);
        l.sort(desc("totalScore"));
        return l;
    }

    /** The broker's licences as BrokerRegulatoryBean, joined with the regulators. */
    private List<JsonObject> regs(JsonObject b) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(b, "_regs")) {
            JsonObject lic = e.getAsJsonObject(), g = s.byId("regulators", lng(lic, "regulatorId"));
            if (g == null) continue;
            JsonObject country = s.first("countries", c -> str(c, "value").equals(str(g, "countryCode")));
            JsonObject o = pick(lic, "regulatorId", "number", "effectiveTime", "status");
            o.addProperty("regulator", str(g, "name"));
            o.addProperty("fullName", str(g, "fullName"));
            o.addProperty("country", str(g, "country"));
            o.addProperty("rating", lng(g, "rating"));
            o.addProperty("regulatorLogo", str(g, "regulatorLogo"));
            o.addProperty("flagLogo", str(country, "_flag"));
            l.add(o);
        }
        return l;
    }

    private JsonArray regNames(JsonObject b) {
        JsonArray a = new JsonArray();
        regs(b).forEach(g -> a.add(str(g, "regulator")));
        return a;
    }

    /** Ids of one tag type the broker carries; type 2 (regulators) comes from its licences. */
    private JsonArray tagIds(JsonObject b, int type) {
        if (type != 2) return arr(obj(b, "_tags"), String.valueOf(type));
        JsonArray a = new JsonArray();
        arr(b, "_regs").forEach(e -> a.add(lng(e.getAsJsonObject(), "regulatorId")));
        return a;
    }

    private JsonObject listBean(JsonObject b) {
        JsonObject o = pick(b, "id", "logo", "dealRate", "depositUnit", "maxLeverage", "minDeposit", "regulatorMaxLevel", "riskLevel",
                "riskLevelStr", "riskTip", "totalScore", "questionContent");
        o.addProperty("brokerId", lng(b, "id"));
        o.addProperty("brokerName", str(b, "name"));
        o.add("regulators", regNames(b));
        return o;
    }

    private JsonObject shortBroker(JsonObject b) {
        JsonObject o = pick(b, "id", "name", "riskLevel", "website");
        o.addProperty("image", str(b, "logo"));
        o.addProperty("note", str(b, "note"));
        return o;
    }

    private JsonObject compareBean(JsonObject b) {
        JsonObject o = pick(b, "costScore", "founded", "headquarters", "marketScore", "maxLeverage", "name", "platformScore", "riskLevel", "serviceScore", "totalScore");
        o.addProperty("brokerId", lng(b, "id"));
        o.addProperty("minDepositValue", num(b, "minDeposit"));
        o.add("minDepositUnit", ApiStubServer.GSON.toJsonTree(List.of(str(b, "depositUnit"))));
        o.add("regulator", regNames(b));
        o.add("type", arr(b, "brokerType"));
        return o;
    }

    /** BrokerVsComparedNetBean: the broker with its accounts, licences, money methods, services, reviews and news. */
    private JsonObject compareNet(JsonObject b, long uid) {
        long id = lng(b, "id");
        JsonObject o = out(obj(b, "_compare"));
        o.add("accountTagList", arr(o, "accountTagList"));
        for (String k : new String[]{"commentHeadTagList", "commentTagList", "companyTagList", "depositTagList", "headTagList", "recommandList"})
            o.add(k, arr(o, k));
        for (String k : new String[]{"name", "website", "totalScore", "costScore", "marketScore", "platformScore", "serviceScore", "maxLeverage",
                "minDeposit", "riskLevel", "founded", "brokerType"})
            if (b.has(k)) o.add(k, b.get(k).deepCopy());
        o.addProperty("id", String.valueOf(id));
        o.addProperty("minDepositUnit", str(b, "depositUnit"));
        o.addProperty("headquarter", str(b, "headquarters"));
        o.addProperty("collected", followed(uid, "broker", id));
        List<JsonObject> comments = s.find("brokerComments", c -> lng(c, "brokerId") == id);
        o.addProperty("commentCount", String.valueOf(comments.size()));
        o.add("hotBrokerCommentList", Store.array(comments.stream().sorted(desc("agree")).limit(3).map(c -> brokerComment(c, null)).collect(Collectors.toList())));
        o.add("accountList", arr(b, "_accounts").deepCopy());
        o.add("regulationList", Store.array(regs(b).stream().map(g -> {
            JsonObject x = g.deepCopy();
            x.addProperty("brokerId", id);
            x.addProperty("regulatorFullName", str(g, "fullName"));
            return x;
        }).collect(Collectors.toList())));
        o.add("brokerCashInOutVO", obj(b, "_cash").deepCopy());
        o.add("companyServiceVO", obj(b, "_service").deepCopy());
        o.add("newsList", Store.array(newsOf(id).stream().limit(3).map(this::brokerNews).collect(Collectors.toList())));
        return o;
    }

    private List<JsonObject> newsOf(long brokerId) {
        return newsByTime().stream().filter(n -> Store.has(arr(n, "_brokerIds"), brokerId)).collect(Collectors.toList());
    }

    /** Comment rating bucket as the app counts them: above 9 outstanding, above 7 good, above 5 middle, else bad. */
    private static int bucket(double score) {
        return score > 9 ? 1 : score > 7 ? 2 : score > 5 ? 3 : 4;
    }

    private JsonObject details(JsonObject b, long uid) {
        long id = lng(b, "id");
        JsonObject o = pick(b, "id", "name", "businessScope", "customerSupport", "email", "entScore", "logoFour", "logoSquare", "riskLevel",
                "telephone", "tradingCost", "tradingPlatform", "website");
        List<JsonObject> comments = s.find("brokerComments", c -> lng(c, "brokerId") == id);
        o.addProperty("commentsCount", comments.size());
        JsonArray score = new JsonArray();
        for (int k = 0; k <= 4; k++) {
            int bk = k;
            score.add(of("scoreId", k, "count", comments.stream().filter(c -> bk == 0 || bucket(num(c, "totalScore")) == bk).count()));
        }
        o.add("scoreData", score);
        o.add("regulatoryList", Store.array(regs(b)));
        o.add("questions", arr(b, "_violations"));
        o.addProperty("collected", followed(uid, "broker", id));
        return o;
    }

    /** Whether a broker passes the filters of InquirePlatformWholeParams, ignoring tag type skipType. */
    private boolean matches(JsonObject b, JsonObject p, int skipType) {
        if (!str(p, "countryCode").isEmpty() && !str(b, "countryCode").equalsIgnoreCase(str(p, "countryCode"))) return false;
        if (!contains(str(b, "name"), str(p, "keyword"))) return false;
        if (Store.has(arr(p, "exceptIds"), lng(b, "id"))) return false;
        for (int t = 1; t < TAG_PARAMS.length; t++) {
            JsonArray want = arr(p, TAG_PARAMS[t]);
            if (t == skipType || want.isEmpty()) continue;
            JsonArray have = tagIds(b, t);
            boolean any = false;
            for (JsonElement w : want) any |= have.contains(w) || Store.has(have, w.getAsLong());
            if (!any) return false;
        }
        return true;
    }

    private void broker() {
        on("GET", "app/broker/detail", OK, r -> details(find("brokers", r.l("brokerId", 0), "broker"), uidOf(r)));
        on("GET", "app/broker/mixInfo", OK, r -> {
            JsonObject b = find("brokers", r.l("brokerId", 0), "broker");
            long id = lng(b, "id");
            return of("accountTypeList", !arr(b, "_accounts").isEmpty(), "brokerDynamic", Store.bool(b, "_dynamic"),
                    "cashInAndOut", !arr(obj(b, "_cash"), "cashInList").isEmpty() || !arr(obj(b, "_cash"), "cashOutList").isEmpty(),
                    "companyAndService", b.has("_service"), "relatedNews", !newsOf(id).isEmpty(),
                    "relatedRight", !s.find("complaints", c -> lng(c, "brokerId") == id).isEmpty() || !s.find("questions", q -> lng(q, "brokerId") == id).isEmpty());
        });
        on("GET", "app/broker/service", OK, r -> obj(find("brokers", r.l("brokerId", 0), "broker"), "_service"));
        on("GET", "app/broker/cash", OK, r -> obj(find("brokers", r.l("brokerId", 0), "broker"), "_cash"));
        on("GET", "app/broker/accountList", OK, r -> arr(find("brokers", r.l("brokerId", 0), "broker"), "_accounts"));
        on("GET", "app/broker/regulatoryDetail", OK, r -> regs(find("brokers", r.l("brokerId", 0), "broker")).stream()
                .filter(g -> lng(g, "regulatorId") == r.l("regulatoryId", 0)).findFirst().orElseThrow(() -> new Fail(ERR, "licence not found")));
        on("GET", "app/broker/relatedNews", OK, r -> slice(newsOf(r.l("brokerId", 0)), r.i("index", 1), r.i("size", 20))
                .stream().map(this::brokerNews).collect(Collectors.toList()));
        on("GET", "app/broker/relatedRights", OK, r -> {
            long id = r.l("brokerId", 0);
            JsonObject o = new JsonObject();
            o.add("complainList", Store.array(r.i("type", 4) == 5 ? slice(s.find("complaints", c -> lng(c, "brokerId") == id).stream()
                    .sorted(desc("createTime")).map(c -> complaintSummary(c, "")).collect(Collectors.toList()), r.i("index", 1), r.i("size", 20)) : List.of()));
            o.add("questionList", Store.array(r.i("type", 4) == 4 ? slice(s.find("questions", q -> lng(q, "brokerId") == id).stream()
                    .sorted(desc("createTime")).map(q -> searchQuestion(q, "")).collect(Collectors.toList()), r.i("index", 1), r.i("size", 20)) : List.of()));
            return o;
        });
        on("POST", "app/broker/list", OK, r -> {
            List<JsonObject> l = brokersBy(b -> matches(b, r.body, 0));
            int order = r.i("order", 1);
            if (order == 3) l.sort(Comparator.comparingDouble(b -> num(b, "minDeposit")));
            else if (order == 4) l.sort(desc("maxLeverage"));
            else if (order == 5 || order == 6) l.sort(desc("dealRate"));
            JsonObject o = of("totalRecords", l.size());
            o.add("items", Store.array(slice(l, r.i("index", 1), r.i("size", 20)).stream().map(this::listBean).collect(Collectors.toList())));
            return o;
        });
        on("GET", "broker/search/tag", OK, r -> {
            JsonObject t = obj(s.cfg, "brokerTags").deepCopy();
            for (Map.Entry<String, JsonElement> e : t.entrySet()) {
                JsonElement items = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("labelList") : e.getValue();
                if (items != null && items.isJsonArray())
                    for (JsonElement i : items.getAsJsonArray()) {
                        JsonObject item = i.getAsJsonObject();
                        item.addProperty("count", s.find("brokers", b -> Store.has(tagIds(b, (int) lng(item, "type")), lng(item, "id"))).size());
                    }
            }
            return t;
        });
        on("POST", "broker/search/tag/data", OK, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int t = 1; t < TAG_PARAMS.length; t++) {
                int type = t;
                List<JsonObject> pool = s.find("brokers", b -> matches(b, r.body, type));
                Map<Long, Long> counts = pool.stream().flatMap(b -> Store.longs(tagIds(b, type)).stream())
                        .collect(Collectors.groupingBy(v -> v, java.util.TreeMap::new, Collectors.counting()));
                counts.forEach((v, c) -> l.add(of("type", type, "value", v, "count", c)));
            }
            return l;
        });
        on("PUT", "broker/updateUserCollectBrokerState", "C402000", r -> {
            JsonObject b = find("brokers", r.l("brokerId", 0), "broker");
            follow(lng(need(r), "uid"), "broker", lng(b, "id"), Store.bool(r.body, "collected"));
            return details(b, uidOf(r));
        });
    }

    // ---------------------------------------------------------------- comments

    private JsonObject brokerComment(JsonObject c, String identifyCode) {
        JsonObject o = out(c);
        JsonObject u = commentUser(lng(c, "_uid"));
        if (!o.has("name")) o.addProperty("name", str(u, "name"));
        if (!o.has("avatar")) o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("uid", lng(c, "_uid"));
        JsonObject a = identifyCode == null ? null : s.first("agrees", x -> str(x, "identifyCode").equals(identifyCode) && lng(x, "commentId") == lng(c, "id"));
        o.addProperty("agreeType", a == null ? 0 : lng(a, "type"));
        return o;
    }

    private JsonObject commentBean(JsonObject c, long uid, boolean withFirstReply) {
        long id = lng(c, "id");
        JsonObject o = pick(c, "id", "content", "createTime", "fatherId", "likeCount", "unLikeCount");
        o.addProperty("primaryId", lng(c, "targetId"));
        o.addProperty("rootReviewId", String.valueOf(lng(c, "rootReviewId")));
        if (lng(c, "type") == 0) o.addProperty("newsId", String.valueOf(lng(c, "targetId")));
        o.add("user", commentUser(lng(c, "_uid")));
        if (lng(c, "_replyUid") > 0) o.add("replyUser", commentUser(lng(c, "_replyUid")));
        JsonObject att = s.first("attitudes", a -> lng(a, "uid") == uid && lng(a, "reviewId") == id);
        o.addProperty("liked", att != null && lng(att, "attitude") == 1);
        o.addProperty("unliked", att != null && lng(att, "attitude") == 2);
        List<JsonObject> children = s.find("comments", x -> lng(x, "rootReviewId") == id);
        o.addProperty("childCount", children.size());
        if (withFirstReply && !children.isEmpty()) o.add("firstRep", commentBean(children.get(0), uid, false));
        return o;
    }

    private JsonObject comments(Req r, int type, long targetId, long rootId, int defSize) {
        List<JsonObject> l = s.find("comments", c -> lng(c, "type") == type && lng(c, "targetId") == targetId && lng(c, "rootReviewId") == rootId);
        l.sort(rootId == 0 ? desc("createTime") : Comparator.comparingLong(c -> lng(c, "createTime")));
        if (rootId == 0 && r.i("flag", 0) == 1) l.sort(desc("likeCount"));
        return page(l.stream().map(c -> commentBean(c, uidOf(r), rootId == 0)).collect(Collectors.toList()), r, defSize);
    }

    private JsonObject addComment(Req r, int type, long targetId, long rootId, long fatherId, long replyUid) {
        long uid = lng(need(r), "uid");
        if (!r.has("content")) throw new Fail(ERR, "content is required");
        JsonObject c = s.add("comments", of("type", type, "targetId", targetId, "content", r.s("content"), "createTime", System.currentTimeMillis(),
                "fatherId", fatherId, "rootReviewId", rootId, "_uid", uid, "_replyUid", replyUid, "likeCount", 0, "unLikeCount", 0));
        return commentBean(c, uid, false);
    }

    private Object attitude(Req r) {
        long uid = lng(need(r), "uid"), id = r.l("reviewId", 0);
        JsonObject c = find("comments", id, "comment");
        JsonObject old = s.first("attitudes", a -> lng(a, "uid") == uid && lng(a, "reviewId") == id);
        int was = old == null ? 0 : (int) lng(old, "attitude"), now = r.i("attitude", 0);
        if (was == 1) c.addProperty("likeCount", lng(c, "likeCount") - 1);
        if (was == 2) c.addProperty("unLikeCount", lng(c, "unLikeCount") - 1);
        if (now == 1) c.addProperty("likeCount", lng(c, "likeCount") + 1);
        if (now == 2) c.addProperty("unLikeCount", lng(c, "unLikeCount") + 1);
        s.all("attitudes").remove(old);
        if (now != 0) s.all("attitudes").add(of("uid", uid, "reviewId", id, "attitude", now));
        return "";
    }

    private void comments() {
        on("GET", "question/review", OK, r -> comments(r, r.i("type", 1), r.l("questionId", 0), 0, 6));
        on("GET", "question/review/child", OK, r -> comments(r, r.i("type", 1), r.l("questionId", 0), r.l("reviewId", 0), 6));
        on("GET", "news/review/rootList", OK, r -> comments(r, 0, r.l("newsId", 0), 0, 20));
        on("GET", "news/review/childList", OK, r -> comments(r, 0, r.l("newsId", 0), r.l("reviewId", 0), 20));
        on("POST", "question/comment", "C405300", r -> {
            JsonObject father = r.l("reviewId", 0) > 0 ? find("comments", r.l("reviewId", 0), "comment") : null;
            long root = r.l("rootReviewId", 0) > 0 ? r.l("rootReviewId", 0) : father == null ? 0 : lng(father, "rootReviewId") > 0 ? lng(father, "rootReviewId") : lng(father, "id");
            return addComment(r, r.i("type", 1), r.l("questionId", 0), root, father == null ? 0 : lng(father, "id"), r.l("replyUserId", 0));
        });
        on("POST", "news/review", "C406100", r -> {
            find("news", r.l("newsId", 0), "news");
            JsonObject father = r.l("fatherId", 0) > 0 ? find("comments", r.l("fatherId", 0), "comment") : null;
            long root = r.l("rootReviewId", 0) > 0 ? r.l("rootReviewId", 0) : father == null ? 0 : lng(father, "rootReviewId") > 0 ? lng(father, "rootReviewId") : lng(father, "id");
            return addComment(r, 0, r.l("newsId", 0), root, father == null ? 0 : lng(father, "id"), r.l("replyUserId", 0));
        });
        on("PUT", "question/review/attitude", "C405400", this::attitude);
        on("POST", "news/review/attitude", "C406400", this::attitude);
        on("GET", "app/broker/findBrokerCommentList", "C400C00", r -> {
            JsonObject b = s.first("brokers", x -> str(x, "name").equalsIgnoreCase(String.valueOf(r.s("brokerName"))));
            long id = b == null ? -1 : lng(b, "id"), top = r.l("topCommentId", 0);
            int rating = r.i("scoreRating", 0);
            List<JsonObject> l = s.find("brokerComments", c -> lng(c, "brokerId") == id && (rating == 0 || bucket(num(c, "totalScore")) == rating)
                    && contains(str(c, "content") + str(c, "title"), r.s("keyword")) && (r.l("accTypeId", 0) == 0 || lng(c, "_accTypeId") == r.l("accTypeId", 0)));
            l.sort(r.i("sortType", 1) == 2 ? desc("agree") : desc("publishTime"));
            l.sort(Comparator.comparing(c -> lng(c, "id") != top));
            return page(l.stream().map(c -> brokerComment(c, r.s("identifyCode"))).collect(Collectors.toList()), r, 20);
        });
        on("POST", "comment/add", "C401300", r -> {
            JsonObject u = need(r);
            JsonObject b = find("brokers", r.l("brokerId", 0), "broker");
            double sum = 0;
            int n = 0;
            for (String k : new String[]{"brokerScore", "costScore", "dwScore", "platformScore", "supportScore"})
                if (r.has(k)) {
                    sum += parseD(r.s(k));
                    n++;
                }
            JsonObject acc = null;
            for (JsonElement a : arr(b, "_accounts")) if (lng(a.getAsJsonObject(), "id") == r.l("accTypeId", -1)) acc = a.getAsJsonObject();
            JsonObject c = s.add("brokerComments", of("brokerId", lng(b, "id"), "_uid", lng(u, "uid"), "_accTypeId", r.l("accTypeId", 0),
                    "accountType", acc == null ? "" : str(acc, "name"), "agree", 0, "disagree", 0, "content", r.has("content") ? r.s("content") : "",
                    "location", r.has("countryCode") ? r.s("countryCode") : "", "publishTime", System.currentTimeMillis(), "role", 0,
                    "title", "", "totalScore", n == 0 ? 0 : Math.round(sum / n * 10) / 10.0, "tradingLevel", r.i("tradingLevel", 0),
                    "level", "", "replyList", new ArrayList<>(), "tagValues", new ArrayList<>()));
            if (r.has("nick")) c.addProperty("name", r.s("nick"));
            return brokerComment(c, null);
        });
        on("POST", "app/broker/comment/agree", "C401200", r -> {
            JsonObject c = find("brokerComments", r.l("commentId", 0), "comment");
            String who = r.has("identifyCode") ? r.s("identifyCode") : String.valueOf(uidOf(r));
            JsonObject old = s.first("agrees", a -> str(a, "identifyCode").equals(who) && lng(a, "commentId") == lng(c, "id"));
            if (old != null) {
                c.addProperty(lng(old, "type") == 2 ? "disagree" : "agree", lng(c, lng(old, "type") == 2 ? "disagree" : "agree") - 1);
                s.all("agrees").remove(old);
            }
            if (Store.bool(r.body, "on")) {
                int type = r.i("type", 1) == 2 ? 2 : 1;
                c.addProperty(type == 2 ? "disagree" : "agree", lng(c, type == 2 ? "disagree" : "agree") + 1);
                s.all("agrees").add(of("identifyCode", who, "commentId", lng(c, "id"), "type", type));
            }
            return "";
        });
    }

    // ---------------------------------------------------------------- rights: complaints, questions, ranks, videos

    private JsonObject complaintSummary(JsonObject c, String keyword) {
        JsonObject u = user(lng(c, "uid"));
        return of("id", lng(c, "id"), "avatar", str(u, "avatar"), "nickname", str(u, "nickname"), "complainMoney", num(c, "money"),
                "complainStatus", lng(c, "showStatus"), "content", str(c, "content"), "country", str(c, "countryName"), "createTime", lng(c, "createTime"),
                "detailPath", str(c, "detailPath"), "firstImg", str(c, "firstImg"), "keyword", keyword == null ? "" : keyword, "title", str(c, "title"));
    }

    private JsonObject complaintItem(JsonObject c) {
        JsonObject o = pick(c, "id", "brokerId", "brokerName", "content", "countryName", "createTime", "detailPath", "firstImg", "money", "showStatus", "title", "uid");
        JsonObject u = user(lng(c, "uid"));
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("userName", str(u, "nickname"));
        return o;
    }

    private JsonObject complaintDetails(JsonObject c, long uid) {
        JsonObject o = complaintItem(c);
        o.remove("content");
        for (String k : new String[]{"appeal", "status", "scored", "remark", "tagList"}) if (c.has(k)) o.add(k, c.get(k).deepCopy());
        JsonObject b = s.byId("brokers", lng(c, "brokerId"));
        o.addProperty("brokerLogo", str(b, "logo"));
        o.add("regulatorName", b == null ? new JsonArray() : regNames(b));
        o.addProperty("follow", followed(uid, "complaint", lng(c, "id")));
        o.addProperty("followCount", followers("complaint", lng(c, "id")));
        o.addProperty("reviewCount", commentCount(2, lng(c, "id")));
        o.addProperty("h5ShareAddr", str(c, "detailPath"));
        JsonArray progress = arr(c, "_progress").deepCopy();
        progress.forEach(p -> p.getAsJsonObject().addProperty("replyContentWord", str(p.getAsJsonObject(), "replyContent").replaceAll("<[^>]*>", "")));
        o.add("progressList", progress);
        return o;
    }

    private JsonObject questionItem(JsonObject q) {
        JsonObject o = pick(q, "id", "answerContent", "brokerName", "country", "createTime", "detailPath", "htmlTitle", "img", "title");
        JsonObject u = user(lng(q, "uid"));
        o.addProperty("reviewCount", commentCount(1, lng(q, "id")));
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("nickname", str(u, "nickname"));
        if (u != null) o.add("user", userBean(u, null));
        return o;
    }

    private JsonObject searchQuestion(JsonObject q, String keyword) {
        JsonObject u = user(lng(q, "uid"));
        return of("id", lng(q, "id"), "answerContent", str(q, "answerContent"), "avatar", str(u, "avatar"), "nickname", str(u, "nickname"),
                "brokerName", str(q, "brokerName"), "country", str(q, "country"), "createTime", lng(q, "createTime"),
                "detailPath", str(q, "detailPath"), "firstImg", str(q, "img"), "title", str(q, "title"));
    }

    private JsonObject rankPeriod(Req r) {
        List<JsonObject> periods = s.find("rankPeriods", p -> true);
        periods.sort(desc("publishTime"));
        if (r != null && r.l("period", 0) > 0) return find("rankPeriods", r.l("period", 0), "period");
        if (periods.isEmpty()) throw new Fail(ERR, "no rank period");
        return periods.get(0);
    }

    private int remainingClicks(long uid, long periodId) {
        long used = s.find("rankDynamics", d -> lng(d, "uid") == uid && lng(d, "periodId") == periodId).stream().mapToLong(d -> lng(d, "count")).sum();
        return uid == 0 ? 0 : (int) Math.max(0, lng(s.cfg, "rankClickTimes") - used);
    }

    private List<JsonObject> rank(long periodId, String kind, long uid, int size) {
        int remain = remainingClicks(uid, periodId);
        return s.find("rankItems", i -> lng(i, "periodId") == periodId && str(i, "kind").equals(kind)).stream().sorted(desc("count")).limit(size).map(i -> {
            JsonObject o = pick(i, "id", "brokerId", "count", "dealRate");
            JsonObject b = s.byId("brokers", lng(i, "brokerId"));
            o.addProperty("brokerName", str(b, "name"));
            o.addProperty("brokerLogo", str(b, "logo"));
            o.addProperty("remainClickTimes", remain);
            o.addProperty("state", remain > 0 ? 1 : 0);
            return o;
        }).collect(Collectors.toList());
    }

    private JsonObject dynamics(long periodId, int size) {
        List<JsonObject> l = s.find("rankDynamics", d -> lng(d, "periodId") == periodId);
        l.sort(desc("createTime"));
        return page(l.stream().map(d -> {
            JsonObject o = pick(d, "count", "targetId", "targetName", "type", "uid");
            JsonObject u = user(lng(d, "uid"));
            o.addProperty("avatar", str(u, "avatar"));
            o.addProperty("userName", str(u, "nickname"));
            return o;
        }).collect(Collectors.toList()), 1, size);
    }

    private JsonObject video(JsonObject v) {
        JsonObject o = out(v);
        o.addProperty("commentCount", commentCount(3, lng(v, "id")));
        return o;
    }

    private List<JsonObject> videos() {
        List<JsonObject> l = new ArrayList<>(s.all("videos"));
        l.sort(Comparator.comparing((JsonObject v) -> str(v, "lastSortId")).reversed());
        return l;
    }

    private void right() {
        on("GET", "app/prTab", OK, r -> {
            JsonObject p = s.all("rankPeriods").isEmpty() ? null : rankPeriod(null);
            JsonObject o = new JsonObject();
            if (p != null) {
                o.add("latestPeriod", out(p));
                o.add("blackRank", Store.array(rank(lng(p, "id"), "black", uidOf(r), 3)));
                o.add("redRank", Store.array(rank(lng(p, "id"), "red", uidOf(r), 3)));
            }
            s.all("complaints").stream().filter(c -> lng(c, "showStatus") > 0).max(Comparator.comparingLong(c -> lng(c, "createTime")))
                    .ifPresent(c -> o.add("complain", complaintItem(c)));
            s.all("questions").stream().filter(q -> lng(q, "passState") == 2).max(Comparator.comparingLong(q -> lng(q, "createTime")))
                    .ifPresent(q -> o.add("question", questionItem(q)));
            o.add("video", Store.array(videos().stream().limit(3).map(this::video).collect(Collectors.toList())));
            return o;
        });
        on("GET", "pr/index/findPeriodList", OK, r -> page(s.all("rankPeriods").stream().sorted(desc("publishTime")).map(Store::out)
                .collect(Collectors.toList()), 1, Integer.MAX_VALUE));
        on("GET", "pr/index/findDynamic", OK, r -> dynamics(lng(rankPeriod(r), "id"), r.i("size", 20)));
        on("GET", "pr/index/findRank", OK, r -> {
            JsonObject p = rankPeriod(r);
            long id = lng(p, "id");
            int remain = remainingClicks(uidOf(r), id);
            JsonObject o = of("period", str(p, "period"), "periodId", id, "h5ShareAddr", str(p, "h5ShareAddr"), "clickAble", lng(p, "status") == 1);
            o.add("blackRank", Store.array(rank(id, "black", uidOf(r), r.i("size", 3))));
            o.add("redRank", Store.array(rank(id, "red", uidOf(r), r.i("size", 3))));
            o.add("remainClickTimes", Store.array(List.of(of("id", id, "times", remain))));
            return o;
        });
        on("POST", "pr/index/like", "C406700", r -> {
            long uid = lng(need(r), "uid");
            JsonObject item = find("rankItems", r.l("id", 0), "rank item");
            long period = lng(item, "periodId");
            int count = Math.max(1, r.i("count", 1));
            if (count > remainingClicks(uid, period)) throw new Fail("C406701", "no clicks left in this period");
            item.addProperty("count", lng(item, "count") + count);
            JsonObject b = s.byId("brokers", lng(item, "brokerId"));
            s.add("rankDynamics", of("periodId", period, "uid", uid, "targetId", lng(item, "brokerId"), "targetName", str(b, "name"),
                    "type", str(item, "kind").equals("black") ? 1 : 2, "count", count, "createTime", System.currentTimeMillis()));
            return dynamics(period, 20);
        });
        on("GET", "pr/index/findVideoList", OK, r -> page(videos().stream()
                .filter(v -> !r.has("lastSortId") || str(v, "lastSortId").compareTo(r.s("lastSortId")) < 0)
                .filter(v -> lng(v, "id") != r.l("dispId", -1)).map(this::video).collect(Collectors.toList()), 1, r.i("size", 3)));
        on("GET", "pr/video/introduction", OK, r -> {
            JsonObject v = video(find("videos", r.l("id", 0), "video"));
            v.remove("detailPath");
            v.remove("lastSortId");
            return v;
        });
        on("GET", "pr/index/findComplainList", "C405F00", r -> {
            // status as the complaint page's tags name it: 2 hot, 1 latest, 3 replied (showStatus 2), 4 done (showStatus 3)
            int status = r.i("status", 2);
            List<JsonObject> l = s.find("complaints", c -> (!r.has("brokerId") || lng(c, "brokerId") == r.l("brokerId", 0))
                    && (!r.has("tag") || arr(c, "tagList").asList().stream().anyMatch(t -> lng(t.getAsJsonObject(), "tagId") == r.l("tag", 0)))
                    && (status <= 2 || lng(c, "showStatus") == status - 1) && contains(str(c, "title") + str(c, "content"), r.s("keyword")));
            l.sort(desc("createTime"));
            if (status == 2) l.sort(Comparator.comparingInt(c -> -commentCount(2, lng(c, "id"))));
            return page(l.stream().map(this::complaintItem).collect(Collectors.toList()), r, 20);
        });
        on("POST", "pr/complain", "C406300", r -> {
            JsonObject u = need(r);
            body(r, "title", "content", "appeal");
            JsonObject b = s.first("brokers", x -> str(x, "name").equalsIgnoreCase(String.valueOf(r.s("brokerName"))));
            JsonObject country = s.first("countries", c -> str(c, "value").equalsIgnoreCase(String.valueOf(r.s("countryCode"))));
            JsonArray tags = new JsonArray();
            for (String t : String.valueOf(r.s("tags")).split(",")) {
                JsonObject tag = s.first("questionTags", x -> String.valueOf(lng(x, "id")).equals(t.trim()) && lng(x, "type") == 2);
                if (tag != null) tags.add(of("tagId", lng(tag, "id"), "tagName", str(tag, "name")));
            }
            long now = System.currentTimeMillis();
            JsonObject c = s.add("complaints", of("uid", lng(u, "uid"), "brokerId", b == null ? 0 : lng(b, "id"), "brokerName", String.valueOf(r.s("brokerName")),
                    "title", r.s("title"), "content", r.s("content"), "appeal", r.s("appeal"), "countryName", str(country, "label"),
                    "countryCode", String.valueOf(r.s("countryCode")), "createTime", now, "firstImg", String.valueOf(r.has("firstImg") ? r.s("firstImg") : ""),
                    "money", 0, "showStatus", 1, "status", 1, "scored", false, "remark", ""));
            c.add("tagList", tags);
            c.addProperty("detailPath", base + "h5/complaint/" + lng(c, "id"));
            c.add("_progress", Store.array(List.of(of("id", 1, "progress", 1, "createId", lng(u, "uid"), "createName", str(u, "nickname"),
                    "createAvatar", str(u, "avatar"), "createTime", now, "createType", 1, "replyContent", r.s("content")))));
            follow(lng(u, "uid"), "complaint", lng(c, "id"), true);
            return complaintItem(c);
        });
        on("GET", "pr/complain", "C406400", r -> {
            JsonObject c = s.byId("complaints", r.l("id", 0));
            if (c == null) throw new Fail("C406402", "complaint not found");
            return complaintDetails(c, uidOf(r));
        });
        on("POST", "pr/complain/follow", "C406900", r -> {
            JsonObject c = find("complaints", r.l("id", 0), "complaint");
            follow(lng(need(r), "uid"), "complaint", lng(c, "id"), r.i("follow", 1) == 1);
            return "";
        });
        on("POST", "pr/complain/progress", OK, r -> {
            JsonObject u = need(r);
            JsonObject c = find("complaints", r.l("complainId", 0), "complaint");
            int progress = r.i("progress", 6);
            JsonArray list = arr(c, "_progress");
            JsonObject p = of("id", list.size() + 1, "progress", progress, "createId", lng(u, "uid"), "createName", str(u, "nickname"),
                    "createAvatar", str(u, "avatar"), "createTime", System.currentTimeMillis(), "createType", lng(u, "uid") == lng(c, "uid") ? 1 : 2,
                    "replyContent", String.valueOf(r.has("replyContent") ? r.s("replyContent") : ""));
            p.add("pictureList", arr(r.body, "pictureList"));
            p.add("score", arr(r.body, "score"));
            list.add(p);
            c.add("_progress", list);
            if (progress == 7) { // confirmed resolved: done, waiting for the rating
                c.addProperty("showStatus", 3);
                c.addProperty("status", 6);
            }
            if (progress == 8) c.addProperty("scored", true);
            return p;
        });
        on("GET", "question/tag", OK, r -> s.find("questionTags", t -> lng(t, "type") == r.i("type", 1)).stream()
                .map(t -> pick(t, "id", "name")).collect(Collectors.toList()));
        on("GET", "question/search", "C405500", r -> {
            List<JsonObject> l = s.find("questions", q -> lng(q, "passState") == 2
                    && (!r.has("brokerId") || lng(q, "brokerId") == r.l("brokerId", 0))
                    && (!r.has("brokerName") || str(q, "brokerName").equalsIgnoreCase(r.s("brokerName")))
                    && (!r.has("tagId") || Store.has(arr(q, "_tagIds"), r.l("tagId", 0)))
                    && contains(str(q, "title") + str(q, "content"), r.s("key")));
            l.sort(desc("createTime"));
            if (r.i("order", 1) == 1) l.sort(Comparator.comparingInt(q -> -commentCount(1, lng(q, "id")))); // 1 hot, 2 latest
            return page(l.stream().map(this::questionItem).collect(Collectors.toList()), r, 20);
        });
        on("POST", "question/ask", "C404F00", r -> {
            JsonObject u = need(r);
            body(r, "title", "content");
            JsonObject b = s.first("brokers", x -> str(x, "name").equalsIgnoreCase(String.valueOf(r.s("brokerName"))));
            JsonObject country = s.first("countries", c -> str(c, "value").equalsIgnoreCase(String.valueOf(r.s("countryCode"))));
            JsonArray tagIds = new JsonArray();
            for (String t : r.list("tags")) {
                JsonObject tag = s.first("questionTags", x -> (String.valueOf(lng(x, "id")).equals(t) || str(x, "name").equals(t)) && lng(x, "type") == 1);
                if (tag != null) tagIds.add(lng(tag, "id"));
            }
            JsonObject q = s.add("questions", of("uid", lng(u, "uid"), "brokerId", b == null ? 0 : lng(b, "id"), "brokerName", b == null ? "" : str(b, "name"),
                    "title", r.s("title"), "content", r.s("content"), "country", str(country, "label"), "createTime", System.currentTimeMillis(),
                    "passState", 2, "answerContent", "", "htmlTitle", r.s("title"), "img", ""));
            q.add("_tagIds", tagIds);
            q.addProperty("detailPath", base + "h5/question/" + lng(q, "id"));
            follow(lng(u, "uid"), "question", lng(q, "id"), true);
            return questionItem(q);
        });
        on("GET", "question/detail", OK, r -> {
            JsonObject q = find("questions", r.l("questionId", 0), "question");
            long id = lng(q, "id");
            JsonObject o = pick(q, "id", "answerContent", "answerTime", "brokerAnswerContent", "brokerAnswerTime", "content", "country", "title",
                    "answerList", "passState", "noticeContent");
            o.addProperty("askTime", lng(q, "createTime"));
            JsonObject b = s.byId("brokers", lng(q, "brokerId"));
            if (b != null) {
                JsonObject qb = of("id", lng(b, "id"), "logo", str(b, "logo"), "name", str(b, "name"), "riskLevel", str(b, "riskLevel"));
                qb.add("regulatorName", regNames(b));
                o.add("broker", qb);
            }
            o.addProperty("follow", followed(uidOf(r), "question", id) ? 1 : 0);
            o.addProperty("followCount", followers("question", id));
            o.addProperty("reviewCount", commentCount(1, id));
            o.add("user", commentUser(lng(q, "uid")));
            o.add("userQuestionTags", Store.array(Store.longs(arr(q, "_tagIds")).stream().map(t -> s.byId("questionTags", t)).filter(t -> t != null)
                    .map(t -> pick(t, "id", "name")).collect(Collectors.toList())));
            o.add("relatedQuestions", Store.array(s.find("questions", x -> lng(x, "id") != id && lng(x, "passState") == 2
                    && (lng(x, "brokerId") == lng(q, "brokerId") || arr(x, "_tagIds").toString().equals(arr(q, "_tagIds").toString())))
                    .stream().limit(5).map(x -> of("id", lng(x, "id"), "name", str(x, "title"))).collect(Collectors.toList())));
            return o;
        });
        on("PUT", "question/follow", "C405700", r -> {
            JsonObject q = find("questions", r.l("questionId", 0), "question");
            follow(lng(need(r), "uid"), "question", lng(q, "id"), r.i("attention", 1) == 1);
            return "";
        });
    }

    // ---------------------------------------------------------------- mine

    private List<JsonObject> notices(long uid, int type) {
        List<JsonObject> l = s.find("notices", n -> (lng(n, "uid") == uid || lng(n, "uid") == 0) && lng(n, "type") == type);
        l.sort(desc("sendTime"));
        return l;
    }

    private static boolean read(JsonObject n, long uid) {
        return lng(n, "uid") == uid ? Store.bool(n, "read") : Store.has(arr(n, "_readBy"), uid);
    }

    private void mine() {
        on("GET", "user/findUserCollection", OK, r -> {
            long uid = lng(need(r), "uid");
            List<JsonObject> l = followedIds(uid, "broker").stream().map(id -> s.byId("brokers", id)).filter(b -> b != null).map(b -> {
                JsonObject o = of("brokerId", lng(b, "id"), "brokerLogo", str(b, "logo"), "brokerName", str(b, "name"), "collected", true,
                        "questionContent", str(b, "questionContent"), "reviews", s.find("brokerComments", c -> lng(c, "brokerId") == lng(b, "id")).size(),
                        "riskLevel", lng(b, "riskLevel"), "score", num(b, "totalScore"), "uid", uid, "website", str(b, "website"));
                o.add("regulators", regNames(b));
                return o;
            }).collect(Collectors.toList());
            JsonObject o = of("total", l.size(), "index", r.i("index", 1), "size", r.i("size", 20));
            o.add("data", Store.array(slice(l, r.i("index", 1), r.i("size", 20))));
            return o;
        });
        on("PUT", "user/updateUserNickname", "C402100", r -> {
            body(r, "nickname");
            need(r).addProperty("nickname", r.s("nickname"));
            return "";
        });
        on("PUT", "user/updateUserAvatar", OK, r -> {
            body(r, "avatar");
            need(r).addProperty("avatar", r.s("avatar"));
            return "";
        });
        on("GET", "user/question/attention", OK, r -> myQuestions(r, followedIds(lng(need(r), "uid"), "question")));
        on("GET", "user/question", OK, r -> {
            long uid = lng(need(r), "uid");
            return myQuestions(r, s.find("questions", q -> lng(q, "uid") == uid).stream().map(q -> lng(q, "id")).collect(Collectors.toList()));
        });
        on("GET", "user/complain", OK, r -> {
            long uid = lng(need(r), "uid");
            List<JsonObject> l = r.i("follow", 0) == 1 ? followedIds(uid, "complaint").stream().map(id -> s.byId("complaints", id))
                    .filter(c -> c != null).collect(Collectors.toList()) : s.find("complaints", c -> lng(c, "uid") == uid);
            l.sort(desc("createTime"));
            return page(l.stream().map(c -> {
                JsonObject o = pick(c, "id", "createTime", "detailPath", "money", "remark", "showStatus", "status", "title");
                o.addProperty("commentCount", commentCount(2, lng(c, "id")));
                return o;
            }).collect(Collectors.toList()), r, 20);
        });
        on("GET", "user/findUserUnreadCount", OK, r -> {
            long uid = lng(need(r), "uid");
            return String.valueOf(s.find("notices", n -> (lng(n, "uid") == uid || lng(n, "uid") == 0) && !read(n, uid)).size());
        });
        on("GET", "app/user/findUserNotice", OK, r -> {
            long uid = lng(need(r), "uid");
            JsonObject o = new JsonObject();
            String[] keys = {"commentVo", "protectRightsVo", "systemNoticeVo"};
            for (int t = 1; t <= 3; t++) {
                List<JsonObject> l = notices(uid, t);
                JsonObject vo = of("unReadCount", l.stream().filter(n -> !read(n, uid)).count());
                vo.add("voList", Store.array(slice(l, r.i("index", 1), r.i("size", 20)).stream().map(n -> {
                    JsonObject x = out(n);
                    x.remove("uid");
                    x.remove("type");
                    x.addProperty("read", read(n, uid));
                    return x;
                }).collect(Collectors.toList())));
                o.add(keys[t - 1], vo);
            }
            return o;
        });
        on("PUT", "app/user/readNotice", OK, r -> {
            long uid = lng(need(r), "uid");
            // the app sends its tab bits (1 rights, 2 comments, 4 system; 7 all); stored types are 1 comment, 2 rights, 3 system
            for (JsonObject n : s.find("notices", x -> (lng(x, "uid") == uid || lng(x, "uid") == 0) && (r.i("type", 7) & new int[]{0, 2, 1, 4}[(int) lng(x, "type")]) != 0)) {
                if (lng(n, "uid") == uid) n.addProperty("read", true);
                else if (!read(n, uid)) {
                    JsonArray by = arr(n, "_readBy");
                    by.add(uid);
                    n.add("_readBy", by);
                }
            }
            return "";
        });
        on("GET", "app/myTab/receiveSet", OK, r -> of("receiveSet", need(r).has("_receiveSet") ? lng(r.user, "_receiveSet") : 1));
        on("PUT", "app/myTab/receiveSet", OK, r -> {
            need(r).addProperty("_receiveSet", r.i("receiveSet", 1));
            return "";
        });
        on("POST", "base/feedback/send", OK, r -> {
            body(r, "content");
            JsonObject f = r.body.deepCopy();
            f.addProperty("uid", uidOf(r));
            f.addProperty("createTime", System.currentTimeMillis());
            s.add("feedback", f);
            return "";
        });
        on("POST", "agent/applyForRegister", OK, r -> {
            body(r, "applyName", "applyEmail");
            s.add("agentApplications", r.body.deepCopy());
            return "";
        });
        on("PUT", "login/logout", OK, r -> {
            JsonArray tokens = arr(need(r), "_tokens");
            tokens.remove(new com.google.gson.JsonPrimitive(r.token));
            return "";
        });
        on("POST", "login/updatePwdByOldPwd", "C400500", r -> {
            JsonObject u = need(r);
            body(r, "newPwd");
            if (!str(u, "_pwd").isEmpty() && !str(u, "_pwd").equals(r.s("oldPwd"))) throw new Fail("C400501", "wrong old password");
            u.addProperty("_pwd", r.s("newPwd"));
            return "";
        });
    }

    private JsonObject myQuestions(Req r, List<Long> ids) {
        List<JsonObject> l = ids.stream().map(id -> s.byId("questions", id)).filter(q -> q != null).sorted(desc("createTime")).map(q -> {
            JsonObject o = pick(q, "id", "createTime", "detailPath", "passState", "remark", "title");
            o.addProperty("reviewCount", commentCount(1, lng(q, "id")));
            return o;
        }).collect(Collectors.toList());
        return page(l, r, 20);
    }

    // ---------------------------------------------------------------- sign-up, sign-in, account

    private void login() {
        on("GET", "app/agreementAndPolicy", OK, r -> obj(s.cfg, "agreement"));
        on("GET", "user/findById", OK, r -> {
            JsonObject u = user(r.l("uid", 0));
            if (u == null) throw new Fail(ERR, "user not found");
            return userBean(u, null);
        });
        on("POST", "base/sendMail", "C400600", r -> {
            body(r, "email");
            int type = r.i("mailType", 1);
            if (userByEmail(r.s("email")) == null && type == 1) throw new Fail("C400603", "email not registered");
            long recent = s.find("mails", m -> str(m, "email").equalsIgnoreCase(r.s("email")) && lng(m, "time") > System.currentTimeMillis() - 60_000).size();
            if (recent >= 3) throw new Fail("C400602", "too many mails");
            s.add("mails", of("email", r.s("email"), "mailType", type, "time", System.currentTimeMillis()));
            return "";
        });
        on("POST", "login/loginByEmail", "C400100", r -> {
            JsonObject u = userByEmail(r.s("email"));
            if (u == null || str(u, "_pwd").isEmpty() || !str(u, "_pwd").equals(r.s("pwd"))) throw new Fail("C400102", "wrong email or password");
            if (lng(u, "status") == 3) throw new Fail("C400101", "account deleted");
            return signIn(u);
        });
        on("POST", "app/login/signUpByEmail", "C400000", r -> {
            body(r, "email", "pwd");
            JsonObject u = userByEmail(r.s("email"));
            if (u != null && lng(u, "status") == 3) throw new Fail("C400001", "account deleted");
            if (u != null && str(u, "_pwd").equals(r.s("pwd"))) return new Res("C400010", signIn(u));
            if (u != null) throw new Fail("C400002", "email already registered");
            return signIn(newUser(r.s("email"), r.s("pwd"), r.s("nickName"), ""));
        });
        on("POST", "login/loginByToken", "C401B00", r -> {
            JsonObject u = auth(r.s("uid"), r.s("token"));
            if (u == null || lng(u, "status") == 3) throw new Fail("C401B01", "token expired");
            return userBean(u, r.s("token"));
        });
        on("POST", "app/login/thirdPartSingIn", "C405B00", r -> {
            String key = r.i("platType", 0) + ":" + r.s("uniqueId");
            JsonObject u = s.first("users", x -> Store.has(arr(x, "_third"), key));
            if (u == null) {
                if (!r.has("email") || userByEmail(r.s("email")) != null) throw new Fail("C405B02", "an email is needed");
                u = newUser(r.s("email"), "", r.s("nickname"), r.s("avatar"));
                u.add("_third", ApiStubServer.GSON.toJsonTree(List.of(key)));
            }
            if (lng(u, "status") == 3) return new Res("C405B03", userBean(u, null));
            return lng(u, "status") == 1 ? new Res("C405B03", signIn(u)) : signIn(u);
        });
        on("POST", "app/login/bindEmail", "C405D00", r -> {
            body(r, "email", "uniqueId");
            String key = r.i("platType", 0) + ":" + r.s("uniqueId");
            JsonObject u = userByEmail(r.s("email"));
            if (u != null && Store.has(arr(u, "_third"), key)) return signIn(u);
            if (u != null) {
                for (JsonElement t : arr(u, "_third")) if (t.getAsString().startsWith(r.i("platType", 0) + ":")) throw new Fail("C405D04", "email bound to another account");
                if (!r.has("pwd")) throw new Fail("C405D03", "password needed");
                if (!str(u, "_pwd").equals(r.s("pwd"))) throw new Fail("C405D02", "wrong password");
            } else {
                u = newUser(r.s("email"), r.s("pwd"), r.s("nickname"), r.s("avatar"));
            }
            JsonArray third = arr(u, "_third");
            third.add(key);
            u.add("_third", third);
            return signIn(u);
        });
        on("PUT", "app/user/cancleUserLogoff", "C40C000", r -> {
            JsonObject u = auth(r.uid, r.token);
            if (u == null) throw new Fail(NEED_LOGIN, "please sign in");
            u.addProperty("status", 0);
            u.addProperty("logoutTime", 0);
            return "";
        });
        on("DELETE", "app/login/{uid}", OK, r -> {
            JsonObject u = need(r);
            if (lng(u, "uid") != r.l("uid", -1)) throw new Fail(ERR, "not your account");
            u.addProperty("status", 1);
            u.addProperty("logoutTime", System.currentTimeMillis());
            return "";
        });
    }

    // ---------------------------------------------------------------- broker evaluation

    private List<JsonObject> evaluations(Req r) {
        JsonObject latest = s.all("evaluations").stream().max(Comparator.comparingLong(e -> lng(e, "year") * 12 + lng(e, "month"))).orElse(new JsonObject());
        long year = r.l("year", lng(latest, "year")), month = r.l("month", lng(latest, "month"));
        return s.find("evaluations", e -> lng(e, "year") == year && lng(e, "month") == month && (!r.has("area") || r.l("area", 0) == 0 || lng(e, "area") == r.l("area", 0)));
    }

    private static double score(JsonObject e, int category) {
        JsonArray a = arr(e, "_scores");
        return category >= 1 && category <= a.size() ? a.get(category - 1).getAsDouble() : 0;
    }

    private void evaluation() {
        on("GET", "evaluate/leaderboard", OK, r -> {
            int sort = r.i("sort", 1);
            List<JsonObject> l = evaluations(r);
            l.sort(Comparator.comparingDouble(e -> -score(e, sort)));
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < l.size(); i++) {
                JsonObject o = out(l.get(i));
                o.remove("logo");
                o.remove("area");
                o.remove("year");
                o.remove("month");
                o.addProperty("ranking", i + 1);
                o.addProperty("score", score(l.get(i), sort));
                o.addProperty("sort", sort);
                JsonObject b = s.byId("brokers", lng(l.get(i), "brokerId"));
                o.addProperty("founded", lng(b, "founded"));
                o.add("regulators", b == null ? new JsonArray() : regNames(b));
                rows.add(o);
            }
            return page(rows, r, 20);
        });
        on("GET", "evaluate/area", OK, r -> {
            List<Long> areas = evaluations(r).stream().map(e -> lng(e, "area")).distinct().sorted().collect(Collectors.toList());
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement a : arr(s.cfg, "evaluateAreas"))
                if (lng(a.getAsJsonObject(), "area") == 0 || areas.contains(lng(a.getAsJsonObject(), "area"))) l.add(a.getAsJsonObject());
            return l;
        });
        on("GET", "evaluate/top", OK, r -> {
            List<JsonObject> l = evaluations(r);
            JsonObject o = new JsonObject();
            for (int c = 1; c <= EVAL_LISTS.length; c++) {
                int cat = c;
                List<JsonObject> top = l.stream().sorted(Comparator.comparingDouble(e -> -score(e, cat))).limit(r.i("size", 3)).collect(Collectors.toList());
                JsonArray a = new JsonArray();
                for (int i = 0; i < top.size(); i++) {
                    JsonObject e = top.get(i);
                    a.add(of("accountId", lng(e, "accountId"), "brokerId", lng(e, "brokerId"), "brokerName", str(e, "brokerName"), "logo", str(e, "logo"), "rank", i + 1));
                }
                o.add(EVAL_LISTS[c - 1], a);
            }
            return o;
        });
        on("GET", "evaluate/evaluateDetailSimplify", OK, r -> {
            JsonObject e = evaluations(r).stream().filter(x -> lng(x, "accountId") == r.l("accountId", 0)).findFirst()
                    .orElseGet(() -> s.first("evaluations", x -> lng(x, "accountId") == r.l("accountId", 0)));
            if (e == null) throw new Fail(ERR, "account not evaluated");
            JsonObject o = obj(e, "_detail").deepCopy();
            for (String k : new String[]{"accountId", "brokerId", "brokerName", "logo"}) o.add(k, e.get(k).deepCopy());
            o.addProperty("summaryScore", score(e, 1));
            o.addProperty("collected", followed(uidOf(r), "broker", lng(e, "brokerId")));
            return o;
        });
        on("GET", "evaluate/periods", OK, r -> s.find("evaluations", e -> !r.has("accountId") || lng(e, "accountId") == r.l("accountId", 0)).stream()
                .map(e -> of("year", lng(e, "year"), "month", lng(e, "month"))).distinct()
                .sorted(Comparator.comparingLong((JsonObject p) -> lng(p, "year") * 12 + lng(p, "month")).reversed()).collect(Collectors.toList()));
    }
}
