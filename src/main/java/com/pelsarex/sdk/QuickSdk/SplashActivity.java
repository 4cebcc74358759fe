/*
 * Splash screen built on QuickSdkSplashActivity with a white background. When the splash stops, it
 * opens AppActivity and finishes itself.
 */
package com.pelsarex.sdk.QuickSdk;

import android.content.Intent;
import android.graphics.Color;

import com.cocos.game.AppActivity;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    public void onSplashStop() {

        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // Finishing keeps the splash off the back stack, so Back from the game does not return to
        // it.
        finish();
        // splash结束后跳转游戏主界面
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
