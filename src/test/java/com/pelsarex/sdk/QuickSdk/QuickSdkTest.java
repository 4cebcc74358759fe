/*
 * Checks the QuickSdk wrapper. Each login must send a new account. Role data from the extras JSON
 * reaches the SDK's role info. An order reports cancel, an escaped SDK failure message or success,
 * depending on the static flags. Logout and account-switch events from the user send the quit
 * callback, and a switch also sends a fresh login.
 */
package com.pelsarex.sdk.QuickSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cocos.lib.GameHost;
import com.pelsarex.sdk.GameTest;
import com.quicksdk.Payment;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;

import org.json.JSONException;
import org.junit.Test;

public class QuickSdkTest extends GameTest {
    /**
     * Token of 32 hex digits, a six-digit user id, and '0' as the last field.
     */
    private static final String LOGIN = "window\\.onQuickSdkLogin\\('[0-9a-f]{32}','\\d{6}','0'\\);";
    private static final String EXTRAS = "{\"hallId\":\"7\",\"name\":\"Ann\",\"uid\":\"42\"}";

    @Test
    public void eachLoginSendsItsOwnAccount() throws Exception {
        run("QuickSdkWrapper.login");
        String first = last();
        assertTrue(first, first.matches(LOGIN));
        run("QuickSdkWrapper.login");
        assertTrue(last().matches(LOGIN));
        assertNotEquals(first, last());
    }

    @Test
    public void roleGoesToSdkAndBadJsonThrowsFirst() throws Exception {
        QuickSdkWrapper.setUserInfo(EXTRAS);
        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        assertEquals("7", role.getServerID());
        assertEquals("Ann", role.getGameRoleName());
        assertEquals("42", role.getGameRoleID());
        // JSON without a name throws before the SDK is touched, so the role info stays the same
        // object.
        assertThrows(JSONException.class, () -> QuickSdkWrapper.setUserInfo("{\"hallId\":\"7\",\"uid\":\"42\"}"));
        assertSame(role, User.getInstance().getGameRoleInfo());
    }

    @Test
    public void payCancelledPaidAndFailedWithEscapedMessage() throws Exception {
        run("QuickSdkWrapper.pay\to1\tGems\t600\tg1\t" + EXTRAS);
        // The amount 600 reaches the order as 6.0.
        assertEquals(6.0, Payment.getInstance().getLastOrder().getAmount(), 0);
        assertEquals("window.onQuickSdkPurchaseFailed('','用户取消支付');", last());
        setStatic(Payment.class, "failMessage", "it's <bad>");
        run("QuickSdkWrapper.pay\to2\tGems\t600\tg1\t" + EXTRAS);
        assertEquals("window.onQuickSdkPurchaseFailed('','it\\'s \\u003cbad\\u003e');", last());
        setStatic(Payment.class, "paid", true);
        run("QuickSdkWrapper.pay\to3\tGems\t600\tg1\t" + EXTRAS);
        assertEquals("window.onQuickSdkPurchaseSuccess();", last());
    }

    @Test
    public void logoutQuitsAndSwitchQuitsThenLogsIn() throws Exception {
        GameHost.user(activity, "quicksdk-logout");
        GameHost.settle();
        assertEquals("window.onQuickSdkQuit();", last());
        GameHost.user(activity, "quicksdk-switch");
        GameHost.settle();
        // A switch sends one script holding the quit call and the new login together, so two
        // scripts exist after both events.
        assertEquals(2, scripts().size());
        assertTrue(last(), last().matches("window\\.onQuickSdkQuit\\(\\);" + LOGIN));
    }
}
