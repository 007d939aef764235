/*
 * Declares the operator-side web API for Retrofit. Its methods POST their argument to paths under
 * webapi-operator/, split between the OperatorUser/ and OperOpAgent/ groups, and return an
 * Observable<RespBase>. The agent-editing calls reuse a few request types, so the body type alone
 * does not identify the action.
 */
package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.AgentPwdRequest;
import com.garnovan.jltools.requestvo.AgentUpdateUserinfoRequest;
import com.garnovan.jltools.requestvo.DelAgentRequest;
import com.garnovan.jltools.requestvo.EditAgentVo;
import com.garnovan.jltools.requestvo.LayerSeeShopInfoRequest;
import com.garnovan.jltools.requestvo.NullDataRequest;
import com.garnovan.jltools.requestvo.OpSetAgentPwdRequest;
import com.garnovan.jltools.requestvo.OperatorListRequest;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WebApiOperatorService {

    /**
     * opListAgent sits under OperatorUser/, while operQueryAgentShopList, with the same
     * OperatorListRequest body, sits under OperOpAgent/.
     */
    @POST("webapi-operator/OperatorUser/opListAgent.do")
    Observable<RespBase> opListAgent(@Body OperatorListRequest request);

    /**
     * 操作员修改代理商密码
     * @param request
     * @return
     */
    @POST("webapi-operator/OperOpAgent/opSetAgentPwd.do")
    Observable<RespBase> opSetAgentPwd(@Body OpSetAgentPwdRequest request);
    /**
     * 查询代理商的店铺
     * @param request
     * @return
     */
    @POST("webapi-operator/OperOpAgent/operQueryAgentShopList.do")
    Observable<RespBase> operQueryAgentShopList(@Body OperatorListRequest request);

    /**
     * 操作员修改密码
     * @param request
     * @return
     */
    @POST("webapi-operator/OperatorUser/operatorModifyPwd.do")
    Observable<RespBase> operatorModifyPwd(@Body AgentPwdRequest request);


    /**
     * 操作员修改信息
     * @param request
     * @return
     */
    @POST("webapi-operator/OperatorUser/cModifyInfo.do")
    Observable<RespBase> cModifyInfo(@Body AgentUpdateUserinfoRequest request);

    /**
     * 操作员查看/获取代理商信息
     * @param request
     * @return
     */
    @POST("webapi-operator/OperatorUser/layerSeeShopInfo.do")
    Observable<RespBase> layerSeeShopInfo(@Body LayerSeeShopInfoRequest request);

    /**
     * loginOut and mineMoney mirror the agent and corporator versions and take NullDataRequest
     * bodies.
     */
    @POST("webapi-operator/OperatorUser/loginOut.do")
    Observable<RespBase> loginOut(@Body NullDataRequest request);

    @POST("webapi-operator/OperatorUser/mineMoney.do")
    Observable<RespBase> mineMoney(@Body NullDataRequest request);

    /**
     * addAgent and editAgent send the same EditAgentVo and differ only in path.
     */
    @POST("webapi-operator/OperOpAgent/addAgent.do")
    Observable<RespBase> addAgent(@Body EditAgentVo request);

    @POST("webapi-operator/OperOpAgent/editAgent.do")
    Observable<RespBase> editAgent(@Body EditAgentVo request);

    /**
     * childAgents, parentAgents and delAgent all take a DelAgentRequest even though their paths
     * differ.
     */
    @POST("webapi-operator/OperOpAgent/childAgents.do")
    Observable<RespBase> childAgents(@Body DelAgentRequest request);
    /**
     * The method is named parentAgents but posts to parentAgent.do, the same path name the agent
     * interface uses.
     */
    @POST("webapi-operator/OperOpAgent/parentAgent.do")
    Observable<RespBase> parentAgents(@Body DelAgentRequest request);

    @POST("webapi-operator/OperOpAgent/delAgent.do")
    Observable<RespBase> delAgent(@Body DelAgentRequest request);
    /**
     * 上传图片签名
     * @param layerSeeShopInfoRequest
     * @return
     */
    @POST("webapi-operator/OperatorUser/stsToken.do")
    Observable<RespBase> stsToken(@Body Object layerSeeShopInfoRequest);
}
