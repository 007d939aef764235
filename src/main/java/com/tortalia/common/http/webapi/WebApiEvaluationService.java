/*
 * Declares the evaluation endpoints for Retrofit: add, list, reply and delete each POST their own
 * request type to a path under evaluation/ and return an Observable<RespBase>.
 */
package com.tortalia.common.http.webapi;

import com.garnovan.jltools.requestvo.DelEvaluationRequest;
import com.garnovan.jltools.requestvo.EvaluationAddRequest;
import com.garnovan.jltools.requestvo.EvaluationReplyRequest;
import com.garnovan.jltools.requestvo.QueryEvaluationRequest;
import com.tortalia.common.http.RespBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WebApiEvaluationService {

    /**
     * Unlike the webapi-* interfaces, these paths have no service prefix before evaluation/.
     */
    @POST("evaluation/add.do")
    Observable<RespBase> add(@Body EvaluationAddRequest requestVo);

    @POST("evaluation/list.do")
    Observable<RespBase> list(@Body QueryEvaluationRequest requestVo);

    @POST("evaluation/reply.do")
    Observable<RespBase> reply(@Body EvaluationReplyRequest requestVo);

    @POST("evaluation/delete.do")
    Observable<RespBase> delete(@Body DelEvaluationRequest requestVo);


}
