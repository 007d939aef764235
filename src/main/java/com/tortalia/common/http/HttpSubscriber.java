/*
 * Turns an RxJava stream of RespBase responses into page-aware callbacks. onSubscribe passes the
 * Disposable to onNetReqStart. onNext stores the response and forwards it to onNetReqResult, and
 * onComplete calls onNetReqFinshed with the stored response. onError builds a failure RespBase,
 * forwards it, then finishes with isError true. The Observer methods are final, so subclasses
 * implement onNetReqResult and may override the two hooks. With a bound activity, progress is
 * shown and hidden on it, and every callback after subscription is dropped once isXqAcDestroy() or
 * isFinishing() is true.
 */
package com.tortalia.common.http;

import com.seldetix.xgtools.util.LogUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.XhxBaseApp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 *  网络请求封装
 */


public abstract class HttpSubscriber implements Observer<RespBase> {
    /**
     * Null when built with the no-argument constructor; every activity check below is then
     * skipped.
     */
    private BaseActivity activity;
    /**
     * Last value seen by onNext, kept even when its delivery is dropped; it stays null if the
     * stream completes without one.
     */
    private RespBase respBase;

    /**
     * 请求开始，绑定了页面时显示进度条
     */
    public void onNetReqStart(Disposable disposable) {
        if(activity!=null) {
            activity.showProgressBar(disposable);
        }
    }

    /**
     * 请求结束，绑定了页面时隐藏进度条
     * @param isError 是否出错结束
     * @param e 异常
     * @param base 返回数据
     */
    public void onNetReqFinshed(boolean isError, Throwable e,RespBase base) {
        if(activity!=null) {
            activity.hiddenProgressBar();
        }
    }
    /**
     * 不绑定页面，不显示进度条
     */
    public HttpSubscriber() {
    }

    /**
     * 绑定页面，请求时显示进度条，页面销毁后不再回调
     * @param activity 当前activity
     */
    public HttpSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求开始
     * @param disposable
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
        onNetReqStart(disposable);
    }

    /**
     * 请求完成
     */
    @Override
    public final void onComplete() {
        //处理网络结束后动作
        //如果页面已销毁，不再返回数据
        if(activity!=null) {
            if (activity.isXqAcDestroy()||activity.isFinishing()) {
                LogUtils.error("oonComplete() 页面已销毁，不再返回数据");
                return;
            }
        }
        onNetReqFinshed(false,null, respBase);
    }


    /**
     * 网络请求出错，进入这个方法
     * @param e
     */
    @Override
    public final void onError(Throwable e) {
        //处理网络结束后动作
        RespBase base=new RespBase();
        // Code -1 with success false marks a failure built on the client; for example, a
        // SocketTimeoutException gets the timeout message.
        base.setCode(-1);
        base.setSuccess(false);
        if(e instanceof ConnectException){
            base.setMsg("网络连接异常");
        }else if(e instanceof SocketTimeoutException){
            base.setMsg("网络连接超时");
        }else {
            base.setMsg("未知错误");
        }
        //如果页面已销毁，不再返回数据
        if(activity!=null) {
            if (activity.isXqAcDestroy()||activity.isFinishing()) {
                LogUtils.error("onError()，页面已销毁，不再返回数据");
                return;
            }
        }
        // The result is delivered before the finish hook, which receives null data.
        this.onNetReqResult(base);
        onNetReqFinshed(true,e,null);
    }

    public abstract void onNetReqResult(RespBase result);


    /**
     * 数据返回
     * @param respBase
     */
    @Override
    public final void onNext(RespBase respBase) {
        this.respBase = respBase;
        if(activity!=null) {
            if (activity.isXqAcDestroy()||activity.isFinishing()) {
                LogUtils.error("onNext()页面已销毁，不再返回数据");
                return;
            }
        }
        // A failure with code 9999 starts the login activity, and the response still falls through
        // to onNetReqResult.
        if(!respBase.isSuccess()&&9999==respBase.getCode()){
            XhxBaseApp.getAppLication().startUserLoginAcitivy(activity);
        }
        onNetReqResult(respBase);
    }
}
