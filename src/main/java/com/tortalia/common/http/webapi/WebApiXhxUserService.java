/*
 * Maps the C side user endpoints to Retrofit POST calls under user/, each returning an Observable
 * of RespBase. Several operations exist in two forms, a form version and a body version. pwdLogin
 * uses one path for both, while the form register and the body registry use different paths. The
 * form methods send each argument as a field and leave out null ones, so a null clientOsKind or
 * clientId is simply absent. wallet sends a String body, so what goes on the wire depends on the
 * converter registered with Retrofit.
 */
package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.AddFeedbackRequest;
import com.garnovan.jltools.requestvo.AuthLoginRequest;
import com.garnovan.jltools.requestvo.AuthorizationRegistryRequest;
import com.garnovan.jltools.requestvo.BalanceDealRecordRequest;
import com.garnovan.jltools.requestvo.BindWechatOrAliRequest;
import com.garnovan.jltools.requestvo.ForgetPwdRequest;
import com.garnovan.jltools.requestvo.MyTicketListRequest;
import com.garnovan.jltools.requestvo.MyUserTicketRequest;
import com.garnovan.jltools.requestvo.PwdLoginRequest;
import com.garnovan.jltools.requestvo.RegisterRequest;
import com.garnovan.jltools.requestvo.ValidByPriceRequest;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.rxvo.RxUserInfoVo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * C side user endpoints: login, registration, password, profile, tickets, wallet, bank cards and
 * black list. The form-encoded methods are the older API.
 */
public interface WebApiXhxUserService {

    /**
     * Implicitly public static final and read as WebApiXhxUserService.clientOsKind. It has the
     * same value as the constant in WebApiPublicService, but the two are independent. The form
     * methods take clientOsKind as a parameter rather than reading this field.
     */
    int clientOsKind = 2;

    /**
     * 密码登录（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/pwdLogin.do")
    Observable<RespBase> pwdLogin(@Field("phone") String phone,
                                  @Field("password") String password,
                                  @Field("clientOsKind") Integer clientOsKind,
                                  @Field("clientId") String clientId);

    /**
     * 密码登录
     */
    @POST("user/pwdLogin.do")
    Observable<RespBase> pwdLogin(@Body PwdLoginRequest request);

    /**
     * 注册（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/register.do")
    Observable<RespBase> register(@Field("phone") String phone,
                                  @Field("code") String code,
                                  @Field("password") String password,
                                  @Field("clientOsKind") Integer clientOsKind,
                                  @Field("clientId") String clientId);

    /**
     * 注册
     */
    @POST("user/registry.do")
    Observable<RespBase> registry(@Body RegisterRequest request);

    /**
     * 第三方授权登录
     */
    @POST("user/authLogin.do")
    Observable<RespBase> authLogin(@Body AuthLoginRequest request);

    /**
     * 第三方授权后绑定手机号注册
     */
    @POST("user/authRegistry.do")
    Observable<RespBase> authRegistry(@Body AuthorizationRegistryRequest request);

    /**
     * 支付宝授权登录参数
     */
    @POST("user/aliLoginAuth.do")
    Observable<RespBase> aliLoginAuth();

    /**
     * 绑定微信或支付宝
     */
    @POST("user/bind.do")
    Observable<RespBase> bind(@Body BindWechatOrAliRequest request);

    /**
     * 修改密码（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/modifyPwd.do")
    Observable<RespBase> modifyPwd(@Field("phone") String phone,
                                   @Field("password") String password,
                                   @Field("code") String code,
                                   @Field("clientOsKind") Integer clientOsKind);

    /**
     * 忘记密码，用短信验证码重设
     */
    @POST("user/forgetPwd.do")
    Observable<RespBase> forgetPwd(@Body ForgetPwdRequest request);

    /**
     * 退出登录
     */
    @POST("user/logout.do")
    Observable<RespBase> logout();

    /**
     * 我的信息（旧版）
     */
    @POST("user/cmyInfo.do")
    Observable<RespBase> cmyInfo();

    /**
     * 修改用户资料（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/modifyUserInfo.do")
    Observable<RespBase> modifyUserInfo(@Field("userNickName") String userNickName,
                                        @Field("userIntro") String userIntro,
                                        @Field("headImg") String headImg,
                                        @Field("clientOsKind") Integer clientOsKind);

    /**
     * 更新用户资料
     */
    @POST("user/update.do")
    Observable<RespBase> update(@Body RxUserInfoVo request);

