/*
 * The game's activity. onCreate inits every SDK wrapper with this activity, so the static methods
 * that the game calls find it; permission results go on to the voice recorder.
 */
package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;
import com.pelsarex.sdk.AlipayWrapper;
import com.pelsarex.sdk.AuthNumberWrapper;
import com.pelsarex.sdk.GooglePayWrapper;
import com.pelsarex.sdk.HuoSdkWrapper;
import com.pelsarex.sdk.OpenInstallWrapper;
import com.pelsarex.sdk.QuickSdk.QuickSdkWrapper;
import com.pelsarex.sdk.VoiceRecorderWrapper;
import com.pelsarex.sdk.WXWrapper;
import com.pelsarex.sdk.WancmsSdkWrapper;

public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoiceRecorderWrapper.shared().init(this);
        AlipayWrapper.shared().init(this);
        GooglePayWrapper.shared().init(this);
        QuickSdkWrapper.shared().init(this);
        HuoSdkWrapper.shared().init(this);
        WancmsSdkWrapper.shared().init(this);
        AuthNumberWrapper.shared().init(this);
        OpenInstallWrapper.shared().preInit(this);
        OpenInstallWrapper.shared().init(this);
        WXWrapper.shared().init(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VoiceRecorderWrapper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
