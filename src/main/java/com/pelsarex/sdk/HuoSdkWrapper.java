/*
 * Connects the Cocos game to HuosdkManager for login, logout and payment. init stores the
 * Activity, registers the login and logout listeners and then initialises the SDK. The static
 * login, logout and pay methods post their SDK calls onto that Activity's UI thread, so init must
 * have run first. Results come back through listeners, which build window.onHuoSdk* or
 * window.onQuickSdkQuit calls and queue them onto the game thread. The login and logout listeners
 * are added once in init, while each pay call creates its own payment listener.
 */
package com.pelsarex.sdk;

import android.app.Activity;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

public class HuoSdkWrapper {

    /**
     * Static and null until init runs. The static entry points dereference it, so calling them
     * earlier throws a NullPointerException.
     */
    static Activity _appActivity = null;

    private HuoSdkWrapper() {

    }

    public static HuoSdkWrapper shared() {
        return HuoSdkWrapperInstance.mInstance;
    }


    public void init(Activity appActivity) {
        HuoSdkWrapper._appActivity = appActivity;
        // The listeners are added before initSdk is called, so they are in place once the SDK is
        // running.
        initListener();

        // Both callbacks only log the code and message, and the game is not told whether
        // initialisation worked.
        HuosdkManager.getInstance().initSdk(_appActivity, new OnInitSdkListener() {
            @Override
            public void initSuccess(String code, String msg) {
                Log.e("HuoSdkWrapper", "initSdk=" + code + msg);
            }

            @Override
            public void initError(String code, String msg) {
                Log.e("HuoSdkWrapper", "initSdk=" + code + msg);

            }
        });

    }

    public static void login() {
        Log.i("HuoSdkWrapper","login: ");
        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The login type passed to showLogin is always true.
                boolean loginType=true;

                HuosdkManager.getInstance().showLogin(loginType);
            }
        });
    }

    public static void logout(){
        Log.i("HuoSdkWrapper","logout: ");
        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HuosdkManager.getInstance().logout();
            }
        });
    }

    private void initListener() {

        HuosdkManager.getInstance().addLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack info) {

                // A null info is ignored, and the game then gets no login callback.
                if (info != null) {
                    // 用户id
                    String UserID = info.mem_id;
                    // 取得Token
                    String Token = info.user_token;
                    // 取得用户名
                    String UserName = info.mem_id;
                    // Only the ids are logged here, not the token. UserName is also read from
                    // mem_id, so both logged values are the same.
                    Log.i("HuoSdkWrapper","登陆成功\n\r"
                            + "UserID:  " + UserID + "\n\r" +
                            "UserName:  " + UserName);

                    // The third argument is the fixed literal "yyq". Token and id are escaped
                    // because they sit inside single quotes.
                    final String jsEval = String.format("window.onHuoSdkLogin('%s','%s','%s');", jsString(Token), jsString(UserID), "yyq");
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString(jsEval);
                        }
                    });
                }
            }

            // Login errors are dropped without any JavaScript callback.
            @Override
            public void loginError(LoginErrorMsg error) {
            }

        });
        HuosdkManager.getInstance().addLogoutListener(new OnLogoutListener() {

            @Override
            public void logoutSuccess(int type, String code, String msg) {
                Log.e("HuoSdkWrapper", "登出成功，类型type=" + type + " code=" + code
                        + " msg=" + msg);
                final String jsEval = "window.onQuickSdkQuit();";
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(jsEval);
                    }
                });
            }

            // A logout failure is only logged, and the game gets no callback.
            @Override
            public void logoutError(int type, String code, String msg) {
                Log.e("HuoSdkWrapper", "登出失败，类型type=" + type + " code=" + code
                        + " msg=" + msg);
            }
        });
    }


    /**
     * All arguments come from the game as strings, and amount is in cents. Both the parse and the
     * SDK call run on the UI thread, so a non-numeric amount makes Float.parseFloat throw there
     * instead of in the caller.
     */
    public static void pay(final String orderNum, final String goodsName, final String amount, final String goodsID, final String ext) {

        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Surrounding spaces are trimmed before parsing, so " 990 " becomes "990".
                String price = amount.trim();

                CustomPayParam payParam = new CustomPayParam();
                initTestParam(payParam, price,  orderNum, goodsName, goodsID, ext);

                RoleInfo role = initTestRoleInfo();

                payParam.setRoleinfo(role);
                HuosdkManager.getInstance().showPay(payParam, new OnPaymentListener() {

                    @Override
                    public void paymentSuccess(PaymentCallbackInfo info) {
                        Log.i("HuoSdkWrapper","支付成功，money:"
                                + (double) info.money + ",msg:" + info.msg);
                        final String jsEval = "window.onHuoSdkPurchaseSuccess();";
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run() {
                                CocosJavascriptJavaBridge.evalString(jsEval);
                            }
                        });
                    }

                    @Override
                    public void paymentError(PaymentErrorMsg error) {
                        int code = error.code;
                        String msg = error.msg;
                        Log.i("HuoSdkWrapper","支付失败:pay failed,code:" + code + ",msg:"
                                + msg);
                        // The failure callback gets an empty first argument and the escaped
                        // message. The numeric error code is only logged.
                        final String jsEval = String.format("window.onHuoSdkPurchaseFailed('%s','%s');", "", jsString(msg));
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

    /**
     * Builds the role info sent with every payment from fixed literal values. Only the two time
     * fields vary: both hold the current Unix time in seconds as text, so 1700000000000 ms becomes
     * "1700000000".
     */
    private static RoleInfo initTestRoleInfo() {
        RoleInfo role = new RoleInfo();
        role.setRolelevel_ctime(System.currentTimeMillis() / 1000 + "");
        role.setRolelevel_mtime(System.currentTimeMillis() / 1000 + "");
        role.setParty_name("");
        role.setRole_balence(1f);
        role.setRole_id("Role_id");
        role.setRole_level(0);
        role.setRole_name("roleName");
        role.setRole_vip(0);
        role.setServer_id("Server_id");
        role.setServer_name("serverName");
        return role;
    }

    // The price is passed in cents
    private static void initTestParam(CustomPayParam payParam, String price, String orderNum,
                                      String goodsName, String goodsID, String ext) {

        payParam.setCp_order_id(orderNum);
        // "990" parses to 990.0 and is sent as 9.9; "1200" becomes 12.0.
        payParam.setProduct_price(Float.parseFloat(price) / 100);
        // Every order is for a single unit at exchange rate 1.
        payParam.setProduct_count(1);
        payParam.setProduct_id(goodsID);
        payParam.setProduct_name(goodsName);
        payParam.setProduct_desc("a");
        payParam.setExchange_rate(1);
        payParam.setCurrency_name("a");
        payParam.setExt(ext);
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

    private static class HuoSdkWrapperInstance {
        private final static HuoSdkWrapper mInstance = new HuoSdkWrapper();
    }
}
