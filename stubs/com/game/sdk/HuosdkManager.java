/*
 * Stand-in for HuoSdk's manager: each login signs in a local account made up for it, logout tells
 * the logout listeners it succeeded, and every payment fails unpaid through paymentError. Only test
 * code sets paid, which makes payments succeed.
 */
package com.game.sdk;

import android.content.Context;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HuosdkManager {
    public static final int TYPE_NORMAL_LOGOUT = 1;

    private static final HuosdkManager instance = new HuosdkManager();
    private static final SecureRandom random = new SecureRandom();
    private static boolean paid;

    private final List<OnLoginListener> loginListeners = new ArrayList<>();
    private final List<OnLogoutListener> logoutListeners = new ArrayList<>();
    private CustomPayParam lastPayParam;

    public static HuosdkManager getInstance() {
        return instance;
    }

    public void initSdk(Context context, OnInitSdkListener listener) {
        listener.initSuccess("200", "init success");
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListeners.add(listener);
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListeners.add(listener);
    }

    public void showLogin(boolean isShowQuickLogin) {
        LogincallBack info = new LogincallBack();
        info.mem_id = String.valueOf(1000000 + random.nextInt(9000000));
        info.user_token = UUID.randomUUID().toString().replace("-", "");
        for (OnLoginListener listener : loginListeners) {
            listener.loginSuccess(info);
        }
    }

    public void logout() {
        for (OnLogoutListener listener : logoutListeners) {
            listener.logoutSuccess(TYPE_NORMAL_LOGOUT, "200", "logout success");
        }
    }

    public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
        lastPayParam = payParam;
        if (paid) {
            PaymentCallbackInfo info = new PaymentCallbackInfo();
            info.money = payParam.getProduct_price();
            info.msg = "支付成功";
            listener.paymentSuccess(info);
        } else {
            PaymentErrorMsg error = new PaymentErrorMsg();
            error.code = -1;
            error.msg = "用户取消支付";
            listener.paymentError(error);
        }
    }

    public CustomPayParam getLastPayParam() {
        return lastPayParam;
    }
}
