/*
 * Application subclass whose onCreate only runs QuickSdkApplication's own startup.
 */
package com.pelsarex.sdk.QuickSdk;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}
