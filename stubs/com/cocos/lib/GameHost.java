/*
 * The host, not the game: runs the app in Robolectric from its manifest (the application, the
 * launcher's splash, then the activity it opens) and plays the engine's script side. Each line of
 * standard input is one call of the game, "ClassName.method" and its arguments separated by tabs,
 * made by reflection as the engine's bridge makes it; lines that begin with "!" play the user's part
 * in Android's and the SDKs' own screens. After each line the main looper and the SDKs' threads are
 * let finish, and every script that reached CocosJavascriptJavaBridge.evalString is printed, with
 * what the WeChat stand-in was handed. Start: ./start < calls.txt
 */
package com.cocos.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fm.openinstall.OpenInstall;
import com.quicksdk.QuickSDK;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.User;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
    private static final String[] PACKAGES = {"", "com.pelsarex.sdk.", "com.pelsarex.sdk.QuickSdk."};

    public static Activity splash;
    private static Set<Thread> baseline = new HashSet<>();
    private static int printed;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Starts the app as the launcher does and returns the activity that the splash opened.
     */
    public static Activity start() throws Exception {
        baseline = new HashSet<>(Thread.getAllStackTraces().keySet());
        printed = 0;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        settle();
        return activity;
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * Runs the main looper and waits for the threads started since start() until neither has work.
     */
    public static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int round = 0; round < 100; round++) {
            main.idle();
            boolean waited = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread != Thread.currentThread() && thread.isAlive() && !thread.isDaemon() && !baseline.contains(thread)) {
                    thread.join(5000);
                    waited = true;
                }
            }
            if (!waited && main.isIdle()) {
                return;
            }
        }
    }

    /**
     * Calls the static method that a game line names, converting each argument to its parameter type.
     */
    public static Object call(String line) throws Exception {
        String[] parts = line.split("\t", -1);
        int dot = parts[0].lastIndexOf('.');
        Class<?> target = findClass(parts[0].substring(0, dot));
        String name = parts[0].substring(dot + 1);
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        for (Method method : target.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = convert(args[i], types[i]);
                }
                return method.invoke(null, values);
            }
        }
        throw new NoSuchMethodException(parts[0] + " with " + args.length + " arguments");
    }

    private static Class<?> findClass(String name) throws ClassNotFoundException {
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    private static Object convert(String value, Class<?> type) {
        if (type == int.class) return Integer.parseInt(value.trim());
        if (type == long.class) return Long.parseLong(value.trim());
        if (type == boolean.class) return Boolean.parseBoolean(value.trim());
        if (type == double.class) return Double.parseDouble(value.trim());
        if (type == float.class) return Float.parseFloat(value.trim());
        return value;
    }

    /**
     * The user's part: "grant" or "deny" answers the last permission request as Android's permission
     * screen does, with a result for the request intent that the activity started; "quicksdk-logout" and
     * "quicksdk-switch" are QuickSDK's own logout and account switch; "install channel\tdata" is
     * the install data that OpenInstall would have.
     */
    public static void user(Activity activity, String line) {
        String[] parts = line.split("\t", -1);
        switch (parts[0].trim()) {
            case "grant":
            case "deny":
                boolean grant = parts[0].trim().equals("grant");
                Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
                String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[permissions.length];
                Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (grant) {
                    shadowOf(activity.getApplication()).grantPermissions(permissions);
                } else {
                    shadowOf(activity.getApplication()).denyPermissions(permissions);
                    for (String permission : permissions) {
                        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
                    }
                }
                Intent answer = new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
                break;
            case "quicksdk-logout":
                QuickSDK.getInstance().getLogoutNotifier().onSuccess();
                break;
            case "quicksdk-switch":
                QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(User.newAccount());
                break;
            case "install":
                OpenInstall.setInstallData(parts.length > 1 ? parts[1] : null, parts.length > 2 ? parts[2] : null);
                break;
            default:
                throw new IllegalArgumentException("unknown user line !" + line);
        }
    }

    private static void print() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            ShadowLog.LogItem item = logs.get(printed);
            if (item.tag.equals(CocosJavascriptJavaBridge.TAG)) {
                System.out.println(item.msg);
            } else if (item.tag.equals(WXAPIFactory.TAG)) {
                System.out.println("WXAPI: " + item.msg);
            }
        }
    }

    @Test
    public void run() throws Exception {
        Activity activity = start();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) {
                continue;
            }
            try {
                if (line.startsWith("!")) {
                    user(activity, line.substring(1));
                } else {
                    Object returned = call(line);
                    if (returned != null) {
                        System.out.println("return: " + returned);
                    }
                }
                settle();
            } catch (InvocationTargetException e) {
                System.out.println("error: " + line.split("\t")[0] + ": " + e.getCause());
            } catch (Exception e) {
                System.out.println("error: " + line.split("\t")[0] + ": " + e);
            }
            print();
        }
    }
}
