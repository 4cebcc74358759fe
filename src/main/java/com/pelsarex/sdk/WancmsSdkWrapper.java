/*
 * Connects the WancmsSDKManager account and payment flow to the game's JavaScript. init stores the
 * activity in a static field, initializes the SDK and chains the login and logout listeners. The
 * static login, logout and pay calls then use that activity to run SDK calls on the UI thread. A
 * login success records the username, which pay later folds into the order signature, so pay
 * relies on a prior login. Results go back to script code as window.* calls evaluated on the Cocos
 * game thread, with SDK strings passed through escapeJs.
 */
package com.pelsarex.sdk;

import android.app.Activity;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LoginCallback;
import com.wancms.sdk.domain.OnInitListener;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;
import com.wancms.sdk.domain.OnPayListener;
import com.wancms.sdk.domain.OrderInfo;
import com.wancms.sdk.domain.PayCallback;
import com.wancms.sdk.util.Md5Util;

import org.json.JSONException;
import org.json.JSONObject;

public class WancmsSdkWrapper {
    /**
     * Static so the static entry points can reach it, and null until init runs.
     */
    static Activity _appActivity;

    private final String appkey = "WANCMS_APP_KEY_PLACEHOLDER";

    /**
     * Written by the login listener and read when pay builds the signature. It holds the last
     * username the SDK reported.
     */
    private String username;

    private WancmsSdkWrapper() {

    }

    private static class WancmsSdkWrapperInstance {
        private static final WancmsSdkWrapper mInstance = new WancmsSdkWrapper();
    }

    public static WancmsSdkWrapper shared() {
        return WancmsSdkWrapper.WancmsSdkWrapperInstance.mInstance;
    }

    public void init(Activity activity) {
        _appActivity = activity;
        // init returns the manager, so the listener setters chain on its result.
        WancmsSDKManager.init(activity, new OnInitListener() {
            @Override
            public void initSuccess() {
                Log.i("WancmsSdkWrapper", "initSuccess");
            }
        }).setLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LoginCallback callback) {
                Log.i("WancmsSdkWrapper", "登陆成功\n\r"
                        + "Time:  " + callback.loginTime + "\n\r"
                        + "UserName:  " + callback.username);
                // Qualified with WancmsSdkWrapper.this because the listener is an anonymous inner
                // class. pay reads this value later.
                WancmsSdkWrapper.this.username = callback.username;
                // 游戏sdk用户登陆回调
                final String jsEval = String.format("window.onWancmsSdkLogin('%s','%s','%s','%s');", escapeJs(callback.sign), escapeJs(callback.username), "kshy", escapeJs(callback.loginTime));
                // The script receives sign, username, the fixed text "kshy" and loginTime, with
                // each SDK value escaped.
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(jsEval);
                    }
                });
            }
        }).setLogoutListener(new OnLogoutListener() {
            @Override
            public void logout() {
                // 账号注销
                final String jsEval = "window.onWancmsSdkQuit();";
                // The quit notice carries no data, and only its evaluation is moved to the game
                // thread.
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(jsEval);
                    }
                });
            }
        });
    }

    private static String escapeJs(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    public static void login() {
        Log.i("WancmsSdkWrapper", "login: ");
        // Posted to the UI thread. The result arrives through the login listener set in init, not
        // as a return value.
        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WancmsSDKManager.getInstance().login(_appActivity);
            }
        });
    }

    public static void logout() {
        Log.i("WancmsSdkWrapper", "logout: ");
        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WancmsSDKManager.getInstance().logout();
            }
        });
    }

    /**
     * amount is in hundredths, so "600" gives 6.0, which becomes the price text "6.0". The log
     * line parses it first, so a non-numeric amount throws NumberFormatException before anything
     * else. extras must be a JSON object with uid and hallId keys, or JSONException reaches the
     * caller before the UI-thread task is posted.
     */
    public static void pay(final String order, final String goodsName, final String amount, final String goodsId, final String extras) throws JSONException {
        Log.i("WancmsSdkWrapper", "\n支付:\n" + order + "\n" + goodsName + "\n" + (Double.parseDouble(amount)/100.0) + "\n" + goodsId + "\n" + extras);
        JSONObject extraObj = new JSONObject(extras);

        final String uid = extraObj.getString("uid");
        final String hallId = extraObj.getString("hallId");

        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setProductName(goodsName);
                orderInfo.setProductDesc(goodsName);
                orderInfo.setPrice(String.valueOf(Double.parseDouble(amount)/100.0));
                orderInfo.setServerId(hallId);
                orderInfo.setRoleId(uid);
                // The signature is the MD5 of username#uid#order#appkey, so user a, uid 7 and
                // order o1 give md5 of "a#7#o1#" followed by the key. username comes from the last
                // login callback.
                orderInfo.setSign(Md5Util.md5(WancmsSdkWrapper.shared().username + "#" + uid + "#" + order + "#" + WancmsSdkWrapper.shared().appkey));
                // The game's order id travels as the attach field as well as inside the signature.
                orderInfo.setAttach(order);
                WancmsSDKManager.getInstance().pay(WancmsSdkWrapper._appActivity, orderInfo, new OnPayListener() {
                    @Override
                    public void onPaySuccess(PayCallback callback) {
                        // Success sends only the event itself to the script, while amount and msg
                        // go only to the log.
                        Log.i("WancmsSdkWrapper", "支付成功，money:" + callback.amount + ",msg:" + callback.msg);
                        final String jsEval = "window.onWancmsSdkPurchaseSuccess();";
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run() {
                                CocosJavascriptJavaBridge.evalString(jsEval);
                            }
                        });
                    }

                    @Override
                    public void onPayFail(PayCallback callback) {
                        int code = callback.code;
                        String msg = callback.msg;
                        Log.i("WancmsSdkWrapper", "支付失败:pay failed,code:" + code + ",msg:" + msg);
                        // The first argument is always empty and the second is the escaped SDK
                        // message. The numeric code only reaches the log.
                        final String jsEval = String.format("window.onWancmsSdkPurchaseFailed('%s','%s');", "", escapeJs(msg));
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run() {
                                CocosJavascriptJavaBridge.evalString(jsEval);
                            }
                        });
                    }
                });
            }
        });
    }
}
