/*
 * Declares a Retrofit service for posts and their likes: listing, detail, creating, deleting,
 * listing and toggling likes, and reporting. Each method sends a form-encoded POST and yields an
 * Observable<RespBase> that issues the request on subscription. Null arguments are left out of the
 * body, because Retrofit skips null @Field values.
 */
package com.tortalia.common.http.webapi;

import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebApiDynamicController {

    int clientOsKind = 2;

    @FormUrlEncoded
    @POST("dyAndLike/dynamic/list.do")
    Observable<RespBase> dynamicList(@Field("dyType") Integer dyType,
                                     @Field("dyTypeId") Long dyTypeId,
                                     @Field("dynamicUserId") Long dynamicUserId,
                                     @Field("pageNo") Integer pageNo,
                                     @Field("pageSize") Integer pageSize,
                                     @Field("clientOsKind") Integer clientOsKind);

    @FormUrlEncoded
    @POST("dyAndLike/dynamic/detail.do")
    Observable<RespBase> detail(@Field("dynamicId") Long dynamicId,
                                @Field("clientOsKind") Integer clientOsKind);

    /**
     * Images travel as one string field, and the coordinates go out as Double.toString text, so
     * 31.2 becomes "31.2". Passing null for address and both coordinates drops all three fields.
     */
    @FormUrlEncoded
    @POST("dyAndLike/dynamic/add.do")
    Observable<RespBase> add(@Field("content") String content,
                             @Field("images") String images,
                             @Field("dyType") Integer dyType,
                             @Field("dyTypeId") Long dyTypeId,
                             @Field("dyTypeDesc") String dyTypeDesc,
                             @Field("address") String address,
                             @Field("addressLat") Double addressLat,
                             @Field("addressLon") Double addressLon,
                             @Field("clientOsKind") Integer clientOsKind);

    @FormUrlEncoded
    @POST("dyAndLike/dynamic/del.do")
    Observable<RespBase> del(@Field("dynamicId") Long dynamicId,
                             @Field("clientOsKind") Integer clientOsKind);

    /**
     * Paging uses the same pageNo and pageSize pair as dynamicList.
     */
    @FormUrlEncoded
    @POST("dyAndLike/dynamic/likeList.do")
    Observable<RespBase> likeList(@Field("dynamicId") Long dynamicId,
                                  @Field("pageNo") Integer pageNo,
                                  @Field("pageSize") Integer pageSize,
                                  @Field("clientOsKind") Integer clientOsKind);

    /**
     * Only the post id is sent, so no field tells the server which way to toggle.
     */
    @FormUrlEncoded
    @POST("dyAndLike/dynamic/likeOrCancel.do")
    Observable<RespBase> likeOrCancel(@Field("dynamicId") Long dynamicId,
                                      @Field("clientOsKind") Integer clientOsKind);

    /**
     * Unlike every other call here, report sends no clientOsKind field.
     */
    @FormUrlEncoded
    @POST("dyAndLike/dynamic/report.do")
    Observable<RespBase> report(@Field("dynamicId") Long dynamicId, @Field("reportContent") String reportContent);
}
