// Backend stand-in: shared helpers of the endpoint handlers (answers, paging, records).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Api {
    /** One endpoint. Returns the whole answer (a JsonObject) or a value that goes into "data". */
    interface H { Object handle(Req r) throws Exception; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }
    static String date(long ms) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)); }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return State.GSON.toJsonTree(v);
    }

    /** A JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonObject ok(String msg) { return o("result", 1, "msg", msg); }
    static JsonObject ok() { return ok("操作成功"); }
    static JsonObject data(Object data) { JsonObject a = ok("获取成功"); a.add("data", j(data)); return a; }

    static Req.Fail fail(String msg) { return new Req.Fail(0, msg); }

    static String s(JsonObject o, String k) { return State.s(o, k); }
    static String s(JsonObject o, String k, String def) { String v = State.s(o, k); return v == null || v.isEmpty() ? def : v; }
    static double dbl(JsonObject o, String k) { try { return Double.parseDouble(s(o, k, "0")); } catch (NumberFormatException e) { return 0; } }
    static int num(JsonObject o, String k) { return (int) dbl(o, k); }
    static String money(double v) { return String.format("%.2f", v); }
    static JsonArray arr(JsonObject o, String k) { return State.arr(o, k); }

    /** A copy holding only the named fields (a field "a=b" is copied from b to a). */
    static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            String[] p = f.split("=");
            JsonElement e = src.get(p.length > 1 ? p[1] : p[0]);
            o.add(p[0], e == null ? j("") : e.deepCopy());
        }
        return o;
    }

    /** A deep copy with extra pairs set. */
    static JsonObject with(JsonObject src, Object... kv) {
        JsonObject o = src.deepCopy();
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static <T> List<T> filter(List<T> in, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : in) if (p.test(t)) out.add(t);
        return out;
    }

    /** The page the call asks for: page (from 1), page_size / pageSize (10). */
    static JsonArray page(List<JsonObject> rows, Req r) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("page_size", r.i("pageSize", 10)));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) a.add(rows.get(i));
        return a;
    }

    /** Text search over a few fields (search_title / keyword). */
    static boolean matches(JsonObject o, String q, String... fields) {
        if (q == null || q.isEmpty()) return true;
        for (String f : fields) { String v = s(o, f); if (v != null && v.contains(q)) return true; }
        return false;
    }

    /** The caller's position {lat, lng}; a pair sent the wrong way round (|lat| > 90) is turned back. */
    static double[] where(Req r) {
        double la = r.d("lat"), lo = r.d("lng");
        return Math.abs(la) > 90 && Math.abs(lo) <= 90 ? new double[]{lo, la} : new double[]{la, lo};
    }

    /** Distance in km between the caller (lat/lng sent) and a record's lat/lng, as text. */
    static String distance(Req r, JsonObject o) {
        double[] p = where(r);
        double la1 = p[0], lo1 = p[1], la2 = dbl(o, "lat"), lo2 = dbl(o, "lng");
        if (la1 == 0 && lo1 == 0 || la2 == 0 && lo2 == 0) return "";
        double k = Math.PI / 180, a = 0.5 - Math.cos((la2 - la1) * k) / 2 + Math.cos(la1 * k) * Math.cos(la2 * k) * (1 - Math.cos((lo2 - lo1) * k)) / 2;
        return String.format("%.1fkm", 12742 * Math.asin(Math.sqrt(a)));
    }

    static boolean is(JsonObject o, String k) { return "1".equals(s(o, k)) || "true".equals(s(o, k)); }
}
