/*
 * Declares the agent-side web API as a Retrofit interface. Each method POSTs its argument as the
 * request body to a path under webapi-agent/, resolved against the Retrofit base URL, and returns
 * an Observable<RespBase> that an HttpSubscriber can observe. With Retrofit's RxJava adapter the
 * request is sent on each subscription, not when the method is called.
 */
package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.AgentPwdRequest;
import com.garnovan.jltools.requestvo.AgentUpdateUserinfoRequest;
import com.garnovan.jltools.requestvo.LayerSeeShopInfoRequest;
import com.garnovan.jltools.requestvo.ListBankChildRequest;
import com.garnovan.jltools.requestvo.NullDataRequest;
import com.garnovan.jltools.requestvo.OperatorListRequest;
import com.garnovan.jltools.requestvo.ShopCardRequest;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations, and a method's path and
 * body type together define its request; stsToken accepts any Object, so whatever the converter
 * can serialize is sent as its body.
 */
public interface WebApiAgentService {

    /**
     * 查询我的店铺
     *
     * @return
     */
    @POST("webapi-agent/AgentUser/agentListShop.do")
    Observable<RespBase> agentListShop(@Body OperatorListRequest request);

    /**
     * 更新代理商密码
     * @param request
     * @return
     */
    @POST("webapi-agent/AgentUser/agentUserModifyPwd.do")
    Observable<RespBase> agentUserModifyPwd(@Body AgentPwdRequest request);

    /**
     * 代理商完善信息
     * @param request
     * @return
     */
    @POST("webapi-agent/AgentUser/cModifyInfo.do")
    Observable<RespBase> cModifyInfo(@Body AgentUpdateUserinfoRequest request);

    /**
     * childAgents, parentAgent and layerSeeShopInfo share the LayerSeeShopInfoRequest body with
     * signContactUrl, queryCard, bOrderInfo and listBank, so a change to that type reaches every
     * one of these endpoints.
     */
    @POST("webapi-agent/AgentUser/childAgents.do")
    Observable<RespBase> childAgents(@Body LayerSeeShopInfoRequest request);

    @POST("webapi-agent/AgentUser/parentAgent.do")
    Observable<RespBase> parentAgent(@Body LayerSeeShopInfoRequest request);


    @POST("webapi-agent/AgentUser/layerSeeShopInfo.do")
    Observable<RespBase> layerSeeShopInfo(@Body LayerSeeShopInfoRequest request);


    /**
     * loginOut and mineMoney, like withDraw below, take a NullDataRequest body; the same pair of
     * paths also exists under the corporator and operator prefixes.
     */
    @POST("webapi-agent/AgentUser/loginOut.do")
    Observable<RespBase> loginOut(@Body NullDataRequest request);
    @POST("webapi-agent/AgentUser/mineMoney.do")
    Observable<RespBase> mineMoney(@Body NullDataRequest request);



    /**
     * 签发店铺接口
     * @param shopCardRequest
     * @return
     */
    @POST("webapi-agent/AgentCard/addOrEdit.do")
    Observable<RespBase> addOrEdit(@Body ShopCardRequest shopCardRequest);


    /**
     * 发卡-选择
     * @param request
     * @return
     */
    @POST("webapi-agent/AgentCard/signContactUrl.do")
    Observable<RespBase> signContactUrl(@Body LayerSeeShopInfoRequest request);


    /**
     * Posts to the AgentCard group, like addOrEdit and signContactUrl, and uses the shared
     * LayerSeeShopInfoRequest body.
     */
    @POST("webapi-agent/AgentCard/queryCard.do")
    Observable<RespBase> queryCard(@Body LayerSeeShopInfoRequest request);


    /**
     * 渠道经理查询订单收益
     * @param layerSeeShopInfoRequest
     * @return
     */
    @POST("webapi-agent/AgentLayerMoney/bOrderInfo.do")
    Observable<RespBase> bOrderInfo(@Body LayerSeeShopInfoRequest layerSeeShopInfoRequest);

    /**
     * 查询银行字典
     * @param layerSeeShopInfoRequest
     * @return
     */
    @POST("webapi-agent/public/listBank.do")
    Observable<RespBase> listBank(@Body LayerSeeShopInfoRequest layerSeeShopInfoRequest);

    /**
     * 查询银行卡子节点
     * @param layerSeeShopInfoRequest
     * @return
     */
    @POST("webapi-agent/public/listBankChild.do")
    Observable<RespBase> listBankChild(@Body ListBankChildRequest layerSeeShopInfoRequest);


    /**
     * 提现
     * @param layerSeeShopInfoRequest
     * @return
     */
    @POST("webapi-agent/AgentUser/withDraw.do")
    Observable<RespBase> withDraw(@Body NullDataRequest layerSeeShopInfoRequest);


    /**
     * 提现明细
     * @param layerSeeShopInfoRequest
     * @return
     */
    @POST("webapi-agent/AgentUser/withDrawList.do")
    Observable<RespBase> withDrawList(@Body ListBankChildRequest layerSeeShopInfoRequest);


    /**
     * 上传图片签名
     * @param layerSeeShopInfoRequest
     * @return
     */
    @POST("webapi-agent/AgentUser/stsToken.do")
    Observable<RespBase> stsToken(@Body Object layerSeeShopInfoRequest);

}
