/*
 * Declares the public endpoints as Retrofit methods: each is a POST to a path under public/ and
 * yields an Observable of the RespBase envelope, whose data the caller parses itself. Methods
 * marked FormUrlEncoded send their arguments as form fields and leave out any that are null. The
 * others send a request object through the converter registered with Retrofit, or an empty body.
 * No headers are declared here; HeaderInterceptor adds them when it is installed on the client.
 */
package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.AgentLoginRequest;
import com.garnovan.jltools.requestvo.DefaultCityRequest;
import com.garnovan.jltools.requestvo.ListIndustry2Request;
import com.garnovan.jltools.requestvo.MerchantsAllianceRequest;
import com.garnovan.jltools.requestvo.MyTicketListRequest;
import com.garnovan.jltools.requestvo.NullDataRequest;
import com.garnovan.jltools.requestvo.OnlineConfigRequest;
import com.garnovan.jltools.requestvo.SendSmsCodeRequest;
import com.garnovan.jltools.requestvo.ShareContentRequest;
import com.garnovan.jltools.requestvo.ShareInviteRequest;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Public endpoints of the C side: sms codes, cities, industries, online config, share texts.
 */
public interface WebApiPublicService {

    /**
     * Constant fields in an interface are implicitly public, static and final, so this is read as
     * WebApiPublicService.clientOsKind. It is never filled in automatically: getConfValue and
     * banks still take clientOsKind as an argument, and WebApiXhxUserService declares the same
     * value 2 separately.
     */
    int clientOsKind = 2;

    /**
     * 上传图片签名（C端用户）
     */
    @POST("public/stsToken.do")
    Observable<RespBase> getStsToken();

    /**
     * 发送短信验证码（旧版表单）
     */
    @FormUrlEncoded
    @POST("public/sendSmsCode.do")
    Observable<RespBase> sendSmsCode(@Field("phone") String phone);

    /**
     * 发送短信验证码
     */
    @POST("public/sendSmsCode.do")
    Observable<RespBase> sendSmsCode(@Body SendSmsCodeRequest request);

    /**
     * 热门城市
     */
    @POST("public/hostCity.do")
    Observable<RespBase> hostCity();

    /**
     * 开通的城市
     */
    @POST("public/openCitys.do")
    Observable<RespBase> openCitys();

    /**
     * 按城市名取默认城市
     */
    @POST("public/defaultCity.do")
    Observable<RespBase> defaultCity(@Body DefaultCityRequest request);

    /**
     * 读取配置值（旧版表单）
     */
    @FormUrlEncoded
    @POST("public/getConfValue.do")
    Observable<RespBase> getConfValue(@Field("configCode") String configCode,
                                      @Field("clientOsKind") Integer clientOsKind);

    /**
     * 在线配置
     */
    @POST("public/onlineConfig.do")
    Observable<RespBase> onlineConfig(@Body OnlineConfigRequest request);

    /**
     * 邀请分享
     */
    @POST("public/shareInvite.do")
    Observable<RespBase> shareInvite(@Body ShareInviteRequest request);

    /**
     * 分享内容
     */
    @POST("public/shareContent.do")
    Observable<RespBase> shareContent(@Body ShareContentRequest request);

    /**
     * 银行列表
     */
    @FormUrlEncoded
    @POST("public/banks.do")
    Observable<RespBase> banks(@Field("clientOsKind") Integer clientOsKind);

    /**
     * 银行支行列表
     */
    @FormUrlEncoded
    @POST("public/bankListChild.do")
    Observable<RespBase> bankListChild(@Field("bankId") Long bankId,
                                       @Field("keyWord") String keyWord,
                                       @Field("pageNo") Integer pageNo,
                                       @Field("pageSize") Integer pageSize,
                                       @Field("clientOsKind") Integer clientOsKind);

    /**
     * 商家联盟申请
     */
    @POST("public/addBusinessUnion.do")
    Observable<RespBase> addBusinessUnion(@Body MerchantsAllianceRequest request);

    /**
     * 帮助列表
     */
    @POST("public/helpList.do")
    Observable<RespBase> helpList(@Body MyTicketListRequest request);

    /**
     * 一级行业
     */
    @POST("public/listIndustry.do")
    Observable<RespBase> listIndustry(@Body NullDataRequest request);

    /**
     * 二级行业
     */
    @POST("public/listIndustry2.do")
    Observable<RespBase> listIndustry2(@Body ListIndustry2Request request);

    /**
     * 首页（旧版表单）
     */
    @FormUrlEncoded
    @POST("public/home.do")
    Observable<RespBase> home(@Field("shopAddrCity") String shopAddrCity,
                              @Field("lon") Double lon,
                              @Field("lat") Double lat);

    /**
     * 聚合行业（旧版）
     */
    @POST("public/ploymIndustry.do")
    Observable<RespBase> ploymIndustry();

    /**
     * 首页公告内容
     */
    @POST("public/pubContent.do")
    Observable<RespBase> pubContent(@Body NullDataRequest request);

    /**
     * 首页店铺活动
     */
    @POST("public/shopActive.do")
    Observable<RespBase> shopActive(@Body AgentLoginRequest request);
}
