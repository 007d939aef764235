/*
 * Builds an Aliyun OSS client from temporary STS credentials, but only after the token passes a
 * freshness check. getOssClient first calls checkStsToken and returns null when the token is
 * stale. Otherwise it wraps the access key, secret key and session token in a credential provider
 * and applies fixed timeouts, concurrency and retry limits.
 */
package com.xq.aliyun.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.tortalia.common.R;

public class OssSdkTools {
    public static OSSClient getOssClient(Context mContext, StsToken stsToken){
        // Callers must handle a null result, since no client is built for a token that fails the
        // check.
        if(!checkStsToken(stsToken)){
            return null;
        }
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                stsToken.getAccessKey(),
                stsToken.getSecretKey(),
                stsToken.getToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The endpoint comes from a string resource, so it follows the app's resource
        // configuration.
        OSSClient oss = new OSSClient(mContext, mContext.getString(R.string.xhx_oss_endpoint), credentialProvider, conf);
        return oss;
    }

    // 令牌需在过期前至少一分钟仍有效，时间按服务器与本地的时差校正
    public static boolean checkStsToken(StsToken stsToken){
        boolean checkResult = false;
        long curTime = System.currentTimeMillis() + stsToken.getServerAndLocalCha();
        // For example, with expireTime 100000, overTime is 40000: a corrected time of 39999 passes
        // and 40000 fails.
        long overTime = stsToken.getExpireTime() - (1000 * 60);
        if (curTime < overTime) {
            checkResult = true;
        }
        return checkResult;
    }
}
