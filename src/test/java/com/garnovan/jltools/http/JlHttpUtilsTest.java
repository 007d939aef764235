/*
 * Checks that JlHttpUtils builds a service only for interfaces whose methods return Observable,
 * once init has set the base url and client.
 */
package com.garnovan.jltools.http;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import org.junit.Test;

public class JlHttpUtilsTest {

    interface GoodApi {
        @retrofit2.http.POST("a.do")
        Observable<String> a();
    }

    /**
     * Declares a Call return type, which getInterface rejects with a RuntimeException.
     */
    interface BadApi {
        @retrofit2.http.POST("b.do")
        retrofit2.Call<String> b();
    }

    @Test
    public void getInterfaceTakesOnlyObservableMethods() {
        // init must run before getInterface; the address is never contacted because no service
        // method is called.
        JlHttpUtils.init("http://127.0.0.1:18080/", new OkHttpClient());
        assertNotNull(JlHttpUtils.getInterface(GoodApi.class));
        assertThrows(RuntimeException.class, () -> JlHttpUtils.getInterface(BadApi.class));
    }
}
