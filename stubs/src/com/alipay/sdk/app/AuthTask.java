// Stand-in for the Alipay SDK (not served by Maven Central): sign-in through Alipay cannot happen
// here, so authV2 refuses with a not-authorised result map (resultStatus "4000", an empty
// result, so no result_code "200").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未授权");
        return result;
    }
}
