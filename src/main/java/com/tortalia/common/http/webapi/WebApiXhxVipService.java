package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.CardStatusRequest;
import com.garnovan.jltools.requestvo.ChooseHotRequest;
import com.garnovan.jltools.requestvo.GiftDetailsRequest;
import com.garnovan.jltools.requestvo.MyTicketListRequest;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Member card (vip) endpoints of the C side.
 */
public interface WebApiXhxVipService {

    /**
     * 转赠卡券，记录一次赠送
     */
    @POST("vip/addGiveRecord.do")
    Observable<RespBase> addGiveRecord(@Body CardStatusRequest request);

    /**
     * 赠送记录
     */
    @POST("vip/giveRecord.do")
    Observable<RespBase> giveRecord(@Body CardStatusRequest request);

    /**
     * 用户的卡详情
     */
    @POST("vip/userDetailCard.do")
    Observable<RespBase> userDetailCard(@Body CardStatusRequest request);

    /**
     * 礼品详情
     */
    @POST("vip/giftDetail.do")
    Observable<RespBase> giftDetail(@Body GiftDetailsRequest request);

    /**
     * 卡的消费记录
     */
    @POST("vip/cardDealRecord.do")
    Observable<RespBase> cardDealRecord(@Body CardStatusRequest request);

    /**
     * 选择爆款
     */
    @POST("vip/chooseHot.do")
    Observable<RespBase> chooseHot(@Body ChooseHotRequest request);

    /**
     * 我的会员卡列表
     */
    @POST("vip/userCardList.do")
    Observable<RespBase> userCardList(@Body MyTicketListRequest request);
}
