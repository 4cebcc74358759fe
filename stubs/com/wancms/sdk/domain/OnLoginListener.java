/*
 * Stand-in for the Wancms SDK's OnLoginListener.
 */
package com.wancms.sdk.domain;

public interface OnLoginListener {
    void loginSuccess(LoginCallback callback);
}
