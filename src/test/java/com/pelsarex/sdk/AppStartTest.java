/*
 * Checks that the app starts through the QuickSdk GameApplication and SplashActivity, that the
 * splash screen is finishing once AppActivity is up, and that two wrappers then answer calls from
 * the game.
 */
package com.pelsarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cocos.game.AppActivity;
import com.cocos.lib.GameHost;
import com.dravotra.voicerecorder.VoiceRecorder;
import com.pelsarex.sdk.QuickSdk.GameApplication;
import com.pelsarex.sdk.QuickSdk.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends GameTest {
    @Test
    public void launcherOpensAppActivityWhoseWrappersAnswer() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertTrue(GameHost.splash instanceof SplashActivity);
        assertTrue(GameHost.splash.isFinishing());
        assertTrue(activity instanceof AppActivity);
        // Before any request, the microphone status comes back as the ordinal of NOT_DETERMINED,
        // which is 0.
        assertEquals(VoiceRecorder.MicrophoneAuthorizationStatus.NOT_DETERMINED.ordinal(),
                run("VoiceRecorderWrapper.getMicrophoneAuthorizationStatus"));
        run("QuickSdkWrapper.login");
        assertTrue(last().startsWith("window.onQuickSdkLogin("));
    }
}
