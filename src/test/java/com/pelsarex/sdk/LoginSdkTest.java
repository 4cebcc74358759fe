/*
 * Checks the HuoSdk, Wancms and phone-number login wrappers. For both game SDKs it runs the same
 * flow: two logins that must differ, a logout callback, an unpaid order reported as cancelled, and
 * a paid order reported as success. For Wancms it also recomputes the order's MD5 sign from the
 * login result. For phone login it walks the two settings that must be in place before a token is
 * given.
 */
package com.pelsarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.game.sdk.HuosdkManager;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.OrderInfo;

import org.json.JSONException;
import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginSdkTest extends GameTest {
    /**
     * Captures a 32-hex-digit token, a user name of wan plus six digits, and a numeric last field;
     * group 2, the user name, is used below to rebuild the sign.
     */
    private static final Pattern WANCMS_LOGIN =
            Pattern.compile("window\\.onWancmsSdkLogin\\('([0-9a-f]{32})','(wan\\d{6})','kshy','(\\d+)'\\);");

    @Test
    public void huoSdkLoginLogoutAndPay() throws Exception {
        run("HuoSdkWrapper.login");
        String first = last();
        assertTrue(first, first.matches("window\\.onHuoSdkLogin\\('[0-9a-f]{32}','\\d{7}','yyq'\\);"));
        run("HuoSdkWrapper.login");
        // The whole script must differ from the first one, so each login gives a new account or
        // token.
        assertNotEquals(first, last());
        run("HuoSdkWrapper.logout");
        // HuoSdk logout is reported through the QuickSdk quit callback, not a HuoSdk one.
        assertEquals("window.onQuickSdkQuit();", last());

        // The price is given in cents with spaces around it; " 990 " becomes 9.9 in the order. An
        // unpaid order fails with the cancel message and an empty first argument.
        run("HuoSdkWrapper.pay\to1\tGems\t 990 \tg1\text");
        assertEquals(9.9f, HuosdkManager.getInstance().getLastPayParam().getProduct_price(), 0);
        assertEquals("window.onHuoSdkPurchaseFailed('','用户取消支付');", last());
        setStatic(HuosdkManager.class, "paid", true);
        run("HuoSdkWrapper.pay\to2\tGems\t990\tg1\text");
        assertEquals("window.onHuoSdkPurchaseSuccess();", last());
    }

    @Test
    public void wancmsLoginLogoutAndSignedPay() throws Exception {
        run("WancmsSdkWrapper.login");
        // Only the last of the two logins is matched, and its user name feeds the sign check.
        run("WancmsSdkWrapper.login");
        Matcher login = WANCMS_LOGIN.matcher(last());
        assertTrue(last(), login.matches());
        run("WancmsSdkWrapper.logout");
        assertEquals("window.onWancmsSdkQuit();", last());

        run("WancmsSdkWrapper.pay\to1\tGems\t600\tg1\t{\"uid\":\"7\",\"hallId\":\"3\"}");
        OrderInfo order = WancmsSDKManager.getInstance().getLastOrder();
        // The expected sign is the MD5 of the user name, the uid from the extras, the order id and
        // the app key, joined by #. The price "600" becomes "6.0" in the order.
        assertEquals(md5(login.group(2) + "#7#o1#WANCMS_APP_KEY_PLACEHOLDER"), order.getSign());
        assertEquals("6.0", order.getPrice());
        assertEquals("window.onWancmsSdkPurchaseFailed('','用户取消支付');", last());
        setStatic(WancmsSDKManager.class, "paid", true);
        run("WancmsSdkWrapper.pay\to2\tGems\t600\tg1\t{\"uid\":\"7\",\"hallId\":\"3\"}");
        assertEquals("window.onWancmsSdkPurchaseSuccess();", last());

        OrderInfo paid = WancmsSDKManager.getInstance().getLastOrder();
        // Extras without a uid make pay throw JSONException before any order reaches the SDK, so
        // the last order stays the paid one.
        assertThrows(JSONException.class, () -> WancmsSdkWrapper.pay("o3", "Gems", "600", "g1", "{\"hallId\":\"3\"}"));
        assertSame(paid, WancmsSDKManager.getInstance().getLastOrder());
    }

    @Test
    public void phoneLoginNeedsInfoAndProtocol() throws Exception {
        // Phone login answers code 600011 until setAuthSDKInfo is called, then reports the
        // protocol as not checked until setProtocolChecked is true. Only after both does it give
        // code 600000 with a UUID-shaped token.
        run("AuthNumberWrapper.getAuth\t5000");
        assertEquals("window.onQuickLoginCallback('{\\\"code\\\":\\\"600011\\\",\\\"msg\\\":\\\"auth SDK info not set\\\"}');", last());
        run("AuthNumberWrapper.setAuthSDKInfo\tsecret");
        run("AuthNumberWrapper.getAuth\t5000");
        assertTrue(last(), last().contains("protocol not checked"));
        run("AuthNumberWrapper.setProtocolChecked\ttrue");
        run("AuthNumberWrapper.getAuth\t5000");
        assertTrue(last(), last().matches("window\\.onQuickLoginCallback\\('\\{.*\\\\\"code\\\\\":\\\\\"600000\\\\\".*\\\\\"token\\\\\":\\\\\"[0-9a-f-]{36}\\\\\".*\\}'\\);"));
        run("AuthNumberWrapper.quitLoginPage");
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x on a positive BigInteger pads with leading zeros, so the hash is always 32
        // lowercase hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
