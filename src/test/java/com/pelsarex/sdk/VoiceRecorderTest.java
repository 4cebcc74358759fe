/*
 * Checks the voice recorder wrapper. The microphone status goes 0 before asking, 2 after a denial
 * and 3 after a grant, and a request already granted is answered without asking again. Recording
 * uses stored sampling and bit rates and refuses a second start or stop. With
 * FailingMediaRecorder, a MediaRecorder step that throws leaves the recorder released and lets a
 * new recording start.
 */
package com.pelsarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;

import com.cocos.lib.GameHost;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.util.List;

public class VoiceRecorderTest extends GameTest {
    @Test
    public void statusBeforeAndAfterGrantingAndGrantedRequest() throws Exception {
        assertEquals(0, run("VoiceRecorderWrapper.getMicrophoneAuthorizationStatus"));
        run("VoiceRecorderWrapper.requestMicrophoneAuthorization");
        // The request waits for the user's answer, so nothing is sent until GameHost.user grants
        // it.
        assertTrue(scripts().isEmpty());
        GameHost.user(activity, "grant");
        GameHost.settle();
        assertEquals("window.onMicrophonePermissionRequest(3);", last());
        assertEquals(3, run("VoiceRecorderWrapper.getMicrophoneAuthorizationStatus"));
        // Already granted: answered at once, without asking Android again.
        run("VoiceRecorderWrapper.requestMicrophoneAuthorization");
        // The second answer arrives without a new user event, so the count goes from 1 to 2 right
        // away.
        assertEquals(2, scripts().size());
        assertEquals("window.onMicrophonePermissionRequest(3);", last());
    }

    @Test
    public void deniedRequestThenGrantedOnAskingAgain() throws Exception {
        run("VoiceRecorderWrapper.requestMicrophoneAuthorization");
        GameHost.user(activity, "deny");
        GameHost.settle();
        assertEquals("window.onMicrophonePermissionRequest(2);", last());
        assertEquals(2, run("VoiceRecorderWrapper.getMicrophoneAuthorizationStatus"));
        // Asking again waits for the user's answer, as Android ended the first request.
        run("VoiceRecorderWrapper.requestMicrophoneAuthorization");
        GameHost.user(activity, "grant");
        GameHost.settle();
        assertEquals(List.of("window.onMicrophonePermissionRequest(2);", "window.onMicrophonePermissionRequest(3);"), scripts());
        assertEquals(3, run("VoiceRecorderWrapper.getMicrophoneAuthorizationStatus"));
    }

    @Test
    public void recordsWithStoredRatesAndRefusesWrongOrder() throws Exception {
        String path = activity.getCacheDir() + "/clip.m4a";
        run("VoiceRecorderWrapper.startRecord\t" + path);
        // onStartRecording gets the path, a code and an error text. Here 0 with empty text is a
        // start that worked, 2 with Already recording is a start refused while one runs, and 1
        // with the exception message is a start that threw.
        assertEquals("window.onStartRecording('" + path + "', 0, '');", last());
        // Reaches the MediaRecorder through the private fields _voiceRecorder and mediaRecorder,
        // to check the rates it was set up with: 8000 for sampling and 64000 for bit rate.
        Object recorder = getField(getField(VoiceRecorderWrapper.shared(), "_voiceRecorder"), "mediaRecorder");
        ShadowMediaRecorder shadow = shadowOf((MediaRecorder) recorder);
        assertEquals(8000, shadow.getAudioSamplingRate());
        assertEquals(64000, shadow.getAudioEncodingBitRate());

        String other = activity.getCacheDir() + "/other.m4a";
        run("VoiceRecorderWrapper.startRecord\t" + other);
        assertEquals("window.onStartRecording('" + other + "', 2, 'Already recording');", last());
        run("VoiceRecorderWrapper.stopRecord");
        assertEquals("window.onStopRecordingVoice(0, '" + path + "');", last());
        run("VoiceRecorderWrapper.stopRecord");
        // A second stop gives code 2 and still names the first path.
        assertEquals("window.onStopRecordingVoice(2, '" + path + "');", last());
    }

    @Test
    @Config(shadows = FailingMediaRecorder.class)
    public void failedStartOrStopReleasesTheRecorderAndAllowsANewStart() throws Exception {
        String path = activity.getCacheDir() + "/clip.m4a";
        // Each pass makes one step throw. A failing setAudioSource or start is reported at start
        // with code 1, while a failing stop lets the start succeed and is reported at stopRecord
        // with code 1.
        for (String step : List.of("setAudioSource", "start", "stop")) {
            FailingMediaRecorder.failing = step;
            run("VoiceRecorderWrapper.startRecord\t" + path);
            if (step.equals("stop")) {
                assertEquals("window.onStartRecording('" + path + "', 0, '');", last());
                run("VoiceRecorderWrapper.stopRecord");
                assertEquals("window.onStopRecordingVoice(1, '" + path + "');", last());
            } else {
                assertEquals("window.onStartRecording('" + path + "', 1, '" + step + " failed.');", last());
            }
            // Whichever step failed, the recorder must end released, and a new start with no
            // failing step must then work.
            assertEquals(step, ShadowMediaRecorder.STATE_RELEASED, FailingMediaRecorder.last.getState());
            FailingMediaRecorder.failing = "";
            run("VoiceRecorderWrapper.startRecord\t" + path);
            assertEquals("window.onStartRecording('" + path + "', 0, '');", last());
            run("VoiceRecorderWrapper.stopRecord");
        }
    }
}
