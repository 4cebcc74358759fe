/*
 * Stand-in for the Wancms SDK's OnInitListener.
 */
package com.wancms.sdk.domain;

public interface OnInitListener {
    void initSuccess();
}
