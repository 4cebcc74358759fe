/*
 * Stand-in for OpenInstall: there is no attribution server here, so the install data is what the
 * host gives it with setInstallData (none: null channel and data). getInstall answers on the main
 * looper once init has run; a request made before is answered by init.
 */
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import java.util.ArrayList;
import java.util.List;

public class OpenInstall {
    private static AppData installData = new AppData(null, null);
    private static boolean initialized;
    private static final List<AppInstallAdapter> waiting = new ArrayList<>();

    public static void setInstallData(String channel, String data) {
        installData = new AppData(channel, data);
    }

    public static void preInit(Context context) {
        initialized = false;
    }

    public static void init(Context context) {
        initialized = true;
        for (AppInstallAdapter adapter : waiting) {
            getInstall(adapter);
        }
        waiting.clear();
    }

    public static void getInstall(AppInstallAdapter adapter) {
        if (!initialized) {
            waiting.add(adapter);
            return;
        }
        AppData data = installData;
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(data));
    }
}