    /**
     * 屏蔽列表（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/listBlackUser.do")
    Observable<RespBase> listBlackUser(@Field("pageNo") Integer pageNo,
                                       @Field("pageSize") Integer pageSize);

    /**
     * 屏蔽用户（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/blackUser.do")
    Observable<RespBase> blackUser(@Field("blackUserId") Long blackUserId);

    /**
     * 取消屏蔽（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/cancelBlackUser.do")
    Observable<RespBase> cancelBlackUser(@Field("id") Long id);

    /**
     * 我的卡券列表
     */
    @POST("user/myTicketList.do")
    Observable<RespBase> myTicketList(@Body MyTicketListRequest request);

    /**
     * 卡券数量，按店铺统计
     */
    @POST("user/ticketCount.do")
    Observable<RespBase> ticketCount(@Body MyTicketListRequest request);

    /**
     * 我的一张卡券
     */
    @POST("user/myUserTicket.do")
    Observable<RespBase> myUserTicket(@Body MyUserTicketRequest request);

    /**
     * 按支付金额取可用的券
     */
    @POST("user/validByPrice.do")
    Observable<RespBase> validByPrice(@Body ValidByPriceRequest request);

    /**
     * 余额收支记录
     */
    @POST("user/balanceDealRecord.do")
    Observable<RespBase> balanceDealRecord(@Body BalanceDealRecordRequest request);

    /**
     * 我的钱包
     */
    @POST("user/wallet.do")
    Observable<RespBase> wallet(@Body String request);

    /**
     * 意见反馈
     */
    @POST("user/addFeedback.do")
    Observable<RespBase> addFeedback(@Body AddFeedbackRequest request);

    /**
     * 邀请记录
     */
    @POST("user/inviteRecords.do")
    Observable<RespBase> inviteRecords();

    /**
     * 领取红包（旧版表单），sign 为 redBagId+lon+lat 的签名
     */
    @FormUrlEncoded
    @POST("user/receiveRedBag.do")
    Observable<RespBase> receiveRedBag(@Field("redBagId") Long redBagId,
                                       @Field("lat") Double lat,
                                       @Field("lon") Double lon,
                                       @Field("sign") String sign);

    /**
     * 添加银行卡（旧版表单），返回的数据用于确认添加
     */
    @FormUrlEncoded
    @POST("user/addBankCard.do")
    Observable<RespBase> addBankCard(@Field("cardNo") String cardNo,
                                     @Field("cardPro") String cardPro,
                                     @Field("cardCity") String cardCity,
                                     @Field("cardBindName") String cardBindName,
                                     @Field("cardBindPhone") String cardBindPhone,
                                     @Field("cardBindEmail") String cardBindEmail,
                                     @Field("cardBindCardIdNum") String cardBindCardIdNum,
                                     @Field("bankId") Long bankId,
                                     @Field("bankChildId") Long bankChildId);

    /**
     * 确认添加银行卡（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/confirmAddBankCard.do")
    Observable<RespBase> confirmAddBankCard(@Field("addCardData") String addCardData,
                                            @Field("code") String code);

    /**
     * 设为默认银行卡（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/setDefaultBankCard.do")
    Observable<RespBase> setDefaultBankCard(@Field("id") Long id);

    /**
     * 提现银行卡列表（旧版）
     */
    @POST("user/withDrawCardList.do")
    Observable<RespBase> withDrawCardList();

    /**
     * 默认提现银行卡（旧版）
     */
    @POST("user/defualtWithDrawCard.do")
    Observable<RespBase> defualtWithDrawCard();

    /**
     * 提现前检查金额（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/checkWithDrawMoney.do")
    Observable<RespBase> checkWithDrawMoney(@Field("cardId") Long cardId,
                                            @Field("money") String money);

    /**
     * 提现（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/withDrawMoney.do")
    Observable<RespBase> withDrawMoney(@Field("payPwd") String payPwd,
                                       @Field("withDrawUid") String withDrawUid);

    /**
     * 银行卡签约（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/signContactNoUrlUserCard.do")
    Observable<RespBase> signContactNoUrlUserCard(@Field("cardId") Long cardId);

    /**
     * 提现记录（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/withDrawList.do")
    Observable<RespBase> withDrawList(@Field("pageNo") Integer pageNo,
                                      @Field("pageSize") Integer pageSize);

    /**
     * 收款记录（旧版表单）
     */
    @FormUrlEncoded
    @POST("user/creciverList.do")
    Observable<RespBase> creciverList(@Field("pageNo") Integer pageNo,
                                      @Field("pageSize") Integer pageSize);
}
