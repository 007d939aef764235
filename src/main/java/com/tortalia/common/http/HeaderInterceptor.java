/*
 * OkHttp interceptor that copies each outgoing request, sets every header from
 * RequestHeader.getHeaders on the copy, and passes it down the chain. The context, app version and
 * client kind are fixed at construction and are passed unchanged on every call.
 */
package com.tortalia.common.http;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上 RequestHeader 生成的请求头；每次请求都重新生成，登录后的 token 随即带上。
 */
public class HeaderInterceptor implements Interceptor {

    private Context context;
    private int appVersion;
    private int clientKind;

    public HeaderInterceptor(Context context, int appVersion, int clientKind) {
        this.context = context;
        this.appVersion = appVersion;
        this.clientKind = clientKind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Map<String, String> headers = RequestHeader.getHeaders(context, appVersion, clientKind);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // OkHttp refuses null header values, e.g. a cached user without token.
            if (entry.getValue() != null) {
                // header() replaces any value of the same name already on the request instead of
                // adding a second one.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
