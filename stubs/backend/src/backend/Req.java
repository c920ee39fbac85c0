// Backend stand-in: one API call (path, JSON body, caller) as the handlers see it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Req {
    /** A refusal: answered as {"result": code, "msg": msg}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    final String path;
    final JsonObject body;
    final State st;
    private JsonObject user;

    Req(String path, JsonObject body, State st) { this.path = path; this.body = body; this.st = st; }

    /** A field as text, "" when absent. */
    String s(String k) { String v = State.s(body, k); return v == null ? "" : v.trim(); }

    String s(String k, String def) { String v = s(k); return v.isEmpty() ? def : v; }

    /** A field that must be present, else the call is refused with msg. */
    String need(String k, String msg) { String v = s(k); if (v.isEmpty()) throw new Fail(0, msg); return v; }

    int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }

    double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }

    /** A list field: a JSON array (postArr) or a comma-separated string. */
    JsonArray list(String k) {
        JsonElement e = body.get(k);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        for (String p : s(k).split(",")) if (!p.trim().isEmpty()) a.add(p.trim());
        return a;
    }

    /** The caller, or null when no valid token came (for calls that work for guests too). */
    JsonObject userOrNull() {
        try { return user(); } catch (Fail f) { return null; }
    }

    /** The caller; refuses with 401 (missing or unknown token), 402 (expired) or 403 (account disabled). */
    JsonObject user() {
        if (user != null) return user;
        String tok = s("token");
        State.Session ses;
        synchronized (st) { ses = tok.isEmpty() ? null : st.sessions.get(tok); }
        if (ses == null) throw new Fail(401, "请先登录");
        if (ses.expires < System.currentTimeMillis()) throw new Fail(402, "登录已过期，请重新登录");
        JsonObject u = st.user(ses.uid);
        if (u == null) throw new Fail(401, "请先登录");
        if (u.has("disabled") && u.get("disabled").getAsBoolean()) throw new Fail(403, "账号已被禁用");
        return user = u;
    }

    String uid() { return State.s(user(), "id"); }
}
