/*
 * Declares a Retrofit service for listing, adding and deleting comments. Each method POSTs its
 * arguments as a form-encoded body to a path relative to the Retrofit base URL. Each returns a
 * cold Observable<RespBase>, so no request goes out until something subscribes.
 */
package com.tortalia.common.http.webapi;

import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebApiCommentController {

    /**
     * Implicitly public static final. Retrofit never reads it, so the value reaches the server
     * only when a caller passes it as the clientOsKind argument.
     */
    int clientOsKind = 2;

    @FormUrlEncoded
    @POST("comment/list.do")
    Observable<RespBase> list(@Field("commentUserId") Long commentUserId, @Field("cmType") Integer cmType,
                              @Field("cmTypeId") Long cmTypeId, @Field("pageNo") Integer pageNo,
                              @Field("pageSize") Integer pageSize, @Field("clientOsKind") Integer clientOsKind);

    @FormUrlEncoded
    @POST("comment/add.do")
    Observable<RespBase> add(@Field("content") String content, @Field("cmType") Integer cmType,
                             @Field("cmTypeId") Long cmTypeId, @Field("parentId") Long parentId,
                             @Field("clientOsKind") Integer clientOsKind);

    @FormUrlEncoded
    @POST("comment/del.do")
    Observable<RespBase> del(@Field("commentId") Long commentId, @Field("clientOsKind") Integer clientOsKind);
}
