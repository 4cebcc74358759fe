/*
 * Stand-in for the Wancms SDK's payment result.
 */
package com.wancms.sdk.domain;

public class PayCallback {
    public int code;
    public String amount;
    public String msg;
}
