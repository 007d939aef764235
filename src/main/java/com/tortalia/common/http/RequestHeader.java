/*
 * Collects the header values for a request into a map: the device model as os, a fixed clientType
 * of 1, the OS release, app version, device id, client kind, and the current user's token when
 * there is one.
 */
package com.tortalia.common.http;

import android.content.Context;
import android.os.Build;

import com.garnovan.jltools.util.SystemUtils;
import com.tortalia.common.XhxBaseApp;
import com.tortalia.common.rxvo.RxUserInfoVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求的header
 */


public class RequestHeader {

    /**
     * 请求头，所有请求都有os，appv,clientyType
     * 有登录用户时还带token
     * @param context
     * @return
     */
    public static Map<String,String> getHeaders(Context context, int appVersionInt, int clientKind){
        Map<String,String> map=new HashMap<>(5);
        //客户端操作系统
        map.put("os","android_"+Build.MODEL);
        //客户端类型 1:安卓
        map.put("clientType","1");
        //客户端操作系统版本
        map.put("osv",Build.VERSION.RELEASE);
        //app版本
        map.put("appv",appVersionInt+"");
        String deviceId = SystemUtils.getDeviceUnique(context);
        map.put("deviceid",deviceId);
        //客户端种类
        map.put("clientKind",clientKind+"");
        //客户端token
        RxUserInfoVo userInfo = XhxBaseApp.getUserInfo();
        // Without user info the token key is left out, which gives six entries instead of seven.
        if(userInfo!=null){
            map.put("token",userInfo.getToken());
        }
        return map;
    }
}
