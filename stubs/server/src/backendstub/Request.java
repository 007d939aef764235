// Stand-in for the app's backend server (stubs/server): one request as the handlers see it.
package backendstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * A POST from the app: a JSON body (Retrofit @Body through the fastjson converter) or form fields
 * (@FormUrlEncoded), plus query parameters, all merged into {@link #params}. The user is known by
 * the "token" header that RequestHeader/HeaderInterceptor send.
 */
public final class Request {
    public final String path;
    public final String method;
    public final Headers headers;
    public final String body;
    /** The body's bytes as sent (an uploaded object's content). */
    public final byte[] raw;
    public final JSONObject params;
    public final Store store;
    /** The stand-in's own address, e.g. http://127.0.0.1:18080/ (for links it hands out). */
    public final String baseUrl;

    Request(String path, String method, Headers headers, String query, String body, Store store, String baseUrl) {
        this(path, method, headers, query, body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8), store, baseUrl);
    }

    /** A PUT carries an object's bytes, not fields: its body is kept raw and not parsed. */
    Request(String path, String method, Headers headers, String query, byte[] raw, Store store, String baseUrl) {
        this.path = path;
        this.method = method;
        this.headers = headers;
        this.raw = raw == null ? new byte[0] : raw;
        boolean put = "PUT".equalsIgnoreCase(method);
        this.body = put ? "" : new String(this.raw, StandardCharsets.UTF_8);
        this.store = store;
        this.baseUrl = baseUrl;
        this.params = new JSONObject(true);
        parseForm(query, params);
        String b = this.body.trim();
        if (b.startsWith("{")) {
            params.putAll(JSON.parseObject(b));
        } else if (!b.isEmpty() && !b.startsWith("\"") && !b.startsWith("[") && b.contains("=")) {
            parseForm(b, params);
        }
    }

    private static void parseForm(String s, JSONObject into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    public String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    public String token() {
        return header("token");
    }

    /** The logged-in user, or null when the token is missing or unknown (answer {@link Reply#needLogin()}). */
    public Store.User user() {
        return store.userByToken(token());
    }

    /**
     * The first present value among the given field names. The request classes are the app's; when a
     * single-field request names its field otherwise, its only field is taken.
     */
    public Object value(String... names) {
        for (String n : names) {
            Object v = params.get(n);
            if (v != null && !"".equals(v)) {
                return v;
            }
        }
        if (params.size() == 1) {
            Object v = params.values().iterator().next();
            return "".equals(v) ? null : v;
        }
        return null;
    }

    /** Like {@link #value} but only the named fields, never the lone-field fallback. */
    public Object named(String... names) {
        for (String n : names) {
            Object v = params.get(n);
            if (v != null && !"".equals(v)) {
                return v;
            }
        }
        return null;
    }

    public String str(String... names) {
        Object v = value(names);
        return v == null ? null : v.toString().trim();
    }

    public String namedStr(String... names) {
        Object v = named(names);
        return v == null ? null : v.toString().trim();
    }

    public Long lng(String... names) {
        return toLong(value(names));
    }

    public Long namedLong(String... names) {
        return toLong(named(names));
    }

    public Integer namedInt(String... names) {
        Long l = toLong(named(names));
        return l == null ? null : l.intValue();
    }

    public Double namedDouble(String... names) {
        Object v = named(names);
        if (v == null) {
            return null;
        }
        try {
            return v instanceof Number ? ((Number) v).doubleValue() : Double.valueOf(v.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Long toLong(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return Long.valueOf(v.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** pageNo (from 1) and pageSize of a list request, with defaults 1 and 10. */
    public int pageNo() {
        Integer p = namedInt("pageNo", "page", "pageNum");
        return p == null || p < 1 ? 1 : p;
    }

    public int pageSize() {
        Integer s = namedInt("pageSize", "size", "rows");
        return s == null || s < 1 ? 10 : s;
    }
}
