/*
 * Stand-in for QuickSDK's payment service: there is no payment channel here, so every order is
 * cancelled through the kept PayNotifier. Only test code sets paid or failMessage.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import java.util.UUID;

public class Payment {
    private static final Payment instance = new Payment();

    private static boolean paid;
    private static String failMessage;

    private OrderInfo lastOrder;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        lastOrder = orderInfo;
        PayNotifier notifier = QuickSDK.getInstance().getPayNotifier();
        if (paid) {
            notifier.onSuccess(UUID.randomUUID().toString(), orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else if (failMessage != null) {
            notifier.onFailed(orderInfo.getCpOrderID(), failMessage, orderInfo.getExtrasParams());
        } else {
            notifier.onCancel(orderInfo.getCpOrderID());
        }
    }

    public OrderInfo getLastOrder() {
        return lastOrder;
    }
}
