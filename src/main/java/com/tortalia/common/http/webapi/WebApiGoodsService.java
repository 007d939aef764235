/*
 * Declares goods, wares, ware-group, user-card and coupon endpoints for Retrofit; each method
 * POSTs its argument as the body and returns an Observable<RespBase>. The paths fall into goods/,
 * wares/, waresgroup/ and usercard/ groups. Several request types are reused across paths, so a
 * change to one of those types reaches every method that sends it.
 */
package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.AddKanJiaRequest;
import com.garnovan.jltools.requestvo.BAddAndUpdateRequestVo;
import com.garnovan.jltools.requestvo.BListRequest;
import com.garnovan.jltools.requestvo.ChangeDataStatusRequest;
import com.garnovan.jltools.requestvo.CheckRequest;
import com.garnovan.jltools.requestvo.GoodsDetailRequest;
import com.garnovan.jltools.requestvo.GoodsDetailsRequest;
import com.garnovan.jltools.requestvo.GoodsListRequest;
import com.garnovan.jltools.requestvo.GoodsPreviewRequest;
import com.garnovan.jltools.requestvo.GoodsShelvesRequest;
import com.garnovan.jltools.requestvo.MyKanJiaRequest;
import com.garnovan.jltools.requestvo.ProductManagement;
import com.garnovan.jltools.requestvo.ProductManagementRequest;
import com.garnovan.jltools.requestvo.QueryByTicketNoRequest;
import com.garnovan.jltools.requestvo.QueryGoodsRequest;
import com.garnovan.jltools.requestvo.ReceiveCouponRequest;
import com.garnovan.jltools.requestvo.RecommendRequest;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Overloaded names are allowed because Retrofit handles each declared method separately, not by
 * name alone.
 */
public interface WebApiGoodsService {

    /**
     * add and update send the same BAddAndUpdateRequestVo and differ only in path.
     */
    @POST("goods/add.do")
    Observable<RespBase> add(@Body BAddAndUpdateRequestVo requestVo);
    @POST("goods/update.do")
    Observable<RespBase> update(@Body BAddAndUpdateRequestVo requestVo);

    /**
     * list takes a GoodsListRequest while blist takes a BListRequest, so the two listings are
     * built from different request types.
     */
    @POST("goods/list.do")
    Observable<RespBase> list(@Body GoodsListRequest requestVo);

    @POST("goods/blist.do")
    Observable<RespBase> blist(@Body BListRequest request);


    /**
     * Both detail overloads post to goods/detail.do. The compiler picks one by argument type,
     * QueryGoodsRequest or GoodsDetailRequest, and the server sees only the serialized body.
     */
    @POST("goods/detail.do")
    Observable<RespBase> detail(@Body QueryGoodsRequest requestVo);


    @POST("goods/detail.do")
    Observable<RespBase> detail(@Body GoodsDetailRequest requestVo);


    @POST("goods/check.do")
    Observable<RespBase> check(@Body CheckRequest requestVo);

    /**
     * bdetail shares ChangeDataStatusRequest with changeDataStatus, so one request type drives
     * both paths.
     */
    @POST("goods/bdetail.do")
    Observable<RespBase> bdetail(@Body ChangeDataStatusRequest requestVo);

    @POST("goods/changeDataStatus.do")
    Observable<RespBase> changeDataStatus(@Body ChangeDataStatusRequest requestVo);

    /**
     * 砍价详情
     * @param requestVo
     * @return
     */
    @POST("goods/detailKanJia.do")
    Observable<RespBase> detailKanJia(@Body QueryGoodsRequest requestVo);
    /**
     * addKanJia and myKanJia each have their own request type, while detailKanJia above reuses
     * QueryGoodsRequest.
     */
    @POST("goods/addKanJia.do")
    Observable<RespBase> addKanJia(@Body AddKanJiaRequest requestVo);
    @POST("goods/myKanJia.do")
    Observable<RespBase> myKanJia(@Body MyKanJiaRequest requestVo);


    /**
     * receiveFree sends a GoodsPreviewRequest, the same type that addProduct posts to
     * wares/add.do.
     */
    @POST("goods/receiveFree.do")
    Observable<RespBase> receiveFree(@Body GoodsPreviewRequest requestVo);


    /**
     * 商品上架
     * @param requestVo
     * @return
     */
    @POST("wares/online.do")
    Observable<RespBase> addOnline(@Body GoodsShelvesRequest requestVo);

    /**
     * 预览商品
     * @param requestVo
     * @return
     */
    @POST("wares/add.do")
    Observable<RespBase> addProduct(@Body GoodsPreviewRequest requestVo);

    /**
     * 商品下架
     * @param requestVo
     * @return
     */
    @POST("wares/offline.do")
    Observable<RespBase> offline(@Body GoodsShelvesRequest requestVo);

    /**
     * 删除商品
     * @param requestVo
     * @return
     */
    @POST("wares/delete.do")
    Observable<RespBase> delete(@Body GoodsShelvesRequest requestVo);

    /**
     * 管理员创建商品分组
     * @param requestVo
     * @return
     */
    @POST("waresgroup/add.do")
    Observable<RespBase> addGroupsList(@Body ProductManagement requestVo);

    /**
     * 修改商品分组信息
     * @param requestVo
     * @return
     */
    @POST("waresgroup/update.do")
    Observable<RespBase> updateGroupsList(@Body ProductManagement requestVo);


    /**
     * 查询商品分组列表
     * @param requestVo
     * @return
     */
    @POST("waresgroup/list.do")
    Observable<RespBase> groupsList(@Body ProductManagement requestVo);


    /**
     *  根据分组id查询商品列表
     * @param requestVo
     * @return
     */
    @POST("wares/grouplist.do")
    Observable<RespBase> groupList(@Body ProductManagement requestVo);

    /**
     * 查询商品列表
     * @param requestVo
     * @return
     */
    @POST("wares/list.do")
    Observable<RespBase> waresList(@Body ProductManagementRequest requestVo);

    /**
     * 查询商品详情
     * @param requestVo
     * @return
     */
    @POST("wares/detail.do")
    Observable<RespBase> waresDetails(@Body GoodsDetailsRequest requestVo);

    /**
     * 领取优惠券 根据商品id查询用户卡列表
     * @param requestVo
     * @return
     */
    @POST("usercard/list.do")
    Observable<RespBase> userCard(@Body QueryGoodsRequest requestVo);

    /**
     *  领取优惠券
     * @param requestVo
     * @return
     */
    @POST("goods/receiveCoupon.do")
    Observable<RespBase> receiveCoupon(@Body ReceiveCouponRequest requestVo);

    /**
     *  推荐商品
     * @param requestVo
     * @return
     */
    @POST("goods/recommend.do")
    Observable<RespBase> recommend(@Body RecommendRequest requestVo);


    /**
     * 根据优惠券编码查询优惠券领取记录信息
     * @param requestVo
     * @return
     */
    @POST("goods/queryByTicketNo.do")
    Observable<RespBase> queryByTicketNo(@Body QueryByTicketNoRequest requestVo);



}
