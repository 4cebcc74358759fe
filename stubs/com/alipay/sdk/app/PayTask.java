/*
 * Stand-in for Alipay's payment task: there is no Alipay here, so every order ends as one the user
 * did not complete (6001). Only test code sets paid, which makes it answer 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消 (" + EnvUtils.env + ")");
            result.put("result", "");
        }
        return result;
    }
}
