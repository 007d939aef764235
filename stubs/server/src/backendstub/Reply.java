// Stand-in for the app's backend server (stubs/server): one reply of an endpoint.
package backendstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What an endpoint answers. JSON replies have the shape the app's RespBase reads:
 * {"success":bool,"code":int,"msg":str,"data":<JSON text as a string>,"count":int,"extData":str}.
 * A String data is sent as it is (a URL, an auth-info string); anything else is turned into JSON text.
 */
public final class Reply {
    public static final int OK = 200;
    public static final int FAIL = 500;
    /** The app opens its login screen on success=false with this code. */
    public static final int NEED_LOGIN = 9999;

    final int status;
    final String contentType;
    final byte[] body;
    /** Extra response headers (e.g. an uploaded object's ETag). */
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A reply with any status, type and bytes (the object store's answers). */
    public static Reply raw(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body == null ? new byte[0] : body);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** A page of a list with extData (e.g. the address the items' links start with). */
    public static Reply page(Object data, int count, String extData) {
        return json(true, OK, "成功", data, count, extData);
    }

    public static Reply ok() {
        return json(true, OK, "成功", null, 0, null);
    }

    public static Reply ok(Object data) {
        return json(true, OK, "成功", data, 0, null);
    }

    /** A page of a list: data is the page, count the number of all matching items. */
    public static Reply page(Object data, int count) {
        return json(true, OK, "成功", data, count, null);
    }

    public static Reply fail(String msg) {
        return json(false, FAIL, msg, null, 0, null);
    }

    public static Reply fail(int code, String msg) {
        return json(false, code, msg, null, 0, null);
    }

    public static Reply needLogin() {
        return json(false, NEED_LOGIN, "请先登录", null, 0, null);
    }

    public static Reply json(boolean success, int code, String msg, Object data, int count, String extData) {
        JSONObject o = new JSONObject(true);
        o.put("success", success);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data == null ? null : (data instanceof String ? (String) data : JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect)));
        o.put("count", count);
        o.put("extData", extData);
        return new Reply(200, "application/json; charset=utf-8",
                JSON.toJSONString(o, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply notFound(String path) {
        return new Reply(404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
    }

    /** The reply's JSON (for tests and logs); null for non-JSON replies. */
    public JSONObject asJson() {
        return contentType.startsWith("application/json") ? JSON.parseObject(new String(body, StandardCharsets.UTF_8)) : null;
    }
}
