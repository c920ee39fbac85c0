// Backend stand-in: the app's server, rebuilt small on the JDK's HTTP server (127.0.0.1, port 10000 by default).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every API call is a JSON POST routed by its path alone (the host names are placeholders that the
 * hosts file points here). Uploads: POST /upload?key=..&token=.. with the file as the body; GET /key serves it.
 */
public final class Backend {
    private static final Map<Integer, Backend> RUNNING = new HashMap<>();
    private static final Map<String, Api.H> ROUTES = new HashMap<>();
    static {
        AccountApi.routes(ROUTES);
        TutorApi.routes(ROUTES);
        ContentApi.routes(ROUTES);
        ChatApi.routes(ROUTES);
        MoneyApi.routes(ROUTES);
        MatchApi.routes(ROUTES);
    }

    private final State st = State.get();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
    private final int port;

    private Backend(int port) throws IOException {
        this.port = port;
        server = HttpServer.create(new InetSocketAddress(System.getProperty("backend.host", "127.0.0.1"), port), 50);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
        log("listening on 127.0.0.1:" + port);
    }

    /** Starts the stand-in on port, or returns the one already running there. All ports share one state. */
    public static synchronized Backend start(int port) {
        Backend b = RUNNING.get(port);
        if (b != null) return b;
        try { b = new Backend(port); } catch (IOException e) { throw new IllegalStateException("backend: cannot listen on " + port, e); }
        RUNNING.put(port, b);
        return b;
    }

    public void stop() {
        synchronized (Backend.class) { RUNNING.remove(port); }
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 10000);
    }

    // ---- for tests -------------------------------------------------------------------------------

    public int port() { return port; }
    public State state() { return st; }
    /** The last code sent to mobile and not used yet, or null. */
    public String smsCode(String mobile) { return st.lastSmsCode(mobile); }
    public void setMinAndroidVersion(int v) { synchronized (st) { st.settings.addProperty("min_android_version", v); } }
    /** A group as the app's server makes one, with its IM team: kind family, consult or robot; the first member owns it. */
    public JsonObject group(String kind, String... members) { synchronized (st) { return ChatApi.group(st, kind, members[0], members); } }
    /** Back to the starting data (drops users, sessions, files and everything published). */
    public void reset() { st.load(); }

    // ---- HTTP ------------------------------------------------------------------------------------

    static void log(String s) { System.out.println("[backend] " + s); }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            String method = x.getRequestMethod();
            byte[] in = readAll(x.getRequestBody());
            if ("POST".equals(method) && path.equals("/upload")) { upload(x, in); return; }
            if ("POST".equals(method) && path.startsWith("/api/")) { api(x, path, in); return; }
            if ("GET".equals(method) || "HEAD".equals(method)) { file(x, path.substring(1), "HEAD".equals(method)); return; }
            send(x, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "application/json; charset=utf-8", Api.o("result", 0, "msg", "服务器错误: " + e).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private void api(HttpExchange x, String path, byte[] in) throws IOException {
        JsonObject body;
        try {
            String text = new String(in, StandardCharsets.UTF_8).trim();
            JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        JsonObject ans;
        Api.H h = ROUTES.get(path);
        if (h == null) {
            ans = Api.o("result", 0, "msg", "接口不存在: " + path);
            log(path + " -> no such endpoint");
            send(x, 404, "application/json; charset=utf-8", ans.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = new Req(path, body, st);
        try {
            int min;
            synchronized (st) { min = st.num("min_android_version", 0); }
            if (!r.s("android_version").isEmpty() && r.i("android_version", 0) < min && !path.equals("/api/public/get_app_version"))
                throw new Req.Fail(405, "当前版本过低，请更新");
            Object out;
            synchronized (st) { out = h.handle(r); }
            ans = out instanceof JsonObject && ((JsonObject) out).has("result") ? (JsonObject) out : Api.data(out);
        } catch (Req.Fail f) {
            ans = Api.o("result", f.code, "msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            ans = Api.o("result", 0, "msg", "服务器错误: " + e);
        }
        log(path + " -> " + ans.get("result") + " " + Api.s(ans, "msg"));
        send(x, 200, "application/json; charset=utf-8", ans.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The file store behind the Qiniu stand-in: the key must be new and the upload token one we issued. */
    private void upload(HttpExchange x, byte[] in) throws IOException {
        // The key and token are read from the query string, and the whole raw body is stored as
        // the file. Qiniu's form upload sends token, key and file as multipart form fields
        // instead.
        Map<String, String> q = query(x.getRequestURI().getRawQuery());
        String key = q.getOrDefault("key", ""), tok = q.getOrDefault("token", "");
        JsonObject ans;
        int code;
        synchronized (st) {
            Long exp = st.uploadTokens.get(tok);
            // Qiniu allows "/" in keys, but this check refuses them. An existing key gets 409
            // here, where Qiniu answers 614. The returned hash is Java's Arrays.hashCode in hex,
            // not Qiniu's etag of the content.
            if (exp == null || exp < System.currentTimeMillis()) { code = 401; ans = Api.o("error", "bad or expired upload token"); }
            else if (key.isEmpty() || key.contains("/") || key.contains("..")) { code = 400; ans = Api.o("error", "bad key"); }
            else if (st.files.containsKey(key)) { code = 409; ans = Api.o("error", "file exists"); }
            else { st.files.put(key, in); code = 200; ans = Api.o("key", key, "hash", Integer.toHexString(java.util.Arrays.hashCode(in))); }
        }
        log("upload " + key + " (" + in.length + " bytes) -> " + code);
        send(x, code, "application/json; charset=utf-8", ans.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange x, String key, boolean head) throws IOException {
        byte[] b;
        if (key.startsWith("h5/")) {
            String page;
            synchronized (st) {
                page = key.startsWith("h5/parent_class/") ? ContentApi.parentClassPage(st, key.substring(16))
                        : st.settings.has("pages") ? Api.s(st.settings.getAsJsonObject("pages"), key.substring(3)) : null;
            }
            if (page != null) { send(x, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8)); return; }
        }
        synchronized (st) { b = st.files.get(URLDecoder.decode(key, "UTF-8")); }
        if (b == null) { send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        String ext = key.contains(".") ? key.substring(key.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = ext.matches("jpe?g") ? "image/jpeg" : ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif"
                : ext.equals("webp") ? "image/webp" : ext.equals("mp4") ? "video/mp4" : ext.equals("mp3") ? "audio/mpeg"
                : ext.equals("pdf") ? "application/pdf" : "application/octet-stream";
        if (head) { x.getResponseHeaders().set("Content-Type", type); x.sendResponseHeaders(200, -1); return; }
        send(x, 200, type, b);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }
}
