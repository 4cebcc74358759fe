/*
 * Stand-in for HuoSdk's login result.
 */
package com.game.sdk.domain;

public class LogincallBack {
    public String mem_id;
    public String user_token;
}
