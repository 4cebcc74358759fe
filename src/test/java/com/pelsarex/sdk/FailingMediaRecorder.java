package com.pelsarex.sdk;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Robolectric's recorder, except that the step named in failing throws, as a device's recorder
 * does when the microphone is denied or busy, or when it is stopped with no data yet.
 */
@Implements(MediaRecorder.class)
public class FailingMediaRecorder extends ShadowMediaRecorder {
    static String failing = "";

    static FailingMediaRecorder last;

    @Implementation
    protected void setAudioSource(int source) {
        last = this;
        fail("setAudioSource");
        super.setAudioSource(source);
    }

    @Implementation
    protected void start() {
        fail("start");
        super.start();
    }

    @Implementation
    protected void stop() {
        fail("stop");
        super.stop();
    }

    private static void fail(String step) {
        if (step.equals(failing)) {
            throw new RuntimeException(step + " failed.");
        }
    }
}
