/*
 * Exposes OpenInstall install-data lookup to the Cocos game. preInit and init forward the given
 * context to the OpenInstall SDK. getInstall asks the SDK for the install's channel and data, and
 * when the callback fires it calls window.onOpenInstallGetInstall on the game thread.
 */
package com.pelsarex.sdk;

import android.content.Context;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstallWrapper {

    private OpenInstallWrapper() {

    }

    public static OpenInstallWrapper shared() {
        return OpenInstallWrapperInstance.mInstance;
    }

    public  void preInit(Context context) {
        OpenInstall.preInit(context);
    }

    public void init(Context context){
        OpenInstall.init(context);
    }

    /**
     * requestId is echoed back as the first argument, so the game can match each result to its
     * request. All three values are escaped, and a null channel or data arrives as 'null'.
     */
    public static void getInstall(String requestId) {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String channel = appData.getChannel();
                String data = appData.getData();
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());

                final String jsEval = String.format("window.onOpenInstallGetInstall('%s','%s','%s');", jsString(requestId), jsString(data), jsString(channel));
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(jsEval);
                    }
                });
            }
        });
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

    private static class OpenInstallWrapperInstance {
        private final static OpenInstallWrapper mInstance = new OpenInstallWrapper();
    }
}
