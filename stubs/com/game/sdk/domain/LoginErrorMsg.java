/*
 * Stand-in for HuoSdk's login error.
 */
package com.game.sdk.domain;

public class LoginErrorMsg {
    public int code;
    public String msg;
}
