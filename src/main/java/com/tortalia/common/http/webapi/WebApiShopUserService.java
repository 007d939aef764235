package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.NullDataRequest;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for shop (B side) users, under the webapi-shop prefix like the agent,
 * corporator and operator services.
 */
public interface WebApiShopUserService {

    /**
     * Logout posts an empty NullDataRequest body.
     */
    @POST("webapi-shop/ShopUser/loginOut.do")
    Observable<RespBase> loginOut(@Body NullDataRequest request);

    /**
     * 上传图片签名
     */
    @POST("webapi-shop/ShopUser/stsToken.do")
    Observable<RespBase> stsToken(@Body Object request);
}
