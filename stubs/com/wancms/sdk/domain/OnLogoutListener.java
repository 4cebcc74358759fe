/*
 * Stand-in for the Wancms SDK's OnLogoutListener.
 */
package com.wancms.sdk.domain;

public interface OnLogoutListener {
    void logout();
}
