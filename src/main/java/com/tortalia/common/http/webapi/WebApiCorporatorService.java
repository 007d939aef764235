/*
 * Declares the corporator-side web API for Retrofit. Each method POSTs its argument as the body to
 * a path under webapi-corporator/CorporatorUser/ and returns an Observable<RespBase>. Several
 * method names and body types repeat those of the agent and operator interfaces under a different
 * prefix.
 */
package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.AgentPwdRequest;
import com.garnovan.jltools.requestvo.AgentUpdateUserinfoRequest;
import com.garnovan.jltools.requestvo.LayerSeeShopInfoRequest;
import com.garnovan.jltools.requestvo.NullDataRequest;
import com.garnovan.jltools.requestvo.OperatorListRequest;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WebApiCorporatorService {

    /**
     * operatorList, listAgent and corQueryAgentShopList all send an OperatorListRequest and differ
     * only in path.
     */
    @POST("webapi-corporator/CorporatorUser/operatorList.do")
    Observable<RespBase> operatorList(@Body OperatorListRequest request);

    /**
     * 获取下属的代理商
     * @return
     */
    @POST("webapi-corporator/CorporatorUser/listAgent.do")
    Observable<RespBase> listAgent(@Body OperatorListRequest request);

    /**
     * 查询下属的代理商的店铺
     *
     * @return
     */
    @POST("webapi-corporator/CorporatorUser/corQueryAgentShopList.do")
    Observable<RespBase> corQueryAgentShopList(@Body OperatorListRequest request);

    /**
     * 修改密码
     * @param request
     * @return
     */
    @POST("webapi-corporator/CorporatorUser/corUserModifyPwd.do")
    Observable<RespBase> corUserModifyPwd(@Body AgentPwdRequest request);

    /**
     * 更新信息
     * @param request
     * @return
     */
    @POST("webapi-corporator/CorporatorUser/cModifyInfo.do")
    Observable<RespBase> cModifyInfo(@Body AgentUpdateUserinfoRequest request);

    /**
     * Same name and body type as the agent and operator versions; only the path prefix selects
     * which server side handles it.
     */
    @POST("webapi-corporator/CorporatorUser/layerSeeShopInfo.do")
    Observable<RespBase> layerSeeShopInfo(@Body LayerSeeShopInfoRequest request);

    /**
     * loginOut and mineMoney take a NullDataRequest, matching their agent and operator
     * counterparts.
     */
    @POST("webapi-corporator/CorporatorUser/loginOut.do")
    Observable<RespBase> loginOut(@Body NullDataRequest request);

    @POST("webapi-corporator/CorporatorUser/mineMoney.do")
    Observable<RespBase> mineMoney(@Body NullDataRequest request);

    /**
     * 上传图片签名
     * @param layerSeeShopInfoRequest
     * @return
     */
    @POST("webapi-corporator/CorporatorUser/stsToken.do")
    Observable<RespBase> stsToken(@Body Object layerSeeShopInfoRequest);
}
