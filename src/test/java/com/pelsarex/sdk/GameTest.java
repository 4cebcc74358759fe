/*
 * Base for the Robolectric tests: before each test it starts the app through GameHost and keeps
 * the returned activity, and after each test it clears the static payment flags and install data.
 * Tests drive the game's side with run and check what the game was sent through the log, either
 * the bridge's tag with scripts or any tag with logs.
 */
package com.pelsarex.sdk;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.BillingClient;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.lib.GameHost;
import com.fm.openinstall.OpenInstall;
import com.game.sdk.HuosdkManager;
import com.quicksdk.Payment;
import com.wancms.sdk.WancmsSDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the app as the start does, and reads what the game was sent from the evalString log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected Activity activity;

    @Before
    public void startApp() throws Exception {
        activity = GameHost.start();
    }

    /**
     * Static flags keep their values across tests in the same class loader, so without this a paid
     * flag set by one test could make the next test's orders succeed.
     */
    @After
    public void unpay() throws Exception {
        setStatic(PayTask.class, "paid", false);
        setStatic(BillingClient.class, "paid", false);
        setStatic(Payment.class, "paid", false);
        setStatic(Payment.class, "failMessage", null);
        setStatic(HuosdkManager.class, "paid", false);
        setStatic(WancmsSDKManager.class, "paid", false);
        OpenInstall.setInstallData(null, null);
    }

    /**
     * Works on private fields through setAccessible, but getDeclaredField looks only at owner
     * itself, not at its superclasses.
     */
    protected static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Object getField(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Returns the call's own result, taken before settle. Tests read the log right after run, so
     * answers that arrive later, such as those BillingClient posts to the main looper, must be in
     * place once settle returns.
     */
    protected static Object run(String line) throws Exception {
        Object returned = GameHost.call(line);
        GameHost.settle();
        return returned;
    }

    protected static List<String> scripts() {
        return logs(CocosJavascriptJavaBridge.TAG);
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Null when nothing has been sent yet.
     */
    protected static String last() {
        List<String> scripts = scripts();
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1);
    }
}
