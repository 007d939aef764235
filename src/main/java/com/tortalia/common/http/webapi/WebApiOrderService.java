/*
 * Declares the order endpoints for Retrofit under corder/: list, detail, cancelOrder and payResult
 * each POST their own request type and return an Observable<RespBase>.
 */
package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.CancelOrderRequest;
import com.garnovan.jltools.requestvo.OrderDetailRequest;
import com.garnovan.jltools.requestvo.OrderListRequest;
import com.garnovan.jltools.requestvo.PayResultRequest;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WebApiOrderService {
    /**
     * 订单列表
     *
     * @param requestVo
     * @return
     */
    @POST("corder/list.do")
    Observable<RespBase> list(@Body OrderListRequest requestVo);


    /**
     * detail takes an OrderDetailRequest, unlike the goods interface's detail methods, which take
     * QueryGoodsRequest or GoodsDetailRequest.
     */
    @POST("corder/detail.do")
    Observable<RespBase> detail(@Body OrderDetailRequest requestVo);


    /**
     * 取消订单
     * @param requestVo
     * @return
     */
    @POST("corder/cancelOrder.do")
    Observable<RespBase> cancelOrder(@Body CancelOrderRequest requestVo);

    /**
     * 支付结果
     * @param requestVo
     * @return
     */
    @POST("corder/payResult.do")
    Observable<RespBase> payResult(@Body PayResultRequest requestVo);
}
