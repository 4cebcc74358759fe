/*
 * Stand-in for HuoSdk's OnLoginListener.
 */
package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

public interface OnLoginListener {
    void loginSuccess(LogincallBack info);
    void loginError(LoginErrorMsg error);
}
