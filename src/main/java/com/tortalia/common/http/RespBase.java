/*
 * Envelope that the web API service methods return for each call: status code, success flag,
 * message and payloads kept as raw JSON text, with no logic of its own.
 */
package com.tortalia.common.http;

import java.io.Serializable;

/**
 * 接口返回的统一结构。data 和 extData 保持为 JSON 文本，由调用方用 Json.str2Obj / str2List 解析。
 */
public class RespBase implements Serializable {

    /**
     * 返回码；HttpSubscriber 出错时设为 -1，9999 表示需要登录
     */
    private int code;
    /**
     * Server success flag, kept apart from code; it is false when the response omits it.
     */
    private boolean success;
    private String msg;
    /**
     * 业务数据（JSON 文本）
     */
    private String data;
    /**
     * 列表的总条数
     */
    private int count;
    /**
     * 附加数据
     */
    private String extData;

    /**
     * No-argument constructor, for JSON libraries that build the object first and then fill in its
     * fields.
     */
    public RespBase() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Reads 0 when the response has no count, so a missing count looks the same as an empty list.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
