/*
 * Stand-in for the Wancms SDK's login result.
 */
package com.wancms.sdk.domain;

public class LoginCallback {
    public String username;
    public String sign;
    public String loginTime;
}
