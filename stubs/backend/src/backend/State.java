// Backend stand-in: the server's in-memory state (tables of JSON records, sessions, SMS codes, files, settings).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** All state lives here; one instance is shared by every port the stand-in listens on. */
public final class State {
    public static final class Session { public final String uid; public long expires; Session(String u, long e) { uid = u; expires = e; } }
    public static final class Code { public final String code, type; public final long sent; int tries; Code(String c, String t, long s) { code = c; type = t; sent = s; } }

    static final Gson GSON = new Gson();
    static final SecureRandom RND = new SecureRandom();
    private static State instance;

    /** Tables by name (users, teachers, institutions, courses, posts, ...): lists of JSON records with an "id". */
    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Code> sms = new HashMap<>();
    public final Map<String, Long> uploadTokens = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** Settings from data.json "settings": min_android_version, app_version{...}, token_ttl_s, sms_ttl_s, ... */
    public JsonObject settings = new JsonObject();
    private final AtomicLong ids = new AtomicLong(1000);

    static synchronized State get() {
        if (instance == null) { instance = new State(); instance.load(); }
        return instance;
    }

    static Path dataFile() {
        Path p = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        if (!Files.exists(p) && Files.exists(Paths.get("../main/stubs/backend/data.json"))) p = Paths.get("../main/stubs/backend/data.json");
        return p;
    }

    /** (Re)loads the starting data; everything held in memory is dropped. */
    synchronized void load() {
        JsonObject root;
        try {
            root = JsonParser.parseString(new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read " + dataFile().toAbsolutePath(), e);
        }
        tables.clear(); sessions.clear(); sms.clear(); uploadTokens.clear(); files.clear();
        settings = root.has("settings") ? root.getAsJsonObject("settings") : new JsonObject();
        if (root.has("files"))
            for (Map.Entry<String, JsonElement> f : root.getAsJsonObject("files").entrySet()) files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        long max = 0;
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject o = r.getAsJsonObject();
                rows.add(o);
                if (o.has("id")) try { max = Math.max(max, o.get("id").getAsLong()); } catch (RuntimeException ignored) { }
            }
            tables.put(e.getKey(), rows);
        }
        ids.set(Math.max(1000, max + 1));
    }

    // ---- records -------------------------------------------------------------------------------

    public synchronized List<JsonObject> t(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    public synchronized JsonObject byId(String table, String id) {
        if (id == null) return null;
        for (JsonObject o : t(table)) if (id.equals(s(o, "id"))) return o;
        return null;
    }

    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : t(table)) if (value.equals(s(o, field))) return o;
        return null;
    }

    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (value != null && value.equals(s(o, field))) out.add(o);
        return out;
    }

    /** Adds a record with a fresh id (and "created" time when absent); newest first. */
    public synchronized JsonObject insert(String table, JsonObject o) {
        o.addProperty("id", ids.getAndIncrement());
        if (!o.has("created")) o.addProperty("created", Api.now());
        t(table).add(0, o);
        return o;
    }

    public synchronized String newId() { return String.valueOf(ids.getAndIncrement()); }

    public JsonObject user(String id) { return byId("users", id); }
    public JsonObject userByMobile(String mobile) { return find("users", "mobile", mobile); }

    // ---- sessions and codes --------------------------------------------------------------------

    public synchronized String issueToken(String uid) {
        String tok = hex(16);
        sessions.put(tok, new Session(uid, System.currentTimeMillis() + 1000L * num("token_ttl_s", 30 * 24 * 3600)));
        return tok;
    }

    /** Makes a token expired (for tests of the 402 path). */
    public synchronized void expireToken(String token) { Session s = sessions.get(token); if (s != null) s.expires = 0; }

    public synchronized String newSmsCode(String mobile, String type) {
        int len = 4 + RND.nextInt(3);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; i++) b.append(i == 0 ? 1 + RND.nextInt(9) : RND.nextInt(10));
        sms.put(mobile, new Code(b.toString(), type, System.currentTimeMillis()));
        return b.toString();
    }

    /** Checks and uses up the code last sent to mobile; null when fine, else the refusal message. */
    public synchronized String useSmsCode(String mobile, String code) {
        Code c = sms.get(mobile);
        if (c == null) return "请先获取验证码";
        if (code == null || !c.code.equals(code)) {
            if (++c.tries >= 5) sms.remove(mobile);
            return "验证码错误";
        }
        sms.remove(mobile);
        if (System.currentTimeMillis() - c.sent > 1000L * num("sms_ttl_s", 300)) return "验证码已过期";
        return null;
    }

    public synchronized String lastSmsCode(String mobile) { Code c = sms.get(mobile); return c == null ? null : c.code; }

    int num(String key, int def) { return settings.has(key) ? settings.get(key).getAsInt() : def; }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }
}
