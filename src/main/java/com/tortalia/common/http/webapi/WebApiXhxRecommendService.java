/*
 * Declares a Retrofit service for the recommend endpoints: two paged lists keyed by a refrenceId
 * and an add call that submits personal details. Each is a form-encoded POST returning an
 * Observable<RespBase>.
 */
package com.tortalia.common.http.webapi;

import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebApiXhxRecommendService {
    /**
     * A boxed Integer, unlike the int constants of the sibling services, and no method here sends
     * a clientOsKind field.
     */
    Integer clientOsKind = 2;

    /**
     * The Java parameter id is sent under the field name refrenceId, and shopList does the same.
     */
    @FormUrlEncoded
    @POST("recommend/list.do")
    Observable<RespBase> recommend(@Field("refrenceId") Long id,
                                   @Field("pageNo") Integer pageNo,
                                   @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("recommend/shopList.do")
    Observable<RespBase> shopList(@Field("refrenceId") Long id,
                                  @Field("pageNo") Integer pageNo,
                                  @Field("pageSize") Integer pageSize);
    /**
     * The six values are strings plus one Integer, all sent as plain form fields. Any null is
     * omitted.
     */
    @FormUrlEncoded
    @POST("recommend/add.do")
    Observable<RespBase> add(@Field("refrencePhone") String refrencePhone,
                             @Field("type") Integer type,
                             @Field("userPhone") String userPhone,
                             @Field("phoneCode") String phoneCode,
                             @Field("userTrueName") String userTrueName,
                             @Field("userIdcardNum") String userIdcardNum);
}
