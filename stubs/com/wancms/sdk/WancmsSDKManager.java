/*
 * Stand-in for the Wancms SDK manager: each login signs in a local account made up for it, logout
 * calls the logout listener, and every payment fails unpaid through onPayFail. Only test code sets
 * paid, which makes payments succeed.
 */
package com.wancms.sdk;

import android.app.Activity;

import com.wancms.sdk.domain.LoginCallback;
import com.wancms.sdk.domain.OnInitListener;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;
import com.wancms.sdk.domain.OnPayListener;
import com.wancms.sdk.domain.OrderInfo;
import com.wancms.sdk.domain.PayCallback;
import com.wancms.sdk.util.Md5Util;

import java.security.SecureRandom;

public class WancmsSDKManager {
    private static final WancmsSDKManager instance = new WancmsSDKManager();
    private static final SecureRandom random = new SecureRandom();
    private static boolean paid;

    private OnLoginListener loginListener;
    private OnLogoutListener logoutListener;
    private OrderInfo lastOrder;

    public static WancmsSDKManager init(Activity activity, OnInitListener listener) {
        listener.initSuccess();
        return instance;
    }

    public static WancmsSDKManager getInstance() {
        return instance;
    }

    public WancmsSDKManager setLoginListener(OnLoginListener listener) {
        loginListener = listener;
        return this;
    }

    public WancmsSDKManager setLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
        return this;
    }

    public void login(Activity activity) {
        LoginCallback callback = new LoginCallback();
        callback.username = "wan" + (100000 + random.nextInt(900000));
        callback.loginTime = String.valueOf(System.currentTimeMillis() / 1000);
        callback.sign = Md5Util.md5(callback.username + callback.loginTime + random.nextLong());
        loginListener.loginSuccess(callback);
    }

    public void logout() {
        logoutListener.logout();
    }

    public void pay(Activity activity, OrderInfo orderInfo, OnPayListener listener) {
        lastOrder = orderInfo;
        PayCallback callback = new PayCallback();
        callback.amount = orderInfo.getPrice();
        if (paid) {
            callback.code = 1;
            callback.msg = "支付成功";
            listener.onPaySuccess(callback);
        } else {
            callback.code = -1;
            callback.msg = "用户取消支付";
            listener.onPayFail(callback);
        }
    }

    public OrderInfo getLastOrder() {
        return lastOrder;
    }
}
