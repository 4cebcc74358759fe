/*
 * Stand-in for HuoSdk's payment success result.
 */
package com.game.sdk.domain;

public class PaymentCallbackInfo {
    public float money;
    public String msg;
}
