package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.CardPayRequest;
import com.garnovan.jltools.requestvo.CardWaitPayRequest;
import com.garnovan.jltools.requestvo.EvaluateShopRequest;
import com.garnovan.jltools.requestvo.GoodsDetailsRequest;
import com.garnovan.jltools.requestvo.ListShopRequest;
import com.garnovan.jltools.requestvo.ProductManagementRequest;
import com.garnovan.jltools.requestvo.QueryShop2Request;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Shop endpoints of the C side: shop lists, shop details, the shop's wares and its member cards.
 */
public interface WebApiShopService {

    /**
     * 店铺列表
     */
    @POST("shop/listShop.do")
    Observable<RespBase> listShop(@Body ListShopRequest request);

    /**
     * 商品详情; same path and body as WebApiGoodsService.waresDetails.
     */
    @POST("wares/detail.do")
    Observable<RespBase> waresDetails(@Body GoodsDetailsRequest request);

    /**
     * 店铺的商品列表; same path and body as WebApiGoodsService.waresList.
     */
    @POST("wares/list.do")
    Observable<RespBase> waresList(@Body ProductManagementRequest request);

    /**
     * 行业分类（旧版表单）
     */
    @FormUrlEncoded
    @POST("shop/listIndustry.do")
    Observable<RespBase> listIndustry(@Field("type") Integer type);

    /**
     * 同城店铺（旧版表单）
     */
    @FormUrlEncoded
    @POST("shop/clist.do")
    Observable<RespBase> clist(@Field("industryId") Long industryId,
                               @Field("shopAddrCity") String shopAddrCity,
                               @Field("lat") Double lat,
                               @Field("lon") Double lon,
                               @Field("key") String key,
                               @Field("sortType") Long sortType,
                               @Field("pageNo") Integer pageNo,
                               @Field("pageSize") Integer pageSize);

    /**
     * 附近店铺（旧版表单）
     */
    @FormUrlEncoded
    @POST("shop/cnearby.do")
    Observable<RespBase> cnearby(@Field("polymIndustryId") Long polymIndustryId,
                                 @Field("industryId") Long industryId,
                                 @Field("lat") Double lat,
                                 @Field("lon") Double lon,
                                 @Field("key") String key,
                                 @Field("sortType") Long sortType,
                                 @Field("pageNo") Integer pageNo,
                                 @Field("pageSize") Integer pageSize);

    /**
     * 附近的红包（旧版表单）
     */
    @FormUrlEncoded
    @POST("shop/cnearbyRedBag.do")
    Observable<RespBase> cnearbyRedBag(@Field("lat") Double lat,
                                       @Field("lon") Double lon);

    /**
     * 店铺详情
     */
    @POST("shop/detailShop.do")
    Observable<RespBase> detailShop(@Body QueryShop2Request request);

    /**
     * 店铺的评价列表
     */
    @POST("shop/otherList.do")
    Observable<RespBase> otherList(@Body EvaluateShopRequest request);

    /**
     * 店铺会员卡详情
     */
    @POST("shop/cardDetails.do")
    Observable<RespBase> cardDetails(@Body QueryShop2Request request);

    /**
     * 会员卡待支付信息
     */
    @POST("shop/cardWaitPay.do")
    Observable<RespBase> cardWaitPay(@Body CardWaitPayRequest request);

    /**
     * 会员卡支付
     */
    @POST("shop/cardPay.do")
    Observable<RespBase> cardPay(@Body CardPayRequest request);
}
