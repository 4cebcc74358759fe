/*
 * Stand-in for the phone-number auth SDK: there is no carrier gateway here. getLoginToken answers
 * on the main looper with a JSON result: a token made up for the call once SDK info is set and the
 * protocol is checked, otherwise a failure saying which of the two is missing.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_FAILED = "600011";

    private final TokenResultListener listener;
    private AuthUIConfig authUIConfig;
    private String authSDKInfo;
    private boolean protocolChecked;
    private boolean loginPageShown;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void setProtocolChecked(boolean checked) {
        protocolChecked = checked;
    }

    public void getLoginToken(Context context, int timeout) {
        final boolean ok = authSDKInfo != null && !authSDKInfo.isEmpty() && protocolChecked;
        final String result;
        try {
            JSONObject json = new JSONObject();
            if (ok) {
                loginPageShown = true;
                json.put("code", CODE_SUCCESS).put("msg", "获取token成功").put("token", UUID.randomUUID().toString());
            } else {
                String missing = authSDKInfo == null || authSDKInfo.isEmpty() ? "auth SDK info not set" : "protocol not checked";
                json.put("code", CODE_FAILED).put("msg", missing);
            }
            result = json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                listener.onTokenSuccess(result);
            } else {
                listener.onTokenFailed(result);
            }
        });
    }

    public void quitLoginPage() {
        loginPageShown = false;
    }
}
