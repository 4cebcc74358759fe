/*
 * Stand-in for QuickSDK's application class: a plain Application, as the SDK needs no start-up here.
 */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
