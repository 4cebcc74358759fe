/*
 * Stand-in for the Wancms SDK's OnPayListener.
 */
package com.wancms.sdk.domain;

public interface OnPayListener {
    void onPaySuccess(PayCallback callback);
    void onPayFail(PayCallback callback);
}
