/*
 * Declares the payment endpoints for Retrofit under pay/; each method POSTs its request object and
 * returns an Observable<RespBase> that an HttpSubscriber can observe.
 */
package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.KanjiaWaitPayRequest;
import com.garnovan.jltools.requestvo.PayBillRequest;
import com.garnovan.jltools.requestvo.ScanPayRequest;
import com.garnovan.jltools.requestvo.ScanWaitPayRequest;
import com.garnovan.jltools.requestvo.TestEnvPayOkRequest;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 支付
 */


public interface WebApiPayService {

    /**
     * 扫码记录信息时，查询该用户可用订单的接口
     *
     * @param requestVo
     * @return
     */
    @POST("pay/scanWaitPay.do")
    Observable<RespBase> scanWaitPay(@Body ScanWaitPayRequest requestVo);


    /**
     * scanPay posts a ScanPayRequest, a separate type from the ScanWaitPayRequest used by
     * scanWaitPay above.
     */
    @POST("pay/scanPay.do")
    Observable<RespBase> scanPay(@Body ScanPayRequest requestVo);

    /**
     * 正常支付时获取支付信息
     *
     * @param requestVo
     * @return
     */
    @POST("pay/payBill.do")
    Observable<RespBase> payBill(@Body PayBillRequest requestVo);

    /**
     * 支付状态直接改为成功
     *
     * @param requestVo
     * @return
     */
    @POST("pay/testEnvPayOk.do")
    Observable<RespBase> testEnvPayOk(@Body TestEnvPayOkRequest requestVo);
    /**
     * 待砍价商品，待支付
     *
     * @param requestVo
     * @return
     */
    @POST("pay/kanjiaWaitPay.do")
    Observable<RespBase> kanjiaWaitPay(@Body KanjiaWaitPayRequest requestVo);

    /**
     * goPay sends the same KanjiaWaitPayRequest as kanjiaWaitPay and differs only in path, so one
     * request type feeds both.
     */
    @POST("pay/goPay.do")
    Observable<RespBase> goPay(@Body KanjiaWaitPayRequest requestVo);
}
