/*
 * Connects QuickSDK login, logout, account switching and payment to the game's JavaScript. init
 * fixes portrait orientation, registers all notifiers, then initializes the SDK and forwards
 * onCreate, so the notifiers are in place before Sdk init runs. The static login, setUserInfo and
 * pay calls use the stored activity. SDK results come back through the notifiers as window.* calls
 * evaluated on the Cocos game thread, with SDK values escaped first.
 */
package com.pelsarex.sdk.QuickSdk;

import android.app.Activity;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSdkWrapper {
    /**
     * Static so the static entry points can use it, and null until init.
     */
    static Activity _appActivity;

    private QuickSdkWrapper() {

    }

    private static class QuickSdkWrapperInstance {
        private static final QuickSdkWrapper mInstance = new QuickSdkWrapper();
    }

    public static QuickSdkWrapper shared() {
        return QuickSdkWrapper.QuickSdkWrapperInstance.mInstance;
    }

    /**
     * Must run before login, setUserInfo or pay, which all use the activity stored here.
     */
    public void init(Activity activity) {
        _appActivity = activity;

        // 判断游戏方向（true表示横屏，false表示竖屏）
        QuickSDK.getInstance().setIsLandScape(false);
        // 添加各种Notifier
        this.initQkNotifiers();
        // QuickSDK初始化
        Sdk.getInstance().init(_appActivity, "QUICKSDK_PRODUCT_CODE_PLACEHOLDER", "QUICKSDK_PRODUCT_KEY_PLACEHOLDER");
        // QuickSDK 生命周期函数
        Sdk.getInstance().onCreate(_appActivity);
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
        Log.i("QuickSdkWrapper", "login: ");
        // Only starts the login on the UI thread. Success, failure and cancel arrive through the
        // LoginNotifier.
        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(_appActivity);
            }
        });
    }

    /**
     * Each setter returns the QuickSDK instance, which lets all six notifiers be set in one chain.
     * Only login success, logout success, account-switch success and the three payment outcomes
     * reach the script side, and the rest only log or do nothing.
     */
    private void initQkNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onFailed(String code, String message) {
            }

            @Override
            public void onSuccess() {
                Log.i("QuickSdkWrapper", "onSuccess: 初始化成功");
            }
        }).setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo info) {
                // A null UserInfo is dropped, so script code gets no login call at all.
                if (info != null) {
                    Log.i("QuickSdkWrapper", "登陆成功\n\r"
                            + "UserID:  " + info.getUID() + "\n\r"
                            + "UserName:  " + info.getUserName());
                    // 游戏sdk用户登陆回调
                    final String jsEval = String.format("window.onQuickSdkLogin('%s','%s','%s');", escapeJs(info.getToken()), escapeJs(info.getUID()), escapeJs(Extend.getInstance().getChannelType()));
                    // The script receives the token, the UID and the channel type from Extend, in
                    // that order.
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString(jsEval);
                        }
                    });

                }
            }

            @Override
            public void onFailed(String code, String message) {
                Log.i("QuickSdkWrapper", "登陆失败:" + code);
            }

            @Override
            public void onCancel() {
                // 取消登陆
                Log.i("QuickSdkWrapper", "取消登陆");
            }

        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onFailed(String code, String message) {
                // 注销失败
                Log.i("QuickSdkWrapper", "注销失败:" + code);
            }

            @Override
            public void onSuccess() {
                // 注销成功
                Log.i("QuickSdkWrapper", "注销成功:");

                // Logout success maps to the same quit call that account switching sends.
                final String jsEval = "window.onQuickSdkQuit();";
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(jsEval);
                    }
                });
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo info) {
                if (info != null) {
                    Log.i("QuickSdkWrapper", "切换账号成功\n\r"
                            + "UserID:  " + info.getUID() + "\n\r"
                            + "UserName:  " + info.getUserName());
                    // One script runs quit and then login, so the script side sees the old session
                    // end before the new one starts, both in a single evaluation on the game
                    // thread.
                    final String jsEval = String.format("window.onQuickSdkQuit();window.onQuickSdkLogin('%s','%s','%s');", escapeJs(info.getToken()), escapeJs(info.getUID()), escapeJs(Extend.getInstance().getChannelType()));
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString(jsEval);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String code, String message) {
                Log.i("QuickSdkWrapper", "切换账号失败:" + code);
            }

            @Override
            public void onCancel() {
                Log.i("QuickSdkWrapper", "取消切换账号:");
                // 取消切换账号
            }

        }).setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // 支付成功回调
                Log.i("QuickSdkWrapper", "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                // Neither order id is passed on, so script code only learns that the purchase
                // succeeded.
                final String jsEval = "window.onQuickSdkPurchaseSuccess();";
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(jsEval);
                    }
                });
            }

            @Override
            public void onFailed(String cpOrderID, String message, String extrasParams) {
                // 支付失败
                Log.i("QuickSdkWrapper", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
                // The first argument is always empty, and the SDK message is escaped into the
                // second.
                final String jsEval = String.format("window.onQuickSdkPurchaseFailed('%s','%s');", "", escapeJs(message));
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(jsEval);
                    }
                });
            }

            @Override
            public void onCancel(String cpOrderID) {
                // 用户取消支付
                Log.i("QuickSdkWrapper", "支付取消，cpOrderID:" + cpOrderID);
                // Cancel reuses the failure call with a fixed message, so script code cannot tell
                // it apart by function name.
                final String jsEval = String.format("window.onQuickSdkPurchaseFailed('%s','%s');", "", "用户取消支付");
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(jsEval);
                    }
                });
            }

        }).setExitNotifier(new ExitNotifier() { // SDK退出监听
            @Override
            public void onSuccess() {
                Log.i("QuickSdkWrapper", "退出成功：");
            }

            @Override
            public void onFailed(String code, String message) {
                Log.i("QuickSdkWrapper", "退出失败：" + code);
            }
        });
    }

    /**
     * userInfo must be JSON with hallId, name and uid, or JSONException reaches the caller before
     * the SDK is called. Only those three fields come from the game, and every other role
     * attribute is a fixed value. The last argument to setGameRoleInfo is false.
     */
    public static void setUserInfo(String userInfo) throws JSONException {
        Log.i("QuickSdkWrapper", "setUserInfo:" + userInfo);
        JSONObject userInfoObj = new JSONObject(userInfo);

        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(userInfoObj.getString("hallId"));
        roleInfo.setServerName("火星服务器");
        roleInfo.setGameRoleName(userInfoObj.getString("name"));
        roleInfo.setGameRoleID(userInfoObj.getString("uid"));
        roleInfo.setGameUserLevel("12");
        roleInfo.setVipLevel("9");
        roleInfo.setGameBalance("5000");
        roleInfo.setGameUserLevel("12");
        roleInfo.setPartyName("无敌联盟");
        roleInfo.setRoleCreateTime("1473141432");//角色创建时间
        roleInfo.setPartyId("1100");
        roleInfo.setGameRoleGender("男");
        roleInfo.setGameRolePower("38");//角色战力
        roleInfo.setPartyRoleId("11");
        roleInfo.setPartyRoleName("帮主");
        roleInfo.setProfessionId("38");
        roleInfo.setProfession("法师");
        roleInfo.setFriendlist("无");//玩家好友的关系链
        User.getInstance().setGameRoleInfo(_appActivity, roleInfo, false);
    }

    public static void pay(String order, String goodsName, String amount, String goodsId, String extras) throws JSONException {

        // extras must hold hallId, name and uid, and the whole extras string is also sent as the
        // order's extras params.
        JSONObject extraObj = new JSONObject(extras);

        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(extraObj.getString("hallId"));
        roleInfo.setServerName("火星服务器");
        roleInfo.setGameRoleName(extraObj.getString("name"));
        roleInfo.setGameRoleID(extraObj.getString("uid"));
        roleInfo.setGameUserLevel("12");
        roleInfo.setVipLevel("Vip4");
        roleInfo.setGameBalance("5000"); // 用户游戏币余额
        roleInfo.setPartyName("");
        roleInfo.setRoleCreateTime("");//角色创建时间
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(order); // 游戏厂商订单号
        orderInfo.setGoodsName(goodsName); // 游戏道具名称
        orderInfo.setCount(1); // 游戏道具数量
        // amount is in hundredths of a yuan, so "600" becomes 6.0. That value serves as both the
        // total and the unit price because the count is 1.
        orderInfo.setAmount(Double.parseDouble(amount)/100.0); // 游戏道具总金额，单位: 元
        orderInfo.setGoodsID(goodsId); // 商品ID
        orderInfo.setExtrasParams(extras); // 扩展信息
        orderInfo.setPrice(Double.parseDouble(amount)/100.0); // 单价
        orderInfo.setGoodsDesc(goodsName);
        Log.i("QuickSdkWrapper", "\n支付:\n" + order + "\n" + goodsName + "\n" + (Double.parseDouble(amount)/100.0) + "\n" + goodsId + "\n" + extras);
        // Returns nothing, and the outcome arrives through the PayNotifier set in init.
        Payment.getInstance().pay(_appActivity, orderInfo, roleInfo);
    }
}
