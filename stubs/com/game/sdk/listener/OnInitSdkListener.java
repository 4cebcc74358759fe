/*
 * Stand-in for HuoSdk's OnInitSdkListener.
 */
package com.game.sdk.listener;

public interface OnInitSdkListener {
    void initSuccess(String code, String msg);
    void initError(String code, String msg);
}
