/*
 * Bridges one-tap phone-number login between the Cocos game and PhoneNumberAuthHelper. init
 * creates the helper with a token listener and stores the helper and the context in static fields.
 * The static methods the game calls (setAuthSDKInfo, getAuth, setProtocolChecked and
 * quitLoginPage) all go through that helper, so init must run before any of them. Every token
 * result, success or failure, is escaped and delivered to window.onQuickLoginCallback on the game
 * thread.
 */
package com.pelsarex.sdk;

import android.content.Context;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

public class AuthNumberWrapper {

    private static PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private static Context _context;

    public static AuthNumberWrapper shared () {
        return AuthNumberWrapperInstance.mInstance;
    }

    public void init(Context context) {

        // Success and failure both call the same JavaScript function with the raw result string.
        // The game can tell them apart only by that string's content.
        TokenResultListener tokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // The result carries the login token, so it is not written to the log
                Log.d("onTokenSuccess", "token result received");
                final String jsEval = String.format("window.onQuickLoginCallback('%s');",jsString(s));
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(jsEval);
                    }
                });
            }

            @Override
            public void onTokenFailed(String s) {
                Log.d("onTokenFailed", s);
                final String jsEval = String.format("window.onQuickLoginCallback('%s');",jsString(s));
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(jsEval);
                    }
                });
            }
        };

        _context = context;
        // Each init call replaces the static helper, and the static methods always use the most
        // recent one.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, tokenResultListener);
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder().setSwitchAccHidden(true).create();
        mPhoneNumberAuthHelper.setAuthUIConfig(authUIConfig);
    }

    public static void setAuthSDKInfo(String info) {
        mPhoneNumberAuthHelper.setAuthSDKInfo(info);
    }

    /**
     * time goes straight through to getLoginToken, together with the context that init saved.
     */
    public static void getAuth(int time) {
        mPhoneNumberAuthHelper.getLoginToken(_context,time);
    }

    public static void setProtocolChecked(boolean checked) {
        mPhoneNumberAuthHelper.setProtocolChecked(checked);
    }

    public static void quitLoginPage() {
        mPhoneNumberAuthHelper.quitLoginPage();
    }

    private static String jsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static class AuthNumberWrapperInstance {
        private final static AuthNumberWrapper mInstance = new AuthNumberWrapper();
    }

}
