/*
 * Builds an OkHttp client with fixed timeouts and the caller's interceptors, keeps one Retrofit
 * instance for the whole process, and creates service proxies from it. The Retrofit instance is
 * set up with a FastJson converter and an RxJava2 call adapter. init must run before getInterface,
 * and only the first init call's base URL and client take effect.
 */
package com.garnovan.jltools.http;

import com.garnovan.jltools.http.convert.FastJsonConverterFactory;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2, Retrofit2, OkHttp3 utils
 */
public class JlHttpUtils {

    /**
     * Volatile so that a thread reading a non-null value in the unlocked check sees a fully built
     * instance.
     */
    private static volatile Retrofit retrofit;

    public static OkHttpClient getOkHttpCLient(Interceptor... args){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // An empty varargs call passes an empty array, so this check only skips an explicit null
        // array; interceptors are added in argument order.
        if(args!=null){
            for(Interceptor inter:args){
                builder.addInterceptor(inter);
            }
        }
        return builder.build();
    }

    public static Retrofit init(String baseUrl, OkHttpClient okHttpClient){
        if(retrofit == null ){
            synchronized (JlHttpUtils.class){
                // Checked again under the lock so that two racing threads build only one instance;
                // any later call gets that instance back, and its arguments are ignored.
                if(retrofit == null){
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(baseUrl);
                    builder.addConverterFactory(FastJsonConverterFactory.create());
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.client(okHttpClient);
                    retrofit = builder.build();
                }
            }
        }
        return retrofit;
    }

    public static <T> T getInterface(Class<T> inter){
        if(retrofit == null ){
            throw new RuntimeException("Please call init when you use it");
        }
        Method[] methods = inter.getMethods();
        for (Method method : methods) {
            // Every public method, inherited ones included, must return exactly Observable; a
            // subtype or any other return type throws before a proxy is made.
            if(!method.getReturnType().equals(Observable.class)){
                throw new RuntimeException("InterFace returnType must  be Observable");
            }
        }
        return retrofit.create(inter);
    }
}
