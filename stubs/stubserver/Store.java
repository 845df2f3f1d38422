// Part of the stand-in for the app's API server (not available): the in-memory state, loaded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Named collections of JSON records plus the "config" object of the seed. Strings "{base}" in the
 * seed become the server's base URL. Keys starting with "_" are server-side data (passwords,
 * tokens, nested details, relations) and never leave the server.
 */
final class Store {

    final Map<String, List<JsonObject>> cols = new LinkedHashMap<>();
    final JsonObject cfg;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    Store(String seed, String base) {
        JsonObject root = JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject();
        cfg = root.has("config") ? root.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) list.add(el.getAsJsonObject());
            cols.put(e.getKey(), list);
        }
    }

    List<JsonObject> all(String name) {
        return cols.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JsonObject> find(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject first(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).findFirst().orElse(null);
    }

    JsonObject byId(String name, long id) {
        return first(name, o -> lng(o, "id") == id);
    }

    /** Appends a record, giving it the next free "id" when it has none. */
    JsonObject add(String name, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId(name, "id"));
        all(name).add(o);
        return o;
    }

    long nextId(String name, String key) {
        return all(name).stream().mapToLong(o -> lng(o, key)).max().orElse(0) + 1;
    }

    // ---- JSON helpers shared by the routes ----

    static long lng(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return (long) num(o, k);
        }
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsString().equals("1"));
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<Long> longs(JsonArray a) {
        List<Long> l = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonPrimitive()) l.add(e.getAsLong());
        return l;
    }

    /** A deep copy without the server-side "_" keys, ready to answer with. */
    static JsonObject out(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            c.add(e.getKey(), e.getValue().isJsonObject() ? out(e.getValue().getAsJsonObject()) : e.getValue().deepCopy());
        }
        return c;
    }

    /** A deep copy keeping only the given keys (absent ones are left out). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }

    static JsonObject of(Object... kv) {
        JsonObject c = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) c.add((String) kv[i], ApiStubServer.GSON.toJsonTree(kv[i + 1]));
        return c;
    }

    static JsonArray array(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static Comparator<JsonObject> desc(String k) {
        return Comparator.comparingDouble((JsonObject o) -> num(o, k)).reversed();
    }

    static boolean has(JsonArray a, Object v) {
        return a.contains(v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
    }
}
