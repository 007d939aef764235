package com.xq.aliyun.oss;

import java.io.Serializable;

/**
 * Temporary OSS credentials from the backend's stsToken call. expireTime and serverTime are the
 * server's clock in ms; when serverTime is set the difference to the local clock is kept, so
 * OssSdkTools.checkStsToken can judge expiry in server time.
 */
public class StsToken implements Serializable {

    private String accessKey;
    private String secretKey;
    private String token;
    private long expireTime;
    private long serverTime;
    private long serverAndLocalCha;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        this.serverAndLocalCha = serverTime - System.currentTimeMillis();
    }

    /** Server clock minus local clock, in ms, taken when serverTime was set. */
    public long getServerAndLocalCha() {
        return serverAndLocalCha;
    }
}
