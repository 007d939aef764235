/*
 * Robolectric tests for the shared networking and cache pieces: ACache keeps values per key,
 * HeaderInterceptor stamps each outgoing request with fixed headers and the saved user's token,
 * FastJsonConverterFactory writes bodies from getters and reads replies into RespBase, and
 * HttpSubscriber turns errors and a code 9999 reply into results. Each test builds its own
 * objects; the header test depends on the app-wide saved user, so it saves one before sending and
 * clears it after.
 */
package com.garnovan.jltools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnovan.jltools.http.convert.FastJsonConverterFactory;
import com.garnovan.jltools.tools.ACache;
import com.tortalia.common.XhxBaseApp;
import com.tortalia.common.http.HeaderInterceptor;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.ac.login.LoginActivity;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Converter;

@RunWith(RobolectricTestRunner.class)
public class ToolkitRulesTest {

    /**
     * Builds a user whose only set value is the token, so every test tells users apart by that one
     * field.
     */
    private static RxUserInfoVo user(String token) {
        RxUserInfoVo u = new RxUserInfoVo();
        u.setToken(token);
        return u;
    }

    @Test
    public void aCacheKeepsEachKeyUntilRemoved() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("k1", user("t1"));
        cache.put("k2", user("t2"));
        // Reading k1 back after k2 was put shows that a later put under another key leaves earlier
        // entries intact.
        assertEquals("t1", ((RxUserInfoVo) cache.getAsObject("k1")).getToken());
        // remove reports true for a present key; afterwards k1 reads as null while k2 is still
        // there.
        assertTrue(cache.remove("k1"));
        assertNull(cache.getAsObject("k1"));
        assertEquals("t2", ((RxUserInfoVo) cache.getAsObject("k2")).getToken());
    }

    /** sends one request through HeaderInterceptor and answers it locally; returns what left the interceptor */
    private Request sendThroughHeaders() throws Exception {
        final List<Request> seen = new ArrayList<>();
        // Interceptors run in the order added: HeaderInterceptor first with appv 7 and clientKind
        // 3, then a recorder that captures the request as changed.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(RuntimeEnvironment.getApplication(), 7, 3))
                .addInterceptor(chain -> {
                    seen.add(chain.request());
                    // An empty 200 body is enough because only the request is inspected.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                }).build();
        // execute runs synchronously, so seen already holds the request when it returns; close
        // releases the response.
        client.newCall(new Request.Builder().url("http://127.0.0.1:1/x.do").build()).execute().close();
        return seen.get(0);
    }

    @Test
    public void headerInterceptorAddsHeadersAndTheSavedUsersToken() throws Exception {
        // The token header follows the user saved at send time: saving here sets it, and saving
        // null below removes it.
        XhxBaseApp.saveUserInfo(user("tok-42"));
        Request r = sendThroughHeaders();
        assertEquals("tok-42", r.header("token"));
        assertEquals("7", r.header("appv"));
        assertEquals("3", r.header("clientKind"));
        // clientType is not a constructor argument, yet the interceptor always sends 1.
        assertEquals("1", r.header("clientType"));
        assertNotNull(r.header("deviceid"));

        // With no saved user the token header is left off entirely; this also clears the app-wide
        // user for later tests.
        XhxBaseApp.saveUserInfo(null);
        assertNull(sendThroughHeaders().header("token"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fastJsonConverterWritesGettersAndReadsReplies() throws Exception {
        // One factory serves both directions: a request converter from RxUserInfoVo to JSON and a
        // response converter from JSON to RespBase.
        FastJsonConverterFactory f = FastJsonConverterFactory.create();
        Converter<Object, RequestBody> req = (Converter<Object, RequestBody>)
                f.requestBodyConverter(RxUserInfoVo.class, null, null, null);
        RequestBody body = req.convert(user("abc"));
        Buffer buf = new Buffer();
        body.writeTo(buf);
        // Only type and subtype are compared, so a charset parameter on the content type does not
        // fail the test.
        assertEquals("application/json", body.contentType().type() + "/" + body.contentType().subtype());
        assertEquals("abc", JSON.parseObject(buf.readUtf8()).getString("token"));

        Converter<ResponseBody, ?> resp = f.responseBodyConverter(RespBase.class, null, null);
        // code 0 with success true, and count and data at the same top level; data is an object
        // here but arrives as text.
        RespBase base = (RespBase) resp.convert(ResponseBody.create(MediaType.parse("application/json"),
                "{\"code\":0,\"success\":true,\"msg\":\"ok\",\"count\":2,\"data\":{\"token\":\"x9\"}}"));
        assertTrue(base.isSuccess());
        assertEquals(2, base.getCount());
        // data stays JSON text that callers parse into their vo
        assertEquals("x9", JSON.parseObject(base.getData(), RxUserInfoVo.class).getToken());
    }

    /**
     * Keeps the RespBase that HttpSubscriber hands to onNetReqResult so the test can inspect it
     * after onError or onNext.
     */
    private static class Recorder extends HttpSubscriber {
        RespBase got;

        @Override
        public void onNetReqResult(RespBase result) {
            got = result;
        }
    }

    @Test
    public void httpSubscriberMapsFailuresAndSendsExpiredLoginToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Recorder net = new Recorder();
        // A ConnectException passed to onError becomes a RespBase with code -1, success false and
        // a fixed connection-failure message, delivered through onNetReqResult.
        net.onError(new ConnectException("refused"));
        assertEquals(-1, net.got.getCode());
        assertFalse(net.got.isSuccess());
        assertEquals("网络连接异常", net.got.getMsg());
        // A network failure opens no screen; checking here also shows no activity is left queued
        // for the next check.
        assertNull(shadowOf(app).getNextStartedActivity());

        // A reply with code 9999 is the case that opens LoginActivity; the reply is still passed
        // on to onNetReqResult.
        RespBase expired = JSON.parseObject("{\"code\":9999,\"success\":false,\"msg\":\"relogin\"}", RespBase.class);
        Recorder login = new Recorder();
        login.onNext(expired);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("login screen not opened", opened);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("relogin", login.got.getMsg());

        // A failing reply with code 1 reaches the recorder without opening a screen, so among the
        // cases tried only 9999 leads to login.
        RespBase refused = JSON.parseObject("{\"code\":1,\"success\":false,\"msg\":\"no\"}", RespBase.class);
        new Recorder().onNext(refused);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
