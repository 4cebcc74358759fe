/*
 * Stand-in for QuickSDK's account service: each login signs in a local account made up for it, and
 * the role that the game reports is kept.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.security.SecureRandom;
import java.util.UUID;

public class User {
    private static final User instance = new User();
    private static final SecureRandom random = new SecureRandom();

    private GameRoleInfo gameRoleInfo;

    public static User getInstance() {
        return instance;
    }

    /**
     * A new local account: a random numeric uid, a user name from it and a random token.
     */
    public static UserInfo newAccount() {
        UserInfo info = new UserInfo();
        info.setUID(String.valueOf(100000 + random.nextInt(900000)));
        info.setUserName("player" + info.getUID());
        info.setToken(UUID.randomUUID().toString().replace("-", ""));
        return info;
    }

    public void login(Activity activity) {
        QuickSDK.getInstance().getLoginNotifier().onSuccess(newAccount());
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        gameRoleInfo = roleInfo;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }
}
