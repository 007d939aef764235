/*
 * Declares a Retrofit service for shop goods, goods groups and activity goods, plus listing,
 * ticket and join calls. Each method POSTs its arguments as a form-encoded body and returns an
 * Observable<RespBase> that sends the request only when subscribed. Arguments become text through
 * toString and null ones are omitted, so optional values can be passed as null. Every call before
 * listAc, plus listAcGoods and endAc, carries clientOsKind, while listAc and every method whose
 * name starts with c do not.
 */
package com.tortalia.common.http.webapi;

import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebApiXhxGoodsService {

    /**
     * Implicitly static final. Callers must pass it explicitly wherever a method has a
     * clientOsKind parameter.
     */
    int clientOsKind = 2;

    /**
     * A null gName leaves that field out of the form body entirely.
     */
    @FormUrlEncoded
    @POST("goods/goodsList.do")
    Observable<RespBase> goodsList(@Field("shopId") Long shopId,
                                   @Field("gName") String gName,
                                   @Field("clientOsKind") Integer clientOsKind);

    @FormUrlEncoded
    @POST("goods/goodsInfo.do")
    Observable<RespBase> goodsInfo(@Field("id") Long id,
                                   @Field("clientOsKind") Integer clientOsKind);


    /**
     * One endpoint serves both add and update, and a null id is omitted from the body rather than
     * sent empty. Prices go out through Double.toString, so 19.9 is sent as "19.9" but ten million
     * as "1.0E7".
     */
    @FormUrlEncoded
    @POST("goods/addOrUpdateGoods.do")
    Observable<RespBase> addOrUpdateGoods(@Field("id") Long id,
                                          @Field("shopId") Long shopId,
                                          @Field("gName") String gName,
                                          @Field("gPics") String gPics,
                                          @Field("gIntro") String gIntro,
                                          @Field("gPrice") Double gPrice,
                                          @Field("gTruePrice") Double gTruePrice,
                                          @Field("gCategreyId") Long gCategreyId,
                                          @Field("gGroupId") Long gGroupId,
                                          @Field("gAttr") String gAttr,
                                          @Field("gTip") String gTip,
                                          @Field("clientOsKind") Integer clientOsKind);

    /**
     * Only the goods id is sent, so the request carries no target state.
     */
    @FormUrlEncoded
    @POST("goods/enableOrDisableGoods.do")
    Observable<RespBase> enableOrDisableGoods(@Field("id") Long id,
                                              @Field("clientOsKind") Integer clientOsKind);

    @FormUrlEncoded
    @POST("goods/goodsDel.do")
    Observable<RespBase> goodsDel(@Field("id") Long id,
                                  @Field("clientOsKind") Integer clientOsKind);

    /**
     * Groups are created under a shop id, but modifyGoodsGroup renames them by their own id.
     */
    @FormUrlEncoded
    @POST("goods/addGoodsGroup.do")
    Observable<RespBase> addGoodsGroup(@Field("shopId") Long shopId,
                                       @Field("goodsGroupName") String goodsGroupName,
                                       @Field("clientOsKind") Integer clientOsKind);

    @FormUrlEncoded
    @POST("goods/modifyGoodsGroup.do")
    Observable<RespBase> modifyGoodsGroup(@Field("id") Long id,
                                           @Field("goodsGroupName") String goodsGroupName,
                                           @Field("clientOsKind") Integer clientOsKind);

    @FormUrlEncoded
    @POST("goods/listGoodsGroup.do")
    Observable<RespBase> listGoodsGroup(@Field("shopId") Long shopId,
                                        @Field("clientOsKind") Integer clientOsKind);

    /**
     * acType is a Long here and in listAcGoods but an Integer in csameCityTtorMm and cnearby; both
     * serialize as plain decimal text. Any null among these fourteen arguments is dropped from the
     * body.
     */
    @FormUrlEncoded
    @POST("goods/addAc.do")
    Observable<RespBase> addAc(@Field("acType") Long acType,
                              @Field("parentGoodsId") Long parentGoodsId,
                              @Field("acGoodsName") String acGoodsName,
                              @Field("acStartTime") Long acStartTime,
                              @Field("acEndTime") Long acEndTime,
                              @Field("acGoodsAttr") String acGoodsAttr,
                              @Field("acGoodsTip") String acGoodsTip,
                              @Field("acExcludeDate") String acExcludeDate,
                              @Field("acAllowTime") String acAllowTime,
                              @Field("acGoodsGroupId") Long acGoodsGroupId,
                              @Field("acPrice") Double acPrice,
                              @Field("acMmNum") Long acMmNum,
                              @Field("acTtLessNum") Integer acTtLessNum,
                              @Field("clientOsKind") Integer clientOsKind);

    /**
     * Takes only a shop id and sends no clientOsKind field.
     */
    @FormUrlEncoded
    @POST("goods/listAc.do")
    Observable<RespBase> listAc(@Field("shopId") Long shopId);

    /**
     * expired is sent as "true" or "false" through Boolean.toString, or omitted when null.
     */
    @FormUrlEncoded
    @POST("goods/listAcGoods.do")
    Observable<RespBase> listAcGoods(@Field("acType") Long acType,
                                     @Field("goodsId") Long goodsId,
                                     @Field("shopId") Long shopId,
                                     @Field("expired") Boolean expired,
                                     @Field("clientOsKind") Integer clientOsKind);

    @FormUrlEncoded
    @POST("goods/endAc.do")
    Observable<RespBase> endAc(@Field("id") Long id,
                               @Field("clientOsKind") Integer clientOsKind);


    /**
     * Paged by pageNo and pageSize, with the city given as free text in shopAddrCity.
     */
    @FormUrlEncoded
    @POST("goods/chomePageTtorMm.do")
    Observable<RespBase> chomePageTtorMm(@Field("polymIndustryId") Long polymIndustryId,
                                         @Field("shopAddrCity") String shopAddrCity,
                                         @Field("pageNo") Integer pageNo,
                                         @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("goods/cdetail.do")
    Observable<RespBase> cdetail(@Field("id") Long id);

    /**
     * A null filter is simply not sent. Here acType is an Integer.
     */
    @FormUrlEncoded
    @POST("goods/csameCityTtorMm.do")
    Observable<RespBase> csameCityTtorMm(@Field("acType") Integer acType,
                                         @Field("shopAddrCity") String shopAddrCity,
                                         @Field("polymIndustryId") Long polymIndustryId,
                                         @Field("shopId") Long shopId,
                                         @Field("gGroupId") Long gGroupId,
                                         @Field("pageNo") Integer pageNo,
                                         @Field("pageSize") Integer pageSize);

    /**
     * The parameters are declared lon before lat and the form body follows that order, so callers
     * must not swap the two Doubles.
     */
    @FormUrlEncoded
    @POST("goods/cnearby.do")
    Observable<RespBase> cnearby(@Field("acType") Integer acType,
                                 @Field("lon") Double lon,
                                 @Field("lat") Double lat,
                                 @Field("pageNo") Integer pageNo,
                                 @Field("pageSize") Integer pageSize);

    /**
     * Looks up by gajrId, the only field sent.
     */
    @FormUrlEncoded
    @POST("goods/cticket.do")
    Observable<RespBase> cticket(@Field("gajrId") Long gajrId);

    /**
     * ticketType and valid are Integer codes sent as decimal text alongside the page pair.
     */
    @FormUrlEncoded
    @POST("goods/ctickets.do")
    Observable<RespBase> ctickets(@Field("ticketType") Integer ticketType,
                                  @Field("valid") Integer valid,
                                  @Field("pageNo") Integer pageNo,
                                  @Field("pageSize") Integer pageSize);

    /**
     * Sends only the id, with no clientOsKind or user field.
     */
    @FormUrlEncoded
    @POST("goods/cjoin.do")
    Observable<RespBase> cjoin(@Field("id") Long id);
}
