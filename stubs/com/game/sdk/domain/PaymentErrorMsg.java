/*
 * Stand-in for HuoSdk's payment error.
 */
package com.game.sdk.domain;

public class PaymentErrorMsg {
    public int code;
    public String msg;
}
